/*
 * Immutable pairing of a connection result with an integer error code.
 */
package app.cast.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public final class ConnectionResultHolder {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionResultHolder(ConnectionResult connectionResult, int errorCode) {
        // Construction fails on a null result, so the field is never null.
        Objects.requireNonNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }
}
