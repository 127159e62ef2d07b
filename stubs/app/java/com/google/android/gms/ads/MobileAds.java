// Stand-in for Google Mobile Ads' entry point, an ad service not run here: no ad service is started.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
