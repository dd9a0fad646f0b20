/*
 * Forwards the key of each changed shared preference to a channel so the change can be handled
 * elsewhere.
 */
package app.network;

import android.content.SharedPreferences;

import ec.j_2;
import ec.k_2;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final k_2 listener;

    public PreferenceChangeListener(k_2 channel) {
        this.listener = channel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A null key is dropped, so the channel only ever receives non-null strings.
        if (str != null) {
            ((j_2) this.listener).n(str);
        }
    }
}
