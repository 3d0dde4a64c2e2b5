package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The manual check-out geofence kept on the device: one at a time, beside the auto check-in
 * geofences and untouched by their clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckOutGeofenceStoreTest {

    private static GeofenceEntity checkOut(String placeId) {
        return new GeofenceEntity(0, placeId, "GARVENEX_CHECKOUT_GEOFENCE_ID", "Cafe", 40.4, -3.7, "checkout_geofence", 0f, 600f, true, "2024-01-01");
    }

    /** Room refuses the main thread, as the check-in services do their work off it. */
    private static void offMainThread(Runnable body) throws Throwable {
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        if (failure[0] != null) throw failure[0];
    }

    @Test
    public void aNewCheckOutGeofenceReplacesTheOldOneAndOutlivesTheAutoCheckInClearing() throws Throwable {
        offMainThread(() -> {
            CheckOutGeofenceStore store = new GeofenceEntityRepositoryHolder().getRepositoryItem();
            store.save(checkOut("p1"));
            store.save(checkOut("p2"));

            GeoFenceRepository autoCheckIn = new FeedRepositoryHolder().getRepositoryItem();
            autoCheckIn.deleteAll();
            assertTrue(autoCheckIn.getPendingFences().isEmpty());

            // A new holder reads what the first one stored: only the latest place.
            assertEquals("p2", new GeofenceEntityRepositoryHolder().getRepositoryItem().load().getPlaceId());

            store.clear();
            assertNull(store.load());
        });
    }
}
