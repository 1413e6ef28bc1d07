/*
 * Click handler that opens a fixed app store details address for this link through the first
 * activity's openUrl method.
 */
package net.miretro.wallpapercar;

import android.view.View;

class WallpaperCarAppLinkListener implements View.OnClickListener {

    final FirstActivity activity;

    WallpaperCarAppLinkListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("https://play.google.com/store/apps/details?id=net.example.wallpapercar");
    }
}
