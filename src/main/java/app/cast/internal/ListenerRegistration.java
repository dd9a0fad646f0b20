/*
 * Mutable description of a listener registration: the required features and version, the holding
 * slot, and the callbacks run on register (successCallback) and on unregister (failureCallback).
 */
package app.cast.internal;

import com.google.android.gms.common.Feature;

public final class ListenerRegistration {
    public Feature[] features;
    public int featureVersion;
    public ListenerSlot holder;
    public ApiCallback successCallback;
    public ApiCallback failureCallback;
}
