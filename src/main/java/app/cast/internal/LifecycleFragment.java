/*
 * Platform Fragment that relays its lifecycle to LifecycleCallback instances kept under string
 * keys and records how far the lifecycle has progressed. Each callback gets onCreate with its own
 * saved sub-Bundle, followed by onStart, onResume, onStop and onActivityResult. On save it writes
 * into a fresh Bundle stored under its key, so the key links saving and restoring. The state field
 * moves from 0 through 5 and is updated before the callbacks are notified.
 */
package app.cast.internal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Map;

public final class LifecycleFragment extends Fragment implements ActivityHost {
    /**
     * The key also names the sub-Bundle that each callback's state is saved under and later
     * restored from.
     */
    public final Map<String, LifecycleCallback> lifecycleCallbacks = Collections
            .synchronizedMap(new androidx.collection.ArrayMap<>());
    /**
     * Holds the Bundle passed to onCreate, which is null on a fresh start.
     */
    public Bundle savedState;
    /**
     * 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed; onPause is
     * not overridden, so a paused fragment still reads 3.
     */
    public int state = 0;

    @Override
    public final void dump(String prefix, FileDescriptor file, PrintWriter writer, String[] args) {
        super.dump(prefix, file, writer, args);
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            // Each callback is only dereferenced, so a null value throws NullPointerException;
            // callbacks add nothing to the dump output.
            callback.getClass();
        }
    }

    @Override
    public final Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        savedState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : lifecycleCallbacks.entrySet()) {
            LifecycleCallback callback = entry.getValue();
            // A callback without a saved entry, or any callback on a fresh start, receives null.
            callback.onCreate(savedInstanceState != null
                    ? savedInstanceState.getBundle(entry.getKey()) : null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        state = 5;
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            // Callbacks are dereferenced here but not notified of destruction.
            callback.getClass();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        state = 3;
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when the framework passes no Bundle.
        if (outState == null) {
            return;
        }
        for (Map.Entry<String, LifecycleCallback> entry : lifecycleCallbacks.entrySet()) {
            // Each callback writes into its own Bundle, so keys in one callback's state cannot
            // clash with another's.
            Bundle callbackBundle = new Bundle();
            entry.getValue().onSaveInstanceState(callbackBundle);
            outState.putBundle(entry.getKey(), callbackBundle);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        state = 2;
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        state = 4;
        for (LifecycleCallback callback : lifecycleCallbacks.values()) {
            callback.onStop();
        }
    }
}
