/*
 * Click handler that moves the home pager forward with a smooth-scroll animation to the index
 * returned by getPageIndex(1).
 */
package net.miretro.wallpapercar;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {

    final HomeActivity activity;

    NextPageClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.getPageIndex(1), true);
    }
}
