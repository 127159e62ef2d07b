// Stand-in for the device's geocoder behind Android's Geocoder, which Robolectric does not answer
// for getFromLocationName(String, int) on SDK 35: a Robolectric shadow that answers what a test
// sets last.
package stubs;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class ShadowDeviceGeocoder {

    private static final List<Address> addresses = new ArrayList<>();
    /** The thread that asked last. */
    public static volatile Thread caller;

    /** What the next lookups find; none for a place that isn't found. */
    public static void answer(Address... found) {
        addresses.clear();
        addresses.addAll(Arrays.asList(found));
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        caller = Thread.currentThread();
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }
}
