/*
 * Sorts the active network connection into not connected, mobile data or anything else, so callers
 * can tell mobile data, which may cost the user, from other connections.
 */
package za.co.immedia.helperkit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class FabrikConnectivityManager {

    public static final int NETWORK_STATUS_NOT_CONNECTED = -1;
    public static final int NETWORK_STATUS_MOBILE = 0;
    public static final int NETWORK_STATUS_WIFI = 1;

    /**
     * @return {@link #NETWORK_STATUS_NOT_CONNECTED}, {@link #NETWORK_STATUS_MOBILE} (mobile data,
     * which may cost the user) or {@link #NETWORK_STATUS_WIFI} (Wi-Fi or any other connection)
     */
    public static int getNetworkStatus(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no active network.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as not connected.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NETWORK_STATUS_NOT_CONNECTED;
        }
        // Only TYPE_MOBILE maps to mobile, so Ethernet, Bluetooth or VPN connections fall through
        // to the Wi-Fi value.
        return networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                ? NETWORK_STATUS_MOBILE
                : NETWORK_STATUS_WIFI;
    }
}
