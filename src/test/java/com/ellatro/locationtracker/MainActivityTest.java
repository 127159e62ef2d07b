/*
 * Drives MainActivity, started from the package's launch intent, through choosing a country,
 * looking up a number, the exit flow and the timing of the interstitial ad. Lookups go over HTTPS
 * to a ValidateServer that a test starts with the app's own access key or a wrong one. stopServer
 * then stops it after each test, so the next test can bind the same port. choose() and search()
 * are the shared steps: pick a spinner row by its subtitle, then type a number, press search and
 * wait for the progress dialog to close before reading the intent that was started.
 */
package com.ellatro.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ValidateServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Stays null in tests that make no lookup. Only tests that need the server set it.
     */
    private ValidateServer server;

    @After
    public void stopServer() {
        // The null check lets tests that never start a server end without error.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Checks that the launch intent names MainActivity, so the manifest's launcher entry is tested
     * as well, and then builds the activity from that same intent.
     */
    private static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ellatro.locationtracker");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Selects the first row whose subtitle equals country exactly, with no trimming, then runs 100
     * ms of looper time so the spinner's selection callback can update countryCode and
     * countryName. Throws AssertionError when no row matches.
     */
    private static void choose(MainActivity activity, String country) {
        for (int i = 0; i < activity.countries.size(); i++) {
            if (activity.countries.get(i).getSubtitle().equals(country)) {
                activity.spContry.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        throw new AssertionError("no row " + country);
    }

    /**
     * The dialog must already be showing right after the click, so the lookup runs asynchronously.
     * The loop sleeps 50 ms and runs the main looper up to 200 times, about 10 seconds in all,
     * because idle() alone does not wait for work on other threads. Returns the next started
     * intent, or null when the lookup started nothing.
     */
    private static Intent search(MainActivity activity, String number) throws InterruptedException {
        activity._edtMobileNumber.setText(number);
        activity._btnSearch.performClick();
        assertTrue(activity.progressDialog.isShowing());
        for (int i = 0; i < 200 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.progressDialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnTheSearchScreenAndPicksACountry() {
        MainActivity activity = launch();

        // Inflates row 0 to check that its text shows both the dial code and the name. India being
        // row 0 also makes +91 the code before any choice is made.
        TextView firstRow = activity.spContry.getAdapter().getView(0, null, activity.spContry)
                .findViewById(R.id.txt_cartypename);
        assertEquals("( +91 )  India", firstRow.getText().toString());
        assertEquals("+91", activity.countryCode);

        choose(activity, "United Kingdom");
        assertEquals("+44", activity.countryCode);
        assertEquals("United Kingdom", activity.countryName);
        // Rows with the same code are told apart by position.
        choose(activity, "USA");
        assertEquals("USA", activity.countryName);

        // The arrow image must open the spinner's dropdown, which Robolectric reports as the
        // latest ListPopupWindow.
        activity._img_arrow.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().isShowing());
    }

    @Test
    public void looksUpANumberWithTheChosenDialCode() throws Exception {
        MainActivity activity = launch();
        // Uses the key from the app's own strings so that the server answers 200.
        // aFailedLookupClosesTheDialogAndStartsNothing starts the server with a different key
        // instead.
        server = ValidateServer.start(activity.getString(R.string.access_key));

        // ValidateServer parses numbers with no default region, so these fields are filled only if
        // the app sends the dial code with a leading plus, +919876543210. That parses as India,
        // carrier Airtel, national form 098765 43210, type mobile, and the app must pass
        // country_name on as the country extra.
        Intent result = search(activity, "9876543210");
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("9876543210", result.getStringExtra("mobileNumber"));
        assertEquals("India", result.getStringExtra("country"));
        assertEquals("India", result.getStringExtra("location"));
        assertEquals("Airtel", result.getStringExtra("carrier"));
        assertEquals("098765 43210", result.getStringExtra("local_format"));
        assertEquals("+919876543210", result.getStringExtra("international_format"));
        assertEquals("mobile", result.getStringExtra("line_type"));

        // After USA is chosen the code is +1, so 4155552671 is sent as +14155552671 and comes back
        // in the US national form (415) 555-2671.
        choose(activity, "USA");
        result = search(activity, "4155552671");
        assertEquals("San Francisco, CA", result.getStringExtra("location"));
        assertEquals("United States", result.getStringExtra("country"));
        assertEquals("(415) 555-2671", result.getStringExtra("local_format"));
        assertEquals("+14155552671", result.getStringExtra("international_format"));
    }

    @Test
    public void eachRowLooksUpItsOwnCountrysNumbers() throws Exception {
        MainActivity activity = launch();
        server = ValidateServer.start(activity.getString(R.string.access_key));

        // Each row holds the subtitle to choose, a national number, and the country the answer
        // must name. A wrong dial code either fails to parse, which leaves every field empty, or
        // names another country, so each row checks that its own code is sent. "Uzbekistan " keeps
        // its trailing space because choose() matches exactly.
        String[][] rows = {{"Italy", "3123456789", "Italy"}, {"Korea", "1020000000", "South Korea"},
                {"Russia", "9123456789", "Russia"}, {"Ukraine", "501234567", "Ukraine"},
                {"Uzbekistan ", "912345678", "Uzbekistan"}, {"Liechtenstein", "660234567", "Liechtenstein"},
                {"Bahamas", "3591234", "Bahamas"}, {"Barbados", "2501234", "Barbados"},
                {"American Samoa", "7331234", "American Samoa"}, {"Anguilla", "2351234", "Anguilla"},
                {"Armenia", "77123456", "Armenia"}};
        for (String[] row : rows) {
            choose(activity, row[0]);
            Intent result = search(activity, row[1]);
            // The subtitle is the assertion message. A null intent, where nothing was started,
            // shows up as a null country instead of a NullPointerException.
            assertEquals(row[0], row[2], result == null ? null : result.getStringExtra("country"));
        }
    }

    @Test
    public void anEmptyNumberIsRefusedWithAToast() {
        MainActivity activity = launch();

        // With the field empty, search must show the toast and never open any dialog, the progress
        // dialog included.
        activity._btnSearch.performClick();

        assertEquals("Please Enter Mobile Number ", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedLookupClosesTheDialogAndStartsNothing() throws Exception {
        MainActivity activity = launch();
        // The wrong key makes the server answer 401. search() still requires the dialog to close,
        // and no activity may be started.
        server = ValidateServer.start("another-access-key");

        assertNull(search(activity, "9876543210"));
    }

    @Test
    public void backOpensTheExitScreenAndOnlyNotNowClosesTheApp() {
        MainActivity activity = launch();

        // Back must start AppExitActivity for a result with request code 1992 instead of closing.
        activity.onBackPressed();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1992, started.requestCode);
        Intent exit = started.intent;
        assertEquals(AppExitActivity.class.getName(), exit.getComponent().getClassName());

        // Cancel, and OK without the extra, must both leave the activity open. Only OK with
        // key=Finish, the result that not-now sets, finishes it.
        shadowOf(activity).receiveResult(exit, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(exit, Activity.RESULT_OK, new Intent());
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(exit, Activity.RESULT_OK, new Intent().putExtra("key", "Finish"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theInterstitialShowsOnlyWhileTheScreenIsInFront() throws Exception {
        // interstitialAd is private, so it is read through reflection.
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);

        MainActivity inFront = launch();
        // The stubs' InterstitialAd reports onAdLoaded after LOAD_MILLIS. In that class only
        // show() clears loaded, so false here proves the resumed activity showed the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_MILLIS));
        assertFalse("shown, so no longer loaded", ((InterstitialAd) field.get(inFront)).isLoaded());

        // This activity is built without the launch intent and paused right after setup, so
        // onAdLoaded arrives while it is not in front. The ad must then stay loaded, meaning
        // show() was not called.
        MainActivity paused = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_MILLIS));
        assertTrue("loaded, not shown", ((InterstitialAd) field.get(paused)).isLoaded());
    }
}
