/*
 * Checks the two booking view models against a MockWebServer. Each model pushes Resource values
 * into LiveData, which the test collects with observeForever. It then idles the main looper until
 * a Success or Failure arrives, and checks both the recorded request and the loaded element. The
 * available dates model gets the party size in the query string, and the reservation model gets
 * date, party size and interval in the POST body.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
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
 * Booking a place in a line for a later time (the queue screens' date and time pickers): the days
 * a line can still be booked on for a party, and the free slots of one day.
 */
@RunWith(RobolectricTestRunner.class)
public class LineBookingViewModelsTest {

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
    }

    /**
     * Runs pending main-looper tasks, then sleeps 10 ms, so results posted from background work
     * reach the observers. After 500 rounds it returns without signalling, and the assertions that
     * follow decide the test.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns the element of the first Success among the observed values, or null when none
     * arrived, in which case the callers' size checks throw.
     */
    private static <T> T success(List<Resource<T>> values) {
        for (Resource<T> value : values) {
            if (value instanceof Resource.Success) {
                return ((Resource.Success<T>) value).getElement();
            }
        }
        return null;
    }

    /**
     * True once any Success or Failure has been observed; Loading values alone keep the polling
     * going.
     */
    private static boolean ended(List<? extends Resource<?>> values) {
        for (Resource<?> value : values) {
            if (value instanceof Resource.Success || value instanceof Resource.Failure) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theBookableDaysOfALineForAPartyComeAsDays() throws Exception {
        // Two available dates in a single page marked noMoreData; only this one response is
        // queued.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"availableDates\":[{\"date\":\"20200102\"},"
                + "{\"date\":\"20200103\"}],\"nextPage\":2,\"noMoreData\":true}}"));
        AvailableDatesViewModel viewModel = new AvailableDatesViewModel("br-1", "line-1");
        List<Resource<List<Long>>> days = new ArrayList<>();
        viewModel.getAvailableDates().observeForever(days::add);

        // 3 is sent as the partySize query parameter, as the path assertion below checks.
        viewModel.loadNextPage(3);
        idleUntil(() -> ended(days));

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The expected path starts at /v1, not under the base url's /api/ segment.
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/lines/branch/br-1/line/line-1/availabledates?"));
        assertTrue(request.getPath(), request.getPath().contains("partySize=3"));
        List<Long> loaded = success(days);
        assertEquals(days.toString(), 2, loaded.size());
        // Each date string becomes one Long in the list; this is the value for the first,
        // "20200102".
        assertEquals(Long.valueOf(1577923200000L), loaded.get(0));
    }

    @Test
    public void theFreeSlotsOfADayComeAsTimeRanges() throws Exception {
        // One slot whose endTime is 900000 ms, 15 minutes, after its startTime, matching the
        // 15-minute interval requested below.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"intervals\":[{\"total\":4,\"available\":2,"
                + "\"startTime\":1577955600000,\"endTime\":1577956500000,\"used\":2,\"placeTimeZone\":\"UTC\"}],"
                + "\"nextPage\":2,\"noMoreData\":true}}"));
        // Takes the line id first and the branch id second, the reverse of
        // AvailableDatesViewModel, yet the path still has the branch before the line.
        ReservationViewModel viewModel = new ReservationViewModel("line-1", "br-1");
        List<Resource<List<IntervalVM>>> slots = new ArrayList<>();
        viewModel.getIntervals().observeForever(slots::add);

        // Date, party size 2 and interval 15 go in the POST body, not the query string, as the
        // body assertion checks.
        viewModel.loadIntervals("20200102", 2, 15);
        idleUntil(() -> ended(slots));

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/lines/branch/br-1/line/line-1/slotinterval?"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"date\":\"20200102\"") && body.contains("\"partySize\":2") && body.contains("\"interval\":15"));
        List<IntervalVM> loaded = success(slots);
        assertEquals(slots.toString(), 1, loaded.size());
        assertEquals(1577955600000L, loaded.get(0).getIntervalDateTime());
        // The range text keeps a trailing space after the end time, and the assertion expects it
        // exactly.
        assertEquals("09:00 AM - 09:15 AM ", loaded.get(0).getIntervalRangeText());
    }
}
