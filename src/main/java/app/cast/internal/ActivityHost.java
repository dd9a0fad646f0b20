/*
 * Contract for a host that supplies its current Activity and can launch an Intent expecting a
 * result under a request code.
 */
package app.cast.internal;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    Activity getLifecycleActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
