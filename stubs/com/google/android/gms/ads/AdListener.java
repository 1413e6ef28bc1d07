// Stand-in for the ads SDK's AdListener, which no registry serves: only the callbacks that
// HomeAdListener overrides, all empty. c() is the one InterstitialAd calls when an ad is loaded.
package com.google.android.gms.ads;

public class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
