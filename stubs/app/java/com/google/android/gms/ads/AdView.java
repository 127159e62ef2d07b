// Stand-in for Google Mobile Ads' banner view, an ad service not run here: a plain, empty view
// that serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service is reached: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
