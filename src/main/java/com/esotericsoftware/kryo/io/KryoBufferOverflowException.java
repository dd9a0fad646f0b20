/*
 * Exception type for a buffer overflow, a KryoException thrown with or without a detail message.
 */
package com.esotericsoftware.kryo.io;

import com.esotericsoftware.kryo.KryoException;

/** Indicates a buffer overflow. */
public class KryoBufferOverflowException extends KryoException {
	public KryoBufferOverflowException () {
		super();
	}

	public KryoBufferOverflowException (String message) {
		super(message);
	}
}
