/*
 * Immutable holder for a single ClientContext reference.
 */
package app.cast.internal;

public final class ClientWrapper {
    public final ClientContext client;

    public ClientWrapper(ClientContext client) {
        this.client = client;
    }
}
