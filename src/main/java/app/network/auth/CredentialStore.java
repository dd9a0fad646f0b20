/*
 * Keeps the API auth tokens in a private shared-preferences file. It saves both the refresh and
 * access token from a credentials object and reads back only the refresh token.
 */
package app.network.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.trynoice.api.client.models.AuthCredentials;

import j7.c_2;

/**
 * [CredentialStore] stores [AuthCredentials] in shared preferences and retrieves the refresh token.
 */
public final class CredentialStore {

    public final SharedPreferences prefs;

    public CredentialStore(Context context) {
        prefs = context.getSharedPreferences("com.trynoice.api.client.auth.credentials", Context.MODE_PRIVATE);
    }

    public String getRefreshToken() {
        // Null means no credentials have been saved yet, which callers treat as "send no refresh
        // token".
        return prefs.getString("refresh-token", null);
    }

    public void saveCredentials(AuthCredentials credentials) {
        c_2.k("credentials", credentials);
        // Both tokens go in one edit; apply() writes to disk in the background.
        prefs.edit()
                .putString("refresh-token", credentials.getRefreshToken())
                .putString("access-token", credentials.getAccessToken())
                .apply();
    }
}
