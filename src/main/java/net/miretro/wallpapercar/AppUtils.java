/*
 * Holds the store-page addresses the start screen and its leave dialog open, plus a check for a
 * connected network.
 */
package net.miretro.wallpapercar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class AppUtils {

    // The store page that lists more apps, opened by "More apps".
    static String linkUrl = "https://play.google.com/store/apps/developer?id=example";

    // This app's own store page, opened by the leave dialog to rate the app.
    static String dialogUrl = "https://play.google.com/store/apps/details?id=net.example.wallpapercar";

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null,
     * and also when that network is not connected; the null test must come first or isConnected
     * would throw.
     */
    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
