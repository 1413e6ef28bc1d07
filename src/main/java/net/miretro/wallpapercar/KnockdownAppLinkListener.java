/*
 * Click handler that opens a fixed app store details address for this link by way of the first
 * activity's openUrl.
 */
package net.miretro.wallpapercar;

import android.view.View;

class KnockdownAppLinkListener implements View.OnClickListener {

    final FirstActivity activity;

    KnockdownAppLinkListener(FirstActivity firstActivity) {

        this.activity = firstActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.example.knockdown");
    }
}
