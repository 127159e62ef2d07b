/*
 * Shows on a Google map where a place named in the launching Intent lies, with a marker titled by
 * the phone number, plus banner and interstitial ads. onCreate binds the views, asks for the map
 * asynchronously and starts a background thread that geocodes the location text. The geocode
 * result and the map can arrive in either order. The coordinates, the located flag and the map
 * field are the shared state that lets whichever arrives second draw the marker. isActive tracks
 * whether the activity is between onStart and onPause, and a freshly loaded interstitial is shown
 * only then.
 */
package com.ellatro.locationtracker;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady sets it, and showLocationOnMap must not run before then.
     */
    private GoogleMap map;
    /**
     * These stay 0.0 until geocoding succeeds; located turns true, on the main thread, only then,
     * and no marker is drawn before it does.
     */
    double latitude = 0.0, longitude = 0.0;
    private boolean located = false;
    @BindView(R.id.adView)
    AdView mAdView;

    private InterstitialAd interstitialAd;
    /**
     * Set from Intent extras in setupViews; mobileNumber becomes the marker title.
     */
    String location = "", mobileNumber = "";

    @BindView(R.id.img_back)
    ImageView _img_back;
    /**
     * True from onStart until onPause, onStop or onDestroy; the interstitial listener reads it.
     */
    private boolean isActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // Binding must come before setupViews and setupAds, which use the bound back button and ad
        // view.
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

        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later on the main thread with the ready map.
        mapFragment.getMapAsync(this);

        // Geocoding starts only when a mobileNumber extra is present; without it no marker is ever
        // drawn.
        if (getIntent().hasExtra("mobileNumber")) {
            location = getIntent().getStringExtra("location");
            mobileNumber = getIntent().getStringExtra("mobileNumber");
            // The Geocoder lookup may wait on the network, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    geocodeLocation(getIntent().getStringExtra("location"));
                }
            }).start();
        }
    }

    private void setupAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ads_fullscreen));
        // The interstitial starts loading at once, and onAdLoaded decides whether to show it.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Prepare an Interstitial Ad Listener
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial only while this activity is visible
                if (interstitialAd.isLoaded()) {
                    // If the activity is not visible when loading finishes, the ad is not shown,
                    // and nothing here shows it later.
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

    /**
     * Looks up at most one address for the text. On success it stores the coordinates, posts the
     * flag change to the main thread and returns them as "lat,lng", so 51.5 and -0.12 give
     * "51.5,-0.12". It runs on the caller's thread, which in setupViews is a background thread.
     */
    public String geocodeLocation(String street) {
        Geocoder geocoder = new Geocoder(getApplicationContext());
        String res = null;
        try {
            List<Address> addresses = geocoder.getFromLocationName(street,
                    1);
            // A null list returns null, leaves the coordinates at 0.0 and keeps located false.
            if (addresses == null) {
                return res;
            }
            // An empty list makes get(0) throw. The catch below turns that, or any Geocoder I/O
            // failure, into a null return with no marker.
            Address location = addresses.get(0);

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.e("RESLATLNG", latitude + "-" + longitude);
            res = String.format("%s,%s", latitude, longitude);

            // If the map isn't ready yet, onMapReady draws the stored coordinates later, so either
            // order ends with one marker. Both run on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    located = true;
                    if (map != null) {
                        showLocationOnMap();
                    }
                }
            });

            return res;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Needs a non-null map and the main thread. It adds a marker, centres the camera on it, then
     * animates the zoom to level 8. Each call adds another marker.
     */
    private void showLocationOnMap() {

        map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(mobileNumber));
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        map.animateCamera(CameraUpdateFactory.zoomTo(8));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        Log.e("onMapReady", "called");

        map = googleMap;
        // Turns off the map toolbar that otherwise appears when a marker is tapped.
        map.getUiSettings().setMapToolbarEnabled(false);


        if (located) {
            showLocationOnMap();
        }

    }
}
