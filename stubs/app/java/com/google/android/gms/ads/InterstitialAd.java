// Stand-in for Google Mobile Ads' full-screen ad, an ad service not run here. It serves no
// content, but a load reports back later on the main thread through the listener's onAdLoaded(),
// and the ad then counts as loaded until show() shows it once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public final class InterstitialAd {

    /** How long a load takes before it reports back. */
    public static final long LOAD_MILLIS = 1000;

    private final Handler mainHandler;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, LOAD_MILLIS);
    }

    /** True once loaded, until shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which has no content here, once. */
    public void show() {
        // Unlike the Mobile Ads SDK, showing opens no ad and calls no listener method such as
        // onAdOpened() or onAdClosed(); only the loaded flag changes.
        loaded = false;
    }
}
