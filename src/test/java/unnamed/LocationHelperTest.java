/*
 * Feeds LocationHelper three fixes directly through its onLocationChanged and records which
 * callback each one reaches. The first fix goes to onLocationReceived as the very same Location
 * object, and each later one goes to onLocationChanged. Once the callback is set to null, a
 * further fix is dropped without an exception and nothing more is recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResolvableApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    /**
     * Callback names in call order, written by the anonymous callback and read by the assertions.
     */
    private final List<String> calls = new ArrayList<>();
    private Location received;

    @Test
    public void theFirstFixIsReceivedAndLaterFixesAreChanges() {
        LocationHelper helper = new LocationHelper(new LocationHelper.LocationCallback() {
            @Override public void onLocationReceived(Location location) { calls.add("received"); received = location; }
            @Override public void onLocationChanged(Location location) { calls.add("changed"); }
            @Override public void onResolutionRequired(ResolvableApiException exception) { }
            @Override public void onConnectionFailed(ConnectionResult result) { }
            @Override public void onConnectionSuspended(int cause) { }
        });
        Location first = new Location("test");
        helper.onLocationChanged(first);
        helper.onLocationChanged(new Location("test"));
        helper.onLocationChanged(new Location("test"));

        assertSame(first, received);
        assertEquals(List.of("received", "changed", "changed"), calls);

        // From here the count must stay at the three calls already made.
        helper.setLocationCallback(null);
        helper.onLocationChanged(new Location("test"));
        assertEquals(3, calls.size());
    }
}
