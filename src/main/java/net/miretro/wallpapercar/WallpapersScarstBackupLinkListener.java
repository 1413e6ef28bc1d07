/*
 * Click handler that opens the same fixed app store details address as
 * WallpapersScarstAppLinkListener, through the first activity's openUrl method.
 */
package net.miretro.wallpapercar;

import android.view.View;

class WallpapersScarstBackupLinkListener implements View.OnClickListener {

    final FirstActivity activity;

    WallpapersScarstBackupLinkListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("https://play.google.com/store/apps/details?id=net.example.wallpaperscarst");
    }
}
