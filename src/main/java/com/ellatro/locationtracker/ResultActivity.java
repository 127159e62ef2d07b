/*
 * Displays lookup details for a phone number passed in as Intent extras, with banner and
 * interstitial ads, and opens MapActivity when the location row is tapped. onCreate binds the
 * views, setupViews fills them and setupAds starts loading the ads. The carrier, location and
 * mobileNumber fields keep the extras for the map click. isActive, true between onStart and
 * onPause, decides whether a freshly loaded interstitial is shown.
 */
package com.ellatro.locationtracker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ResultActivity extends AppCompatActivity {

    @BindView(R.id.adView)
    AdView mAdView;

    private InterstitialAd interstitialAd;

    @BindView(R.id.img_back)
    ImageView _img_back;

    @BindView(R.id.txtMobileNumber)
    TextView _txtMobileNumber;
    @BindView(R.id.txtCarrier)
    TextView _txtCarrier;
    @BindView(R.id.txtLocation)
    TextView _txtLocation;
    @BindView(R.id.txtCountry)
    TextView _txtCountry;
    @BindView(R.id.txtLocal_format)
    TextView _txtLocal_format;
    @BindView(R.id.txtInternational_format)
    TextView _txtInternational_format;
    @BindView(R.id.txtLine_type)
    TextView _txtLine_type;
    @BindView(R.id.layoutLocation)
    RelativeLayout _layoutLocation;


    /**
     * These stay empty until setupViews finds a carrier extra, and the map click sends location
     * and mobileNumber as they stand.
     */
    String carrier = "", location = "", mobileNumber = "";

    private boolean isActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // Must run before setupViews and setupAds, which touch the bound views.
        ButterKnife.bind(this);

        setupViews();
        setupAds();
    }

    private void setupViews() {
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // All the text views are filled only when a carrier extra is present. Otherwise they keep
        // their layout text and the three fields stay empty.
        if (getIntent().hasExtra("carrier")) {
            carrier = getIntent().getStringExtra("carrier");
            location = getIntent().getStringExtra("location");
            mobileNumber = getIntent().getStringExtra("mobileNumber");

            _txtMobileNumber.setText(mobileNumber);
            _txtCarrier.setText(carrier);
            _txtLocation.setText(location);
            // Country, the two formats and line type are read straight from the Intent and not
            // kept in fields; the map click needs only location and number.
            _txtCountry.setText(getIntent().getStringExtra("country"));
            _txtLocal_format.setText(getIntent().getStringExtra("local_format"));
            _txtInternational_format.setText(getIntent().getStringExtra("international_format"));
            _txtLine_type.setText(getIntent().getStringExtra("line_type"));

        }

        // The click handler reads the fields at click time. It always puts a mobileNumber extra,
        // even an empty one, so MapActivity always starts geocoding.
        _layoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                intent.putExtra("location", location);
                intent.putExtra("mobileNumber", mobileNumber);
                startActivity(intent);
            }
        });
    }
    private void setupAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ads_fullscreen));
        // As in MapActivity, the interstitial loads at once, and onAdLoaded shows it only while
        // isActive is true.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Prepare an Interstitial Ad Listener
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial only while this activity is visible
                if (interstitialAd.isLoaded()) {
                    // When the activity is not visible at load time the ad is not shown, and
                    // nothing here shows it later.
                    if (isActive)
                        interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }


    @Override
    protected void onStart() {
        // onStart and onResume both set the flag, so it is true from the first of them until
        // onPause.
        super.onStart();
        isActive = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }
}
