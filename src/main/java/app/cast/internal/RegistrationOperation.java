/*
 * Queued operation that registers a listener (mode 0, type 3) or unregisters one (mode 1, type 4)
 * on a ClientContext. Registration carries its RegistrationRecord directly. Unregistration holds
 * only a ListenerKey and looks the record up in context.listeners, so its feature and auto-resolve
 * queries return null or false once the listener is gone. execute runs the relevant callback with
 * the client and task source, then updates the listener map and the slot's key.
 */
package app.cast.internal;

import com.google.android.gms.common.Feature;

public final class RegistrationOperation extends RegistrationBase {
    public final Object target;
    public final int mode;

    public RegistrationOperation(RegistrationRecord record, tasks.CastResultCallback callback) {
        super(3, callback);
        mode = 0;
        target = record;
    }

    public RegistrationOperation(ListenerKey target, tasks.CastResultCallback callback) {
        super(4, callback);
        mode = 1;
        this.target = target;
    }

    @Override
    public final boolean isAutoResolvable(ClientContext context) {
        int currentMode = mode;
        Object currentTarget = target;
        switch (currentMode) {
            case 0:
                return ((RegistrationRecord) currentTarget).register.autoResolve;
            default:
                {
                    // An unknown key is treated as not auto-resolvable.
                    RegistrationRecord record = (RegistrationRecord) context.listeners.get((ListenerKey) currentTarget);
                    return record != null && record.register.autoResolve;
                }
        }
    }

    @Override
    public final Feature[] getFeatures(ClientContext context) {
        int currentMode = mode;
        Object currentTarget = target;
        switch (currentMode) {
            case 0:
                return (Feature[]) ((RegistrationRecord) currentTarget).register.features;
            default:
                {
                    RegistrationRecord record = (RegistrationRecord) context.listeners.get((ListenerKey) currentTarget);
                    // Returns null features when the key is no longer registered.
                    return record == null ? null : (Feature[]) record.register.features;
                }
        }
    }

    @Override
    public final void updateCompletion(tracking.PendingCalls result, boolean success) {
    }

    @Override
    public final void execute(ClientContext context) {
        switch (mode) {
            case 0:
                RegistrationRecord record = (RegistrationRecord) target;
                ((ListenerRegistration) record.register.registration).successCallback.accept(context.client, taskSource);
                // The record is stored only if the slot has a key; with a null key it stays
                // unmapped, and a later unregister cannot find it.
                ListenerKey key = ((ListenerSlot) record.register.holder).key;
                if (key != null) {
                    context.listeners.put(key, record);
                }
                break;
            default:
                // Lookup and removal happen in one step, so a second unregister with the same key
                // finds nothing.
                RegistrationRecord registrationRecord = (RegistrationRecord) context.listeners.remove((ListenerKey) target);
                // The unregister callback runs before the slot's key is cleared.
                if (registrationRecord != null) {
                    ((ListenerRegistration) registrationRecord.unregister.registration).failureCallback.accept(context.client, taskSource);
                    ((ListenerSlot) registrationRecord.register.holder).key = null;
                } else {
                    // For an unknown key the task completes with FALSE instead of failing.
                    taskSource.setResult(Boolean.FALSE);
                }
                break;
        }
    }
}
