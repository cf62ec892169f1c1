/*
 * Reports connectivity from the system ConnectivityManager. isAvailable reads the capabilities of
 * the active network and returns true only when that network uses Wi-Fi, cellular or Ethernet
 * transport. It does not check whether the network actually reaches the internet.
 */
package com.renlanex.pos.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.renlanex.pos.utils.logger.L;

/**
 * Function: 获取网络状态
 */
public class NetworkUtils {

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean available = false;
        if (manager != null) {
            // With no manager or no capabilities the result stays false, and the capabilities are
            // logged before the transport check.
            Network network = manager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                L.d("network status:" + networkCapabilities.toString());
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    available = true;
            }
        }

        return available;
    }

}
