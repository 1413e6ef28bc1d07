/*
 * Click handler that opens a fixed app store details address for this link through the first
 * activity's openUrl method.
 */
package net.miretro.wallpapercar;

import android.view.View;

class WallpapersHdAppLinkListener implements View.OnClickListener {

    final FirstActivity activity;

    WallpapersHdAppLinkListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("https://play.google.com/store/apps/details?id=net.example.wallpapershd");
    }
}
