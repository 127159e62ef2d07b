/*
 * Assigns the ten views ResultActivity uses from its inflated layout and clears the same ten
 * fields on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a
 * view of the wrong type fails at bind time rather than later as a null or cast error. The quoted
 * field description names the failing field in that error.
 */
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

  /**
   * Called through ButterKnife.bind, which ResultActivity.onCreate invokes after setContentView,
   * so source already holds the activity_result views.
   */
  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    target._txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field '_txtMobileNumber'", TextView.class);
    target._txtCarrier = Utils.findRequiredViewAsType(source, R.id.txtCarrier, "field '_txtCarrier'", TextView.class);
    target._txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field '_txtLocation'", TextView.class);
    target._txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field '_txtCountry'", TextView.class);
    target._txtLocal_format = Utils.findRequiredViewAsType(source, R.id.txtLocal_format, "field '_txtLocal_format'", TextView.class);
    target._txtInternational_format = Utils.findRequiredViewAsType(source, R.id.txtInternational_format, "field '_txtInternational_format'", TextView.class);
    target._txtLine_type = Utils.findRequiredViewAsType(source, R.id.txtLine_type, "field '_txtLine_type'", TextView.class);
    target._img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field '_img_back'", ImageView.class);
    target._layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field '_layoutLocation'", RelativeLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object lives on.
    target._txtMobileNumber = null;
    target._txtCarrier = null;
    target._txtLocation = null;
    target._txtCountry = null;
    target._txtLocal_format = null;
    target._txtInternational_format = null;
    target._txtLine_type = null;
    target._img_back = null;
    target._layoutLocation = null;
    target.mAdView = null;
  }
}
