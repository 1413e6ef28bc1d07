// Stand-in for the ads SDK's AdListener, which no registry serves: only the callbacks that
// HomeAdListener overrides, all empty; InterstitialAd calls onAdLoaded() once an ad is loaded.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
