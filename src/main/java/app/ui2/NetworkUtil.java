/*
 * Answers whether the device can reach the internet right now. It asks the system connectivity
 * service for the active network and then reads that network's capabilities, and any missing step
 * counts as not connected.
 */
package app.ui2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The device's network state.
 */
public class NetworkUtil {

    /** True when the active network has internet access. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        Network network = cm.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        // Only the internet capability is checked, meaning the network claims internet access;
        // whether that access has been validated is not tested here.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
