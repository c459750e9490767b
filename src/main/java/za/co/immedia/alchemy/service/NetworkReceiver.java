package za.co.immedia.alchemy.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hwangjr.rxbus.RxBus;

/**
 * Passes connectivity changes on to the app's event bus as the type of the active network
 * ({@link ConnectivityManager#TYPE_MOBILE}, {@link ConnectivityManager#TYPE_WIFI}, ...) or -1 when there is
 * no connection; screens that react to it subscribe to the bus.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private static final int NO_CONNECTION = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        RxBus.get().post(getConnectivityType(context));
    }

    private static int getConnectivityType(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() ? networkInfo.getType() : NO_CONNECTION;
    }
}
