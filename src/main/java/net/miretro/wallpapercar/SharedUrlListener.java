/*
 * Click handler that opens the address held in AppUtils.linkUrl through the first activity's
 * openUrl.
 */
package net.miretro.wallpapercar;

import android.view.View;

class SharedUrlListener implements View.OnClickListener {

    final FirstActivity activity;

    SharedUrlListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl(AppUtils.linkUrl);
    }
}
