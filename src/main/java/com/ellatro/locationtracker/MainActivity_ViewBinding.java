/*
 * Assigns MainActivity's spinner, search button, arrow image, number field and banner view from a
 * layout root, and unbind sets them back to null. Each lookup goes through
 * Utils.findRequiredViewAsType with the view id, the expected class and a field label used in its
 * error message.
 */
package com.ellatro.locationtracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * The fields are filled in the order listed. A missing or mistyped view throws at its own
     * lookup, so the fields after it are left unassigned.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.spContry = Utils.findRequiredViewAsType(source, R.id.spContry, "field 'spContry'", Spinner.class);
        target._btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field '_btnSearch'", Button.class);
        target._img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field '_img_arrow'", ImageView.class);
        target._edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field '_edtMobileNumber'", EditText.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target serves as the bound flag: unbind nulls it before clearing the fields, so a second
        // call throws instead of clearing them twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spContry = null;
        target._btnSearch = null;
        target._img_arrow = null;
        target._edtMobileNumber = null;
        target.mAdView = null;
    }


}
