// Stand-in for Google Mobile Ads' ad listener, which is not served here. The app overrides every
// member; this stand-in's InterstitialAd calls only a(), when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad has loaded. */
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
