/*
 * Callback run with a cast request and an untyped callback object that receives the outcome.
 */
package app.cast.internal;

public interface ApiCallback {
    void accept(clients.CastRequest request, Object callback);
}
