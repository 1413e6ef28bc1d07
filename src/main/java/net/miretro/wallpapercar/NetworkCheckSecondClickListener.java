/*
 * Handles the second network-dependent button on the home screen. With a connection it applies the
 * wallpaper; without one it shows a short toast and logs the failure. On API 23 and above,
 * applying goes through a runtime permission check first.
 */
package net.miretro.wallpapercar;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class NetworkCheckSecondClickListener implements View.OnClickListener {

    final HomeActivity activity;

    NetworkCheckSecondClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(activity)) {
            // From API 23 on, permissions are checked at runtime before applying; earlier versions
            // grant them at install, so applyWallpaper is called directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.checkPermissionsForApplying();
                return;
            } else {
                activity.applyWallpaper();
                return;
            }
        }
        Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
        Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX + "No internet connection");
    }
}
