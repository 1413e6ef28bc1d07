/*
 * Keeps the home activity in step with the pager by passing page selections on, updating the page
 * counter label and storing the current scroll position.
 */
package net.miretro.wallpapercar;

import android.support.v4.view.ViewPager;
import android.util.Log;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeActivity activity;

    HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.handlePageSelected(position);
        // The label is one-based: selecting position 0 in a list of 5 items shows "1 of 5".
        activity.pageCounterText.setText((position + 1) + " of " + activity.items.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame, so currentPosition holds the index the pager reports while a
        // swipe is still in progress.
        activity.currentPosition = position;
        Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX + "onPageScrolled >" + activity.currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
