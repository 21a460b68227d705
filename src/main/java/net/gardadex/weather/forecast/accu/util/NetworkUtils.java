/*
 * Checks for a connected network and opens the wireless settings screen. Neither method lets an
 * exception escape: the check returns false for a null context, and a failed start is caught.
 */
package net.gardadex.weather.forecast.accu.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as offline instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null means no active network, which is also offline. A network that exists but is not
        // yet connected counts as offline too.
        return info != null && info.isConnected();
    }

    public static void openNetworkSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            // Needed when the context is not an activity. If the start fails, the error is printed
            // and ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
