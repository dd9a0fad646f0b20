/*
 * Tracks each Network the system reports and whether it currently offers internet, then pushes one
 * combined Boolean to the channel after every change. onAvailable, onCapabilitiesChanged and
 * onLost each edit the shared map first and then call updateAvailability, so the emitted value
 * always reflects the map after that edit.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import ec.j_2;
import ec.k_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Keyed by Network with Boolean values; the map comes from the caller and is mutated in place,
     * so whoever else holds it sees the same state.
     */
    public final HashMap networkStates;
    public final k_2 callback;

    public NetworkAvailabilityCallback(HashMap hashMap, j_2 channel) {
        super();
        this.networkStates = hashMap;
        this.callback = channel;
    }

    // Reports whether any tracked network currently has internet capability.
    public final void updateAvailability() {
        Collection values = this.networkStates.values();
        j7.c_2.j("<get-values>(...)", values);
        Iterable iterable = values;
        boolean available = false;
        // With an empty map the loop is skipped and false is emitted; one true value is enough,
        // e.g. {A=false, B=true} emits true.
        if (!((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                j7.c_2.h(next);
                if (((Boolean) next).booleanValue()) {
                    available = true;
                    break;
                }
            }
        }
        ((j_2) this.callback).n(Boolean.valueOf(available));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        j7.c_2.k("network", network);
        // Marked true before any capabilities arrive; a later onCapabilitiesChanged overwrites it
        // with the real internet flag.
        this.networkStates.put(network, Boolean.TRUE);
        updateAvailability();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        j7.c_2.k("network", network);
        j7.c_2.k("capabilities", networkCapabilities);
        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET, so a network that loses internet
        // stays in the map but counts as false.
        this.networkStates.put(network, Boolean.valueOf(networkCapabilities.hasCapability(12)));
        updateAvailability();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        j7.c_2.k("network", network);
        // Removing the entry rather than storing false keeps the map limited to networks not yet
        // lost.
        this.networkStates.remove(network);
        updateAvailability();
    }
}
