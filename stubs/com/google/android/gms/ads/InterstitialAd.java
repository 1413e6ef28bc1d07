// Stand-in for the ads SDK's interstitial ad, which no registry serves. There is no ad network
// here: loadAd reports a loaded ad to its listener's onAdLoaded() at once, and show() only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private AdListener adListener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        adListener.onAdLoaded();
    }

    public void show() {
        Log.i("InterstitialAd", "showing the interstitial ad");
    }
}
