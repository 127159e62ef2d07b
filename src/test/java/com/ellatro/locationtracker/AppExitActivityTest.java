/*
 * Checks AppExitActivity under Robolectric. Its five star buttons must keep restarting their
 * animation until the activity is destroyed, and back must not close it. Not-now must finish with
 * an OK result that carries key=Finish. Rate-now must open the market link, or the store's web
 * page when no app handles that link. Each test builds the activity with start() and then moves
 * time forward with idleFor on the main looper, so delayed posts run without real waiting.
 */
package com.ellatro.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.animation.Animation;

import com.varunest.sparkbutton.SparkButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppExitActivityTest {

    /**
     * Ids of the five stars in a fixed order, so index i in two arrays returned by starsAfter
     * always refers to the same star.
     */
    private static final int[] STARS = {R.id.star_button1, R.id.star_button2, R.id.star_button3,
            R.id.star_button4, R.id.star_button5};

    /**
     * setup() runs create, start, post-create, resume and visible, so when this returns the
     * activity is on screen and any animations it posts are already queued.
     */
    private static ActivityController<AppExitActivity> start() {
        return Robolectric.buildActivity(AppExitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppExitActivity.class)).setup();
    }

    /**
     * Moves the main looper's clock on by millis so posted star work runs. It then requires every
     * star to be disabled and to have an animation, and returns each star's current Animation
     * object so that two calls can be compared.
     */
    private static Animation[] starsAfter(AppExitActivity activity, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Animation[] animations = new Animation[STARS.length];
        for (int i = 0; i < STARS.length; i++) {
            SparkButton star = activity.findViewById(STARS[i]);
            assertFalse(star.isEnabled());
            animations[i] = star.getAnimation();
            assertNotNull(animations[i]);
        }
        return animations;
    }

    @Test
    public void starsAnimateUntilDestroyedAndOnlyNotNowCloses() {
        ActivityController<AppExitActivity> controller = start();
        AppExitActivity activity = controller.get();

        // Back is pressed before any time passes and must leave the activity open, because only
        // not-now may close it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Samples are taken at 500 ms and again 2000 ms later. A different object at each index
        // means playAnimation ran again in between, since every call builds a new ScaleAnimation
        // rather than reusing the one that is running.
        Animation[] first = starsAfter(activity, 500);
        Animation[] second = starsAfter(activity, 2000);
        for (int i = 0; i < STARS.length; i++) {
            assertNotSame(first[i], second[i]);
        }

        // Not-now must set RESULT_OK with key=Finish. MainActivityTest treats that exact result as
        // the only one that closes the app.
        activity.mbtnNotNow.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Finish", shadowOf(activity).getResultIntent().getStringExtra("key"));
        assertTrue(activity.isFinishing());

        // After destroy, 4000 ms of looper time runs so that any replay still posted would fire. A
        // null animation on every star means destroy must clear the current animations and also
        // stop new ones from starting.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        for (int i = 0; i < STARS.length; i++) {
            assertNull("no animation after destroy", activity.findViewById(STARS[i]).getAnimation());
        }
    }

    @Test
    public void rateNowOpensTheStoreOrElseItsWebPage() {
        // Robolectric records started activities without checking whether anything handles them,
        // so on this first click the market link is recorded as started.
        AppExitActivity activity = start().get();

        activity.mbtnRateNow.performClick();
        assertEquals(Uri.parse("market://details?id=com.ellatro.locationtracker"),
                shadowOf(activity).getNextStartedActivity().getData());

        // Nothing handles the market link; a browser handles the web page.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.ellatro.locationtracker");
        // A browser entry is registered only for the https page. Then checkActivities(true) makes
        // startActivity throw for intents that nothing resolves, so the market link now fails and
        // the second click must fall back to the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.mbtnRateNow.performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
