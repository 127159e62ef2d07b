package com.ellatro.locationtracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    target._txtMobileNumber = Utils.a(source, R.id.txtMobileNumber, "field '_txtMobileNumber'", TextView.class);
    target._txtCarrier = Utils.a(source, R.id.txtCarrier, "field '_txtCarrier'", TextView.class);
    target._txtLocation = Utils.a(source, R.id.txtLocation, "field '_txtLocation'", TextView.class);
    target._txtCountry = Utils.a(source, R.id.txtCountry, "field '_txtCountry'", TextView.class);
    target._txtLocal_format = Utils.a(source, R.id.txtLocal_format, "field '_txtLocal_format'", TextView.class);
    target._txtInternational_format = Utils.a(source, R.id.txtInternational_format, "field '_txtInternational_format'", TextView.class);
    target._txtLine_type = Utils.a(source, R.id.txtLine_type, "field '_txtLine_type'", TextView.class);
    target._img_back = Utils.a(source, R.id.img_back, "field '_img_back'", ImageView.class);
    target._layoutLocation = Utils.a(source, R.id.layoutLocation, "field '_layoutLocation'", RelativeLayout.class);
    target.mAdView = Utils.a(source, R.id.adView, "field 'mAdView'", AdView.class);
  }
}
