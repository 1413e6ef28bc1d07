package net.miretro.wallpapercar;

import android.support.v4.view.ViewPager;
import android.util.Log;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeActivity activity;

    HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        activity.handlePageSelected(i);
        // Positions are zero-based, so position 0 shows as "1 of N".
        activity.pageCounterText.setText((i + 1) + " of " + activity.items.size());
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // Tracks the leftmost visible page, updated while dragging, before any selection.
        activity.currentPosition = i;
        Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX + "onPageScrolled >" + activity.currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
