/*
 * Forwards the ad SDK's loaded event to the home activity, so the activity reacts only after an ad
 * has content to show.
 */
package net.miretro.wallpapercar;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks; only onAdLoaded() does work, the rest keep the base behaviour.
 */
class HomeAdListener extends AdListener {
    final HomeActivity activity;

    HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        // Calls handleAdEvent instead of the base method; closed, failed, left-application and
        // opened events never reach the activity.
        activity.handleAdEvent();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
