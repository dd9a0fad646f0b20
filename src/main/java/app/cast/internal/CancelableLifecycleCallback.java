/*
 * Abstract lifecycle callback bound to a LifecycleFragment that also listens for dialog
 * cancellation; subclasses supply onCancel.
 */
package app.cast.internal;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class CancelableLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    protected CancelableLifecycleCallback(com.google.android.gms.common.api.internal.LifecycleFragment fragment) {
        super(fragment);
    }
}
