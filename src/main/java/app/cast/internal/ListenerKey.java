/*
 * Key for a registered device controller listener. Two keys are equal only when they wrap the very
 * same listener object and share the fixed key string. hashCode stays consistent with this by
 * combining the string hash with the listener's identity hash.
 */
package app.cast.internal;

public final class ListenerKey {
    public final String listenerKey;
    public final Object listener;

    public ListenerKey(castcontrol.DeviceControllerListener listener) {
        this.listener = listener;
        this.listenerKey = "castDeviceControllerListenerKey";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListenerKey)) {
            return false;
        }
        ListenerKey other = (ListenerKey) o;
        Object otherListener = other.listener;
        // Uses reference comparison rather than equals, so distinct listeners that are equal to
        // each other still get separate keys.
        return this.listener == otherListener && this.listenerKey.equals(other.listenerKey);
    }

    @Override
    public final int hashCode() {
        return this.listenerKey.hashCode() + (System.identityHashCode(this.listener) * 31);
    }
}
