/*
 * Tests CheckOutUseCase2, CheckOutGeofenceUseCase and ValidateGeofencingUseCase against a
 * MockWebServer set as the base URL. The device state under test is SessionManager's current place
 * and the pending-checkout preference. Room work runs on a worker thread through offMainThread,
 * which rethrows any failure there, assertions included, on the test thread. An accepted DELETE
 * clears the place and the pending flag, and a 500 reply keeps the place and sets the flag. The
 * geofence tests store a 600 m check-out fence and expect a check-out only once a location falls
 * outside it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Checking out of the place the user is checked in at: the server's check-out first, then the
 * device's state; a refused check-out stays pending. The manual check-out geofence is kept on the
 * device apart from the auto check-in geofences.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckOutUseCaseTest {

    /**
     * Shared by all tests and not drained in setUp, so each test takes the requests it causes.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The app's manifest starts WorkManager through androidx.startup; Robolectric does not.
        if (!WorkManager.isInitialized()) {
            // The isInitialized check stops a later setUp from initialising WorkManager a second
            // time, which it does not allow.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
    }

    /** Room refuses the main thread, as the check-out does its work off it. */
    private static void offMainThread(Runnable body) throws Throwable {
        // Holds the worker's failure so the caller can rethrow it after join.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        // join makes offMainThread blocking, so the assertions that follow see everything the body
        // did.
        worker.join();
        // Rethrowing lets an AssertionError raised on the worker fail the test.
        if (failure[0] != null) throw failure[0];
    }

    private static Place3 place(String id) {
        Place3 place = new Place3();
        place.setId(id);
        place.setName("Cafe");
        // No check-out range is set on the place, so the geofence tests get the 600 m value the
        // stored fence shows.
        GeoPointDto location = new GeoPointDto();
        location.setLatitude(40.4168);
        location.setLongitude(-3.7038);
        place.setLocation(location);
        return place;
    }

    @Test
    public void aCheckOutTheServerAcceptsClearsTheCheckedInPlace() throws Throwable {
        Place3 place = place("p1");
        SessionManager.getInstance().setCurrentPlace(place);
        // Starts as true so the test proves that a success turns it false.
        AppPreferences.INSTANCE.setPendingCheckout(Boolean.TRUE);
        // A 204 with no body is the accepted check-out.
        server.enqueue(new MockResponse().setResponseCode(204));

        offMainThread(() -> CheckOutUseCase2.checkOut(place).blockingGet());

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", request.getMethod());
        assertEquals("/api/v1/places/checkout/", request.getPath());
        // The place id travels in the Place header, not in the body.
        assertEquals("p1", request.getHeader("Place"));
        assertNull(SessionManager.getInstance().getCurrentPlace());
        assertEquals(Boolean.FALSE, AppPreferences.INSTANCE.isPendingCheckout());
    }

    @Test
    public void aRefusedCheckOutStaysPendingAndKeepsThePlace() throws Throwable {
        Place3 place = place("p2");
        SessionManager.getInstance().setCurrentPlace(place);
        // Starts as false so the test proves that the refusal turns it true.
        AppPreferences.INSTANCE.setPendingCheckout(Boolean.FALSE);
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));

        // The error is caught inside the worker, because offMainThread would otherwise rethrow it
        // and fail the test.
        Throwable[] error = new Throwable[1];
        offMainThread(() -> {
            try {
                CheckOutUseCase2.checkOut(place).blockingGet();
            } catch (RuntimeException e) {
                error[0] = e;
            }
        });

        // Takes the 500 request so it is not left behind for a later test's takeRequest.
        server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(error[0]);
        assertSame(place, SessionManager.getInstance().getCurrentPlace());
        assertEquals(Boolean.TRUE, AppPreferences.INSTANCE.isPendingCheckout());
    }

    @Test
    public void theCheckOutGeofenceOfAPlaceWithNoRangeIsKeptAt600Metres() throws Throwable {
        offMainThread(() -> {
            CheckOutGeofenceUseCase.getInstance().saveCheckOutGeofence(place("p3"));

            GeofenceEntity stored = new GeofenceEntityRepositoryHolder().getRepositoryItem().load();
            assertEquals("p3", stored.getPlaceId());
            // A delta of 0 requires exactly 600 m.
            assertEquals(600.0f, stored.getCheckOutDistanceImMts(), 0.0f);
        });
    }

    /**
     * Builds a fix with only latitude and longitude set.
     */
    private static android.location.Location at(double latitude, double longitude) {
        android.location.Location location = new android.location.Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void theGeofenceCheckChecksOutAManualCheckInOnceFarFromThePlace() throws Throwable {
        Place3 place = place("p4");
        SessionManager.getInstance().setCurrentPlace(place);
        boolean[] manual = new boolean[1];
        ValidateGeofencingUseCase.GeofenceListener listener = new ValidateGeofencingUseCase.GeofenceListener() {
            @Override public void onCheckedIn() { }
            @Override public void onManualCheckIn() { manual[0] = true; }
            @Override public void onStillInsideGeofence(android.location.Location location) { }
        };
        // A single 204 is queued for the one check-out expected from the far fix; the near fix
        // must send nothing.
        server.enqueue(new MockResponse().setResponseCode(204));

        // Saving the fence and both validations touch Room, so they run off the main thread.
        offMainThread(() -> {
            CheckOutGeofenceUseCase.getInstance().saveCheckOutGeofence(place);
            // About 100 m away: still at the place, nothing is sent.
            new ValidateGeofencingUseCase(at(40.4177, -3.7038), listener).subscribe();
        });
        // The near fix differs only in latitude, by 0.0009 degrees, which at about 111 km per
        // degree is well inside the 600 m fence; the listener is still told of a manual check-in.
        assertTrue(manual[0]);
        // A one-second wait that returns no request shows that the near fix sent nothing.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));

        // About 1.1 km away: the user is checked out on the server.
        offMainThread(() -> new ValidateGeofencingUseCase(at(40.4268, -3.7038), listener).subscribe());
        // 0.01 degrees of latitude lies past the 600 m fence, so this consumes the check-out
        // request queued above.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("DELETE", request.getMethod());
        assertEquals("p4", request.getHeader("Place"));
    }
}
