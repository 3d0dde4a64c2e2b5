/*
 * Reports whether the device has an active network over Wi-Fi, cellular or Ethernet, and whether
 * it is on Wi-Fi, asking ConnectivityManager afresh on each call with no cached state. Both
 * methods follow one route: on API 23 and later they read the active Network's
 * NetworkCapabilities, and on older releases the active NetworkInfo; a missing manager, network or
 * capabilities object yields false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class ConnectivityChecker {
    public final Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager cm;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // These ConnectivityManager queries need the ACCESS_NETWORK_STATE permission and throw
            // SecurityException without it.
            cm = context.getSystemService(ConnectivityManager.class);
        } else {
            Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm = service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
        }
        if (cm == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            // Falls back to the network this process is bound to; isOnWifi has no such fallback,
            // so the two methods can disagree when only a bound network exists.
            if (network == null) network = cm.getBoundNetworkForProcess();
            if (network == null) return false;

            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps == null) return false;

            // A network reporting none of these three transports, such as one over Bluetooth only,
            // counts as disconnected.
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

        } else {
            android.net.NetworkInfo active = cm.getActiveNetworkInfo();
            return active != null && active.isConnected();
        }
    }

    public final boolean isOnWifi() {
        ConnectivityManager cm;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cm = context.getSystemService(ConnectivityManager.class);
        } else {
            Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm = service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
        }
        if (cm == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps == null) return false;
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } else {
            android.net.NetworkInfo active = cm.getActiveNetworkInfo();
            // On older releases only the active network's type is checked, and its connected state
            // is not.
            return active != null && active.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }
}
