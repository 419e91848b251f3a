/*
 * Reports whether the device has a network link by asking the system ConnectivityManager for its
 * active network; each call to isConnectingToInternet gives a fresh answer for the Context it was
 * built with.
 */
package com.solnotia.rfidscanning;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    /** True when the active network is connected or connecting. */
    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can give null when the service is unavailable, and that case is treated
        // as offline instead of throwing.
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
