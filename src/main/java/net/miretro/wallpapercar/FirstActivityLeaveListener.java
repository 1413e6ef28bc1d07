/*
 * View click handler that hands the click straight to the first activity's leave method, which
 * decides what leaving involves.
 */
package net.miretro.wallpapercar;

import android.view.View;

class FirstActivityLeaveListener implements View.OnClickListener {

    final FirstActivity activity;

    FirstActivityLeaveListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View v) {
        activity.leave();
    }
}
