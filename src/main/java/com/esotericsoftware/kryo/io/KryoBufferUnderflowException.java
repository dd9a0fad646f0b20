/*
 * Exception type for a buffer underflow, a KryoException thrown with or without a detail message.
 */
package com.esotericsoftware.kryo.io;

import com.esotericsoftware.kryo.KryoException;

/** Indicates a buffer underflow. */
public class KryoBufferUnderflowException extends KryoException {
	public KryoBufferUnderflowException () {
		super();
	}

	public KryoBufferUnderflowException (String message) {
		super(message);
	}
}
