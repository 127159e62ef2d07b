/*
 * Fills AppExitActivity's two buttons and its banner view from a layout root, and unbind sets them
 * back to null. Each view is looked up through Utils.findRequiredViewAsType by id and expected
 * class, with a quoted field label that goes into its error message.
 */
package com.ellatro.locationtracker;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class AppExitActivity_ViewBinding implements Unbinder {
    private AppExitActivity target;

    public AppExitActivity_ViewBinding(AppExitActivity target, View source) {
        this.target = target;

        target.mbtnNotNow = Utils.findRequiredViewAsType(source, R.id.btn_not_now, "field 'mbtnNotNow'", AppCompatButton.class);
        target.mbtnRateNow = Utils.findRequiredViewAsType(source, R.id.btn_rate_now, "field 'mbtnRateNow'", AppCompatButton.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        AppExitActivity target = this.target;
        // A second unbind call throws, because the first one nulls target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mbtnNotNow = null;
        target.mbtnRateNow = null;
        target.mAdView = null;
    }


}
