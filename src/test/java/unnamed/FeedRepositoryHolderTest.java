/*
 * Checks the geofence repository that FeedRepositoryHolder hands out. Fences added or saved
 * through one holder are read back through a new one, and removing fences by id or clearing them
 * leaves the counts the tests expect. Both tests run on a worker thread through offMainThread and
 * start with deleteAll, since stored fences outlive a holder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedRepositoryHolderTest {

    private static GeofenceEntity fence(String requestId, String type) {
        // Only the request id and the type vary; every other field is fixed.
        return new GeofenceEntity(0, null, requestId, null, 40.4, -3.7, type, 300f, 0, true, "2024-01-01");
    }

    /** Room refuses the main thread, as the check-in services do their work off it. */
    private static void offMainThread(Runnable body) throws Throwable {
        // A one-slot array lets the lambda hand its failure back; after join it is rethrown on the
        // test thread, so an assertion failing inside the body fails the test.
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
    public void theHolderStoresTheAutoCheckInGeofencesInTheDatabase() throws Throwable {
        offMainThread(() -> {
            GeoFenceRepository repository = new FeedRepositoryHolder().getRepositoryItem();
            // Clears the fences an earlier run stored, so the counts below start from nothing.
            repository.deleteAll();
            assertFalse(repository.hasFences());

            repository.addFence(fence("GARVENEX_AUTO_CHECKIN_GEOFENCE_BIG_AREA_ID", "parent_geofence"));
            repository.addFence(fence("AUTO_CHECKIN_CHECK_OUT_GEOFENCE_ID", "auto_checkout_geofence"));
            repository.saveFences(Arrays.asList(fence("p1", "place_geofence"), fence("p2", "place_geofence")));

            // A new holder reads what the first one stored.
            GeoFenceRepository again = new FeedRepositoryHolder().getRepositoryItem();
            assertTrue(again.hasFences());
            // The parent fence, added first, is the first fence read back.
            assertEquals("GARVENEX_AUTO_CHECKIN_GEOFENCE_BIG_AREA_ID", again.getFirstFence().getGeofenceId());
            assertEquals(2, again.getFences().size());
            // Of the four fences stored, getFences counts the two place fences and
            // getPendingFences counts one.
            assertEquals(1, again.getPendingFences().size());
        });
    }

    @Test
    public void removedPlacesAndClearAllLeaveTheCheckOutGeofence() throws Throwable {
        offMainThread(() -> {
            GeoFenceRepository repository = new FeedRepositoryHolder().getRepositoryItem();
            repository.deleteAll();
            repository.addFence(fence("GARVENEX_AUTO_CHECKIN_GEOFENCE_BIG_AREA_ID", "parent_geofence"));
            repository.addFence(fence("AUTO_CHECKIN_CHECK_OUT_GEOFENCE_ID", "auto_checkout_geofence"));
            repository.saveFences(Arrays.asList(fence("p1", "place_geofence"), fence("p2", "place_geofence")));

            repository.removeFences(Collections.singletonList("p1"));
            assertEquals(1, repository.getFences().size());
            assertEquals("p2", repository.getFences().get(0).getGeofenceId());

            repository.clearAll();
            assertFalse(repository.hasFences());
            assertTrue(repository.getFences().isEmpty());
            // After clearAll, hasFences is false and getFences is empty, but one pending fence is
            // still counted.
            assertEquals(1, repository.getPendingFences().size());
        });
    }
}
