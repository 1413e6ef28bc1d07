/*
 * Click handler for the home button that passes each click to the home activity's handleHomeButton
 * without doing anything else.
 */
package net.miretro.wallpapercar;

import android.view.View;

class HomeButtonClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeButtonClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleHomeButton();
    }
}
