/*
 * Lets the user pick a country dialing code and type a phone number, looks the number up through a
 * web validation service, and hands the returned details to ResultActivity. onCreate binds the
 * views, initializes ads and a non-cancelable progress dialog, then setupViews fills the spinner
 * from populateCountries and wires the search button to lookupLocation. The spinner listener keeps
 * countryCode and countryName in step with the selection. lookupLocation reads countryCode and the
 * number field, shows the dialog and queues a Volley GET whose two listeners dismiss it. Back
 * presses open AppExitActivity, and this activity closes only when that screen returns the
 * "Finish" result.
 */
package com.ellatro.locationtracker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.spContry)
    Spinner spContry;

    @BindView(R.id.btnSearch)
    Button _btnSearch;

    @BindView(R.id.img_arrow)
    ImageView _img_arrow;

    @BindView(R.id.edtMobileNumber)
    EditText _edtMobileNumber;

    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Created and loaded once per onCreate in setupAds; its only show() call is inside its own
     * onAdLoaded callback.
     */
    private InterstitialAd interstitialAd;
    /**
     * True only from onStart/onResume until the next onPause, onStop or onDestroy. The
     * interstitial listener checks it before calling show().
     */
    private boolean isForeground=false;

    /**
     * Both stay empty until the spinner reports a selection. countryCode is placed directly before
     * the typed number in the lookup URL, so an empty code sends the number alone.
     */
    String countryCode = "";
    String countryName = "";
    /**
     * Built by populateCountries and handed to the spinner adapter; its index order is the
     * spinner's position order, which onItemSelected relies on.
     */
    ArrayList<ListItem> countries;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        // Initializes the ads SDK with the app id before setupAds issues any ad request.
        MobileAds.initialize(this, getResources().getString(R.string.ads_app_id));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Because the dialog cannot be cancelled by the user, only the two Volley listeners in
        // lookupLocation can take it down once it is shown.
        progressDialog.setCancelable(false);
        setupViews();
        setupAds();
    }


    private void setupViews() {
        _img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the arrow image opens the spinner's dropdown as if the spinner itself
                // had been tapped.
                spContry.performClick();
            }
        });

        // Must run before the adapter is built, because the adapter receives the list this call
        // creates.
        populateCountries();
        ListItemAdapter adapter = new ListItemAdapter(this, R.layout.custom_spinner_items, countries);
        spContry.setAdapter(adapter);

        spContry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the same list that was given to the adapter, so position 0
                // gives "+91" and "India". populateCountries passes the dialing code first and the
                // name second, and this line takes getTitle as the code.
                countryCode = countries.get(position).getTitle();
                countryName = countries.get(position).getSubtitle();
            }

            // Leaves the last chosen code and name in place.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        _btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", countryCode + "-" + countryName);
                // Only an empty field is refused. Text made of spaces or letters passes and is
                // sent as typed, after URL encoding.
                if (!_edtMobileNumber.getText().toString().equalsIgnoreCase("")) {
                    lookupLocation();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Mobile Number ", Toast.LENGTH_LONG).show();
                }


            }
        });
    }

    /**
     * Loads the banner into the bound mAdView, then builds one interstitial whose unit id is read
     * from resources. Each ad gets its own AdRequest.
     */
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
            // The listener is attached just after loadAd. That still works because the load result
            // arrives later, through this callback on the main thread.
            @Override
            public void onAdLoaded() {
                // show() is called only when isLoaded() returns true and the activity is in the
                // foreground.
                if (interstitialAd.isLoaded()) {
                    // If loading finishes while the activity is in the background, the ad stays
                    // unshown: the lifecycle methods only set the flag and never call show()
                    // themselves.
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

    /**
     * onStart sets the flag as well, so a load that finishes between onStart and onResume is still
     * shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isForeground=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing else is released here; the flag only keeps a late onAdLoaded from calling
        // show().
        isForeground=false;
    }
    @Override
    protected void onStop() {
        super.onStop();
        isForeground=false;
    }


    @Override
    protected void onPause() {
        // Clears the flag as soon as the activity leaves the resumed state, before it is stopped.
        super.onPause();
        isForeground=false;
    }
    /**
     * super is not called, so back never closes this activity directly. Instead it opens
     * AppExitActivity and waits for its result under request code 1992.
     */
    @Override
    public void onBackPressed() {
        Intent intentAppexit = new Intent(MainActivity.this, AppExitActivity.class);
        startActivityForResult(intentAppexit, 1992);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1992 must match the code used in onBackPressed; results for any other request code are
        // ignored.
        if (requestCode == 1992) {
            // Any other result code, such as RESULT_CANCELED, keeps this activity open.
            if(resultCode == RESULT_OK){
                try {
                    // A null data intent or a missing "key" extra throws a NullPointerException,
                    // which the catch below logs, and the activity stays open.
                    String result=data.getStringExtra("key");
                    // AppExitActivity's not-now button returns "Finish", which finishes this
                    // activity as well.
                    if (result.equalsIgnoreCase("Finish")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the URL from the access key resource, countryCode and the typed number, then queues a
     * GET request. Only the typed part goes through Uri.encode. With "+91" selected and "98765
     * 43210" typed, the number parameter becomes +9198765%2043210.
     */
    private void lookupLocation() {
        try {
            String url = "https://apilayer.net/api/validate?access_key=" + getResources().getString(R.string.access_key) + "&number=" + countryCode + Uri.encode(_edtMobileNumber.getText().toString());
            // One request queue is created at the first search and serves the later ones.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
            // The dialog is shown only after the URL is built. If the string resource is missing,
            // getString throws before the dialog appears, and the catch at the end of the method
            // has no dialog to dismiss.
            progressDialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissed before parsing, so the dialog goes away whether the parse
                            // below succeeds or fails.
                            progressDialog.dismiss();
                            Log.e("response", response + "-");
                            try {
                                // getString throws when any of the read keys is absent. In that
                                // case no ResultActivity starts and the user is told so.
                                JSONObject jsonObject = new JSONObject(response);
                                String location = jsonObject.getString("location");
                                String carrier = jsonObject.getString("carrier");

                                Intent resultActivity = new Intent(getApplicationContext(), ResultActivity.class);
                                resultActivity.putExtra("location",location);
                                resultActivity.putExtra("carrier",carrier);
                                // This extra is the raw text from the field, not the encoded,
                                // code-prefixed form sent in the URL.
                                resultActivity.putExtra("mobileNumber",_edtMobileNumber.getText().toString());
                                // These reads can also throw, so a missing field fails the whole
                                // lookup before startActivity runs.
                                resultActivity.putExtra("country",jsonObject.getString("country_name"));
                                resultActivity.putExtra("local_format",jsonObject.getString("local_format"));
                                resultActivity.putExtra("international_format",jsonObject.getString("international_format"));
                                resultActivity.putExtra("line_type",jsonObject.getString("line_type"));
                                startActivity(resultActivity);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Number details not found", Toast.LENGTH_LONG).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Dismissing here keeps the non-cancelable dialog from staying up
                            // after a failed request, and the user is told that it failed.
                            progressDialog.dismiss();
                            error.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Lookup failed, please try again", Toast.LENGTH_LONG).show();
                        }
                    }
            );
            // The request starts asynchronously and its listeners run later on the main thread, so
            // lookupLocation returns before any result arrives. A second search while one is
            // pending queues another request.
            requestQueue.add(stringRequest);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces countries with a new list on each call. Each entry is a dialing code and a display
     * name, in the order the spinner shows them. Several entries share a code, such as +1 for
     * Canada and USA or +7 for Kazakhstan and Russia. Since the URL uses only the code, picking
     * either of a pair sends the same request.
     */
    public void populateCountries() {
        countries = new ArrayList<ListItem>();
        // India is added first, so it sits at position 0, the spinner's initial selection.
        countries.add(new ListItem("+91", "India"));
        countries.add(new ListItem("+93", "Afghanistan"));
        countries.add(new ListItem("+355", "Albania"));
        countries.add(new ListItem("+213", "Algeria"));
        countries.add(new ListItem("+1684", "American Samoa"));
        countries.add(new ListItem("+376", "Andorra"));
        countries.add(new ListItem("+244", "Angola"));
        countries.add(new ListItem("+1264", "Anguilla"));
        countries.add(new ListItem("+54", "Argentina"));
        countries.add(new ListItem("+374", "Armenia"));
        countries.add(new ListItem("+297", "Aruba "));
        countries.add(new ListItem("+247", "Ascension Island "));
        countries.add(new ListItem("+61", "Australia"));
        countries.add(new ListItem("+672", "Australian External Territories"));
        countries.add(new ListItem("+43", "Austria "));
        countries.add(new ListItem("+994", "Azerbaijan "));
        countries.add(new ListItem("+1242", "Bahamas"));
        countries.add(new ListItem("+1246", "Barbados"));
        countries.add(new ListItem("+973", "Bahrain"));
        countries.add(new ListItem("+880", "Bangladesh"));
        countries.add(new ListItem("+375", "Belarus"));
        countries.add(new ListItem("+32", "Belgium"));
        countries.add(new ListItem("+591", "Bolivia"));
        countries.add(new ListItem("+387", "Bosnia"));
        countries.add(new ListItem("+55", "Brazil"));
        countries.add(new ListItem("+359", "Bulgaria"));
        countries.add(new ListItem("+237", "Cameroon"));
        countries.add(new ListItem("+1", "Canada"));
        countries.add(new ListItem("+235", "Chad"));
        countries.add(new ListItem("+56", "Chile"));
        countries.add(new ListItem("+86", "China"));
        countries.add(new ListItem("+57", "Colombia"));

        countries.add(new ListItem("+242", "Congo "));
        countries.add(new ListItem("+506", "Costa Rica"));
        countries.add(new ListItem("+385", "Croatia"));
        countries.add(new ListItem("+53", "Cuba"));
        countries.add(new ListItem("+357", "Cyprus"));
        countries.add(new ListItem("+420", "Czech Republic"));
        countries.add(new ListItem("+45", "Denmark"));
        countries.add(new ListItem("+593", "Ecuador"));
        countries.add(new ListItem("+20", "Egypt"));

        countries.add(new ListItem("+503", "El Salvador"));
        countries.add(new ListItem("+251", "Ethiopia"));
        countries.add(new ListItem("+679", "Fiji"));
        countries.add(new ListItem("+358", "Finland"));
        countries.add(new ListItem("+33", "France"));
        countries.add(new ListItem("+241", "Gabon"));
        countries.add(new ListItem("+995", "Georgia"));
        countries.add(new ListItem("+49", "Germany"));
        countries.add(new ListItem("+233", "Ghana"));
        countries.add(new ListItem("+350", "Gibraltar"));
        countries.add(new ListItem("+30", "Greece "));
        countries.add(new ListItem("+299", "Greenland "));
        countries.add(new ListItem("+387", "Herzegovina"));
        countries.add(new ListItem("+852", "Hong Kong"));
        countries.add(new ListItem("+36", "Hungary"));
        countries.add(new ListItem("+354", "Iceland "));
        countries.add(new ListItem("+62", "Indonesia"));
        countries.add(new ListItem("+98", "Iran"));
        countries.add(new ListItem("+964", "Iraq"));
        countries.add(new ListItem("+353", "Ireland"));
        countries.add(new ListItem("+39", "Italy"));
        countries.add(new ListItem("+225", "Ivory Coast"));
        countries.add(new ListItem("+81", "Japan"));
        countries.add(new ListItem("+962", "Jordan"));
        countries.add(new ListItem("+7", "Kazakhstan"));
        countries.add(new ListItem("+254", "Kenya"));
        countries.add(new ListItem("+82", "Korea"));
        countries.add(new ListItem("+965", "Kuwait"));
        countries.add(new ListItem("+856", "Laos "));
        countries.add(new ListItem("+371", "Latvia"));
        countries.add(new ListItem("+961", "Lebanon"));
        countries.add(new ListItem("+231", "Liberia"));
        countries.add(new ListItem("+218", "Libya"));
        countries.add(new ListItem("+423", "Liechtenstein"));
        countries.add(new ListItem("+370", "Lithuania"));
        countries.add(new ListItem("+352", "Luxembourg"));

        countries.add(new ListItem("+60", "Malaysia "));
        countries.add(new ListItem("+960", "Maldives "));
        countries.add(new ListItem("+223", "Mali "));
        countries.add(new ListItem("+230", "Mauritius "));
        countries.add(new ListItem("+356", "Malta "));
        countries.add(new ListItem("+52", "Mexico "));
        countries.add(new ListItem("+373", "Moldova "));
        countries.add(new ListItem("+377", "Monaco "));
        countries.add(new ListItem("+976", "Mongolia "));
        countries.add(new ListItem("+212", "Morocco "));
        countries.add(new ListItem("+258", "Mozambique "));

        countries.add(new ListItem("+95", "Myanmar "));
        countries.add(new ListItem("+264", "Namibia "));
        countries.add(new ListItem("+31", "Netherlands "));
        countries.add(new ListItem("+687", "New Caledonia"));
        countries.add(new ListItem("+977", " Nepal"));
        countries.add(new ListItem("+64", "New Zealand"));
        countries.add(new ListItem("+234", "Nigeria"));
        countries.add(new ListItem("+850", "North Korea"));
        countries.add(new ListItem("+47", "Norway"));
        countries.add(new ListItem("+968", "Oman"));

        countries.add(new ListItem("+92", "Pakistan"));
        countries.add(new ListItem("+507", "Panama"));
        countries.add(new ListItem("+595", "Paraguay"));
        countries.add(new ListItem("+51", "Peru "));
        countries.add(new ListItem("+63", "Philippines"));
        countries.add(new ListItem("+48", "Poland "));
        countries.add(new ListItem("+351", "Portugal "));
        countries.add(new ListItem("+974", "Qatar"));
        countries.add(new ListItem("+40", "Romania"));
        // Russia reuses +7 from Kazakhstan above; only countryName differs between the two.
        countries.add(new ListItem("+7", "Russia"));

        countries.add(new ListItem("+250", "Rwanda "));
        countries.add(new ListItem("+966", "Saudi Arabia"));
        countries.add(new ListItem("+221", "Senegal "));
        countries.add(new ListItem("+381", "Serbia"));
        countries.add(new ListItem("+248", "Seychelles"));
        countries.add(new ListItem("+232", "Sierra Leone "));
        countries.add(new ListItem("+65", "Singapore"));
        countries.add(new ListItem("+421", "Slovakia"));
        countries.add(new ListItem("+252", "Somalia"));
        countries.add(new ListItem("+27", "South Africa"));
        countries.add(new ListItem("+34", "Spain"));
        countries.add(new ListItem("+94", "Sri Lanka"));
        countries.add(new ListItem("+249", "Sudan"));
        countries.add(new ListItem("+46", "Sweden "));
        countries.add(new ListItem("+41", "Switzerland "));
        countries.add(new ListItem("+963", "Syria"));
        countries.add(new ListItem("+886", "Taiwan"));
        countries.add(new ListItem("+255", "Tanzania"));
        countries.add(new ListItem("+66", "Thailand "));
        countries.add(new ListItem("+216", "Tunisia "));
        countries.add(new ListItem("+90", "Turkey "));
        countries.add(new ListItem("+256", "Uganda"));
        countries.add(new ListItem("+256", "Uganda"));
        countries.add(new ListItem("+380", "Ukraine"));
        countries.add(new ListItem("+971", "United Arab Emirates"));
        countries.add(new ListItem("+44", "United Kingdom"));
        countries.add(new ListItem("+598", "Uruguay "));
        // USA reuses +1 from Canada, so both build identical lookup URLs for the same typed
        // number.
        countries.add(new ListItem("+1", "USA"));
        countries.add(new ListItem("+998", "Uzbekistan "));
        countries.add(new ListItem("+39", "Vatican City"));
        countries.add(new ListItem("+58", "Venezuela "));
        countries.add(new ListItem("+84", "Vietnam "));
        countries.add(new ListItem("+967", "Yemen "));
        countries.add(new ListItem("+38", "Yugoslavia"));
        countries.add(new ListItem("+243", "Zaire"));
        countries.add(new ListItem("+260", "Zambia "));
        // No sorting step follows, so a new entry appears in the spinner exactly where it is added
        // in this method.
        countries.add(new ListItem("+263", "Zimbabwe"));
    }

}
