// Stand-in for the ads SDK's ad request, which no registry serves: InterstitialAd.loadAd takes it.
package com.google.android.gms.ads;

public class AdRequest {
}
