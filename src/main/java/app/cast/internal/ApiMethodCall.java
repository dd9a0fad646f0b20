/*
 * Wraps one API method call so that its outcome completes a result callback's task. The
 * constructor rejects type 2 combined with an auto-resolving request, and isAutoResolvable and
 * getFeatures read straight from the TaskBuilder. runTask invokes the request against the client
 * and routes remote and runtime failures into the task. updateCompletion records the callback in
 * the pending map and arranges for its removal once the task completes.
 */
package app.cast.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import donation.DateConverter;

import java.util.Map;

public final class ApiMethodCall extends ApiCallBase {
    public final DateConverter failCallback;
    public final TaskBuilder request;
    public final tasks.CastResultCallback taskSource;

    public ApiMethodCall(int type, TaskBuilder request, tasks.CastResultCallback taskSource,
            DateConverter failCallback) {
        super(type);
        this.taskSource = taskSource;
        this.request = request;
        this.failCallback = failCallback;
        // Type 2 cannot be combined with a request whose enabled flag is set, so this pairing
        // fails at construction.
        if (type == 2 && request.enabled) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean isAutoResolvable(ClientContext context) {
        return request.enabled;
    }

    @Override
    public final Feature[] getFeatures(ClientContext context) {
        // The request's target must hold a Feature array, or null; any other type throws
        // ClassCastException.
        return (Feature[]) request.target;
    }

    @Override
    public final void setFailure(Status status) {
        DateConverter failHandler = failCallback;
        // Dereferencing failCallback makes a null callback throw NullPointerException before the
        // task is touched.
        failHandler.getClass();
        // A status with a non-null y field becomes a ResolvableApiException, otherwise a plain
        // ApiException; in both cases the task fails with it.
        ApiException result = status.y != null ? new ResolvableApiException(status) : new ApiException(status);
        taskSource.setException(result);
    }

    @Override
    public final void onException(RuntimeException exception) {
        taskSource.setException(exception);
    }

    @Override
    public final void runTask(ClientContext context) {
        try {
            try {
                // Lets the checked remote exceptions below be caught.
                if (false) {
                    throw (DeadObjectException) null;
                }
                // The request is given the client and the same task source that this call's
                // failures are written to.
                request.invoke(context.client, taskSource);
            } catch (DeadObjectException e) {
                throw e;
            } catch (RemoteException e) {
                // Other remote errors are turned into a Status and reported through setFailure.
                setFailure(ApiCallBase.toStatus(e));
            } catch (RuntimeException e) {
                taskSource.setException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void updateCompletion(tracking.PendingCalls result, boolean flag) {
        Map map = result.pending;
        Boolean value = flag;
        tasks.CastResultCallback callback = taskSource;
        // The callback stays in the map only while pending; the listener added next removes it
        // when the task completes.
        map.put(callback, value);
        tasks.ResultTask taskTask = callback.task;
        taskTask.addOnCompleteListener(new CastCallback(result, callback));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
