/*
 * Keeps one message listener per event type and builds it for the "fiam" or "clx" types. The new
 * listener holds the caller's listener and the installations object, and its callback is
 * subscribed on that object. Success stores the listener under its type and returns a handle made
 * from this registry and the type. Rejected, repeated or unknown types get null.
 */
package app.firebase.inappmessaging;

import a4.e_2;
import a4.m_2;
import a4.o_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import app.dao.y_2;

import app.databinding.h_2;

import app.firebase.inappmessaging.a_2;

public final class InAppListenerRegistry implements a_2 {

    public final h_2 installations;
    public final ConcurrentHashMap listeners;

    public static volatile InAppListenerRegistry instance = null;

    public InAppListenerRegistry(final h_2 installations) {
        o8.b_2.i(installations);
        this.installations = installations;
        this.listeners = new ConcurrentHashMap<>();
    }

    @Override
    public e_2 a(
      final String eventType, final m_2 messageListener) {
        // Types in this set are refused before any listener is built.
        if (r8.a_2.c.contains(eventType)) {
            return null;
        }

        // A type that already has a listener is refused, so a second registration never replaces
        // the first.
        if (!eventType.isEmpty() && listeners.containsKey(eventType) && listeners.get(eventType) != null) {
            return null;
        }

        Object listener = null;

        if ("fiam".equals(eventType)) {
            o_2 fiamListener = new o_2();
            listener = fiamListener;
            fiamListener.w = messageListener;
            fiamListener.x = this.installations;

            // The tag 0 here and 1 in the "clx" branch tell the two callback kinds apart. Each
            // wraps its own listener and is subscribed before the registry stores that listener.
            r8.c_2 callback = new r8.c_2(0, listener);
            fiamListener.y = callback;
            installations.o(callback);
            fiamListener.v = new HashSet<>();
        } else if ("clx".equals(eventType)) {
            y_2 clxListener = new y_2();
            listener = clxListener;
            clxListener.v = messageListener;
            clxListener.w = this.installations;
            r8.c_2 callback = new r8.c_2(1, listener);
            clxListener.x = callback;
            installations.o(callback);
        }

        if (listener != null) {
            listeners.put(eventType, listener);
            return new e_2(this, eventType, 25);
        }

        return null;
    }
}
