/*
 * Holds a listener key and value in volatile fields so a write on one thread is seen by readers on
 * others.
 */
package app.cast.internal;

public final class ListenerSlot {
    public volatile ListenerKey key;
    public volatile Object value;
}
