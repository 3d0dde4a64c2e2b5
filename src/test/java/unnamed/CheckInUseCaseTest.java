/*
 * Tests CheckInUseCase.checkIn against a local MockWebServer set as the app's base URL. One test
 * answers with a 201 and the place's entity, the other with a 400 and an error body. Each test
 * enqueues one response and blocks on the call, scheduled on the io scheduler. It then inspects
 * the recorded request, the returned place or the error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/**
 * Checking in at a place (SubPlacesViewModel's check-in): the place's id goes to v2/places/checkin/
 * and the place comes back with the server's counts; a refused check-in ends in an error.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInUseCaseTest {

    /**
     * Started once for both tests, so requests left over from one test must be drained before the
     * next.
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
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        // The base URL ends in /api/, which is why the expected request path begins with it.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drains requests recorded by an earlier test, so takeRequest below returns only this
        // test's request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    private static Place3 place() {
        Place3 place = new Place3();
        place.setId("p1");
        place.setLocation(new GeoPointDto(40.4, -3.7));
        return place;
    }

    @Test
    public void anAcceptedCheckInAnswersThePlaceWithItsCounts() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201)
                .setBody("{\"entity\":{\"id\":\"p1\",\"quantityFemale\":3,\"quantityMale\":4}}"));

        Place3 checkedIn = CheckInUseCase.Companion.checkIn(place())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v2/places/checkin/", request.getPath());
        // The body is a JSON array holding only the place id.
        assertEquals("[\"p1\"]", request.getBody().readUtf8());
        assertEquals("p1", checkedIn.getId());
        // The counts come from the reply; the place that was sent had none set.
        assertEquals(3, checkedIn.getQuantityFemale());
    }

    @Test
    public void aRefusedCheckInEndsInAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":400,\"message\":\"too far\"}"));

        Throwable error = CheckInUseCase.Companion.checkIn(place()).ignoreElement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();

        assertNotNull(error);
        // A 400 reply surfaces as an IllegalStateException.
        assertTrue(error instanceof IllegalStateException);
    }
}
