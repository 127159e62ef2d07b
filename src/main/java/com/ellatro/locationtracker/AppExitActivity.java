package com.ellatro.locationtracker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.varunest.sparkbutton.SparkButton;

/**
 * Exit screen that MainActivity opens for a result. finish() is called only from Not Now, which
 * returns "key" = "Finish" with RESULT_OK.
 */
public class AppExitActivity extends AppCompatActivity {

    @BindView(R.id.btn_not_now)
    AppCompatButton mbtnNotNow;

    @BindView(R.id.btn_rate_now)
    AppCompatButton mbtnRateNow;

    @BindView(R.id.adView)
    AdView mAdView;
    private InterstitialAd interstitialAd;
    /**
     * True only from onStart/onResume until the next onPause, onStop or onDestroy. The ad listener
     * checks it before calling show().
     */
    private boolean isForeground=false;
    /** Runs the star animation; onDestroy removes what it still has queued. */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratting);
        // Must follow setContentView so the bound views already exist in activity_ratting.
        ButterKnife.bind(this);
        setupButtons();
        setupAds();

    }



    private void setupButtons() {
        startStarAnimation();
        mbtnNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch intent is reused as the result, so any extras it carried come back
                // alongside "key".
                Intent returnIntent = getIntent();
                returnIntent.putExtra("key","Finish");
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });
        mbtnRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String appPackageName = getApplication().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // If no app handles the market scheme, the catch below retries with the
                        // web store page. The outer catch covers that second start failing too.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Prepare an interstitial ad.
        interstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID.
        interstitialAd.setAdUnitId(getResources().getString(R.string.ads_fullscreen));

        AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        // Load the interstitial ad.
        interstitialAd.loadAd(adRequest1);

        // Prepare an Interstitial Ad Listener
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // show() is called only when isLoaded() returns true and the activity is in the
                // foreground, so nothing is triggered while the screen is hidden.
                if (interstitialAd.isLoaded()) {
                    if(isForeground)
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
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
        isForeground=true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isForeground=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isForeground=false;
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        isForeground=false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        isForeground=false;
    }


    /**
     * Back is ignored here. The screen closes only through Not Now.
     */
    @Override
    public void onBackPressed() {

    }
    /**
     * The first run comes 500 ms after setup, and then the runnable reposts itself every 2000 ms:
     * 0.5 s, 2.5 s, 4.5 s and so on, until the activity is destroyed.
     */
    private void startStarAnimation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateStars();
                handler.postDelayed(this, 2000);
            }
        }, 500);
    }

    /**
     * All five star ids must be in the layout, or findViewById returns null and the calls below
     * throw. Each star is disabled so taps cannot change it.
     */
    private void animateStars() {
        SparkButton sparkButton=findViewById(R.id.star_button1);
        sparkButton.setEnabled(false);
        SparkButton sparkButton2=findViewById(R.id.star_button2);
        sparkButton2.setEnabled(false);
        SparkButton sparkButton3=findViewById(R.id.star_button3);
        sparkButton3.setEnabled(false);
        SparkButton sparkButton4=findViewById(R.id.star_button4);
        sparkButton4.setEnabled(false);
        SparkButton sparkButton5=findViewById(R.id.star_button5);
        sparkButton5.setEnabled(false);

        sparkButton.playAnimation();
        sparkButton2.playAnimation();
        sparkButton3.playAnimation();
        sparkButton4.playAnimation();
        sparkButton5.playAnimation();

    }

}
