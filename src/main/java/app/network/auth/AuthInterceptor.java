/*
 * Adds headers to outgoing requests in one of three ways, picked by the constructor used. One way
 * adds the saved refresh token to requests marked as needing it. Another adds a bearer access
 * token to requests marked as needing auth and retries once after a 401. The third appends a fixed
 * client suffix to the given user agent on every request.
 */
package app.network.auth;

import com.trynoice.api.client.ApiClient;

import holder.ApiClientHolder;

import mc.f0_2;
import mc.h0_2;
import mc.y_2;

import nc.h_2;

import rc.g_2;

import j7.c_2;

import markers.AuthRequiredMarker;
import markers.RefreshRequiredMarker;

import util.SnackbarUtils;

import e9.b_2;

public final class AuthInterceptor implements y_2 {

    /**
     * Chooses the branch in a(): 2 for refresh token, 1 for bearer auth, 0 for user agent;
     * payload's type matches.
     */
    public final int kind;
    public final Object payload;

    /**
     * Returns an [AuthInterceptor] that adds the refresh token saved in the [tokenStore] to requests
     * annotated with [RefreshRequiredMarker].
     */
    public AuthInterceptor(RefreshTokenSource tokenStore) {
        this.kind = 2;
        this.payload = tokenStore;
    }

    public AuthInterceptor(ApiClientHolder auth) {
        this.kind = 1;
        this.payload = auth;
    }

    public AuthInterceptor(String userAgent) {
        this.kind = 0;
        this.payload = userAgent;
    }

    @Override
    public h0_2 a(g_2 chain) {
        switch (this.kind) {
            case 2: {
                b_2 request = chain.e;
                boolean needsRefreshToken = SnackbarUtils.hasAnnotation(request, sb.g_2.a(RefreshRequiredMarker.class));
                RefreshTokenSource _this = ((RefreshTokenSource)this.payload);

                CredentialStore credentialStore = _this.store;
                String refreshToken = credentialStore.getRefreshToken();

                // Requests without the marker, or sent when no refresh token is saved, go out
                // unchanged.
                if (!needsRefreshToken || refreshToken == null) {
                    return chain.b(request);
                }

                // Headers are added to a copy built from the original request, and the copy is
                // what goes down the chain.
                f0_2 builder = request.w();
                builder.a("X-Refresh-Token", refreshToken);
                return chain.b(new b_2(builder));
            }
            case 1: {
                b_2 request = chain.e;
                if (!SnackbarUtils.hasAnnotation(request, sb.g_2.a(AuthRequiredMarker.class))) {
                    return chain.b(request);
                }

                ApiClient client = (ApiClient) ((ApiClientHolder)this.payload).client;
                String accessToken = ApiClient.getAccessToken(client, false);

                // Tries the current token first and retries once with a refreshed one on HTTP 401.
                if (accessToken != null) {
                    f0_2 builder = request.w();
                    builder.a("Authorization", "Bearer " + accessToken);
                    h0_2 response = chain.b(new b_2(builder));
                    if (response.y != 401) {
                        return response;
                    }
                    h_2.b(response);
                }

                // Reached after a 401 and also when no cached token existed, so the true flag asks
                // the client for a fresh token in both cases.
                String refreshedToken = ApiClient.getAccessToken(client, true);

                f0_2 builder = request.w();

                // If even a fresh token is unavailable, the request is still sent, just without
                // Authorization.
                if (refreshedToken != null) {
                    builder.a("Authorization", "Bearer " + refreshedToken);
                }

                return chain.b(new b_2(builder));
            }
            default: {
                f0_2 builder = chain.e.w();
                // For example "MyApp/1.0" becomes "MyApp/1.0 OkHttp/5.0.0-alpha.12".
                String userAgent = (String)this.payload + " OkHttp/5.0.0-alpha.12";
                c_2.k("value", userAgent);
                builder.c.a("User-Agent", userAgent);
                return chain.b(new b_2(builder));
            }
        }
    }
}
