// Stand-in for Google Mobile Ads' ad listener, an ad service not run here. The app overrides every
// member; this stand-in's InterstitialAd calls only onAdLoaded().
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
