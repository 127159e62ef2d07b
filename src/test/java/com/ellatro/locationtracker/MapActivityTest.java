/*
 * Checks MapActivity with Android's geocoder replaced by ShadowDeviceGeocoder and with a map that
 * only records its markers and camera. A test sets the geocoder's answer, opens the activity for a
 * place name, waits for a marker, and reads back what the map holds. The not-found case checks
 * that no marker is added, that geocodeLocation gives null, and that the back image closes the
 * screen.
 */
package com.ellatro.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.ShadowDeviceGeocoder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceGeocoder.class)
public class MapActivityTest {

    /**
     * The place to look up goes in "location" and the marker title in "mobileNumber". The extra
     * idle() runs work that was posted during setup.
     */
    private static MapActivity open(String location) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("location", location)
                .putExtra("mobileNumber", "9876543210");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getMapAsync posts its callback, so idle() must run before map[0] is set. The one-element
     * array lets the anonymous callback write the result.
     */
    private static GoogleMap mapOf(MapActivity activity) {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map[0] = googleMap;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void marksTheGeocodedLocationWithTheNumber() throws InterruptedException {
        Address mumbai = new Address(Locale.ENGLISH);
        mumbai.setLatitude(19.076);
        mumbai.setLongitude(72.8777);
        ShadowDeviceGeocoder.answer(mumbai);

        MapActivity activity = open("Mumbai");

        GoogleMap map = mapOf(activity);
        // Polls for up to about 5 seconds (100 × 50 ms) while the marker is posted back. The next
        // assertion requires that the geocoder was called off the main thread.
        for (int i = 0; i < 100 && map.getMarkers().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(Looper.getMainLooper().getThread(), ShadowDeviceGeocoder.caller);
        assertEquals(1, map.getMarkers().size());
        MarkerOptions marker = map.getMarkers().get(0);
        assertEquals("9876543210", marker.getTitle());
        assertEquals(19.076, marker.getPosition().latitude, 0);
        assertEquals(72.8777, marker.getPosition().longitude, 0);
        assertEquals(19.076, map.getCameraTarget().latitude, 0);
        assertEquals(72.8777, map.getCameraTarget().longitude, 0);
        // The camera must be centred on the marker at zoom 8. moveCamera and animateCamera both
        // store these values, so either call satisfies the test.
        assertEquals(8, map.getCameraZoom(), 0);
        // The answer for Mumbai must join latitude and longitude with a comma: 19.076 and 72.8777
        // give "19.076,72.8777".
        assertEquals("19.076,72.8777", activity.geocodeLocation("Mumbai"));
    }

    @Test
    public void aPlaceThatIsNotFoundGivesNoMarkerAndBackCloses() {
        // Called with no arguments, so every lookup finds nothing.
        ShadowDeviceGeocoder.answer();
        MapActivity activity = open("Nowhere");
        assertTrue(mapOf(activity).getMarkers().isEmpty());

        assertNull(activity.geocodeLocation("Nowhere"));
        assertFalse(activity.isFinishing());

        activity._img_back.performClick();
        assertTrue(activity.isFinishing());
    }
}
