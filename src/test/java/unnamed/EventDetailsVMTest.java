/*
 * Checks that an event's user-detail response, fetched through EventIdSingle and turned into a
 * view model by EventDetailsVM.Companion.create, gives the texts and visibility flags the details
 * screen reads. One MockWebServer serves the whole class, and each test queues exactly one
 * response before it fetches. setUp points the app's base URL at that server, so every request
 * lands there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An event's details screen data: the user's details of the event (GET
 * v1/places/events/{id}/userdetail) become the texts and flags the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsVMTest {

    /**
     * Shared by both tests and started once; its default queue hands out the enqueued responses in
     * order, one for each request.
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
        // The /api/ prefix is part of the base URL, which is why the expected request path begins
        // with /api/.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void anAttendingUsersEventShowsPriceCountsAndTheQrCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"e1\",\"title\":\"Jazz night\","
                + "\"description\":\"Live jazz\",\"eventUrl\":\"\",\"usersCount\":5,\"commentsCount\":3,"
                + "\"userStatus\":\"ATTENDING\",\"confirmAttendOnGarvenex\":true,\"canEdit\":false,"
                + "\"validFrom\":\"20250105\",\"validTo\":\"20250105\",\"startTime\":\"20:00:00\",\"endTime\":\"23:00:00\","
                + "\"createdBy\":{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"},"
                + "\"price\":12,\"currency\":{\"code\":\"usd\",\"zeroDecimals\":true},"
                + "\"pictures\":[{\"id\":\"p1\",\"url\":\"https://img/p1.jpg\",\"width\":10,\"height\":10,\"aspectRatio\":1.0,\"contentType\":\"image\"},"
                + "{\"id\":\"p2\",\"url\":\"https://img/p2.jpg\",\"width\":10,\"height\":10,\"aspectRatio\":1.0,\"contentType\":\"image\"}],"
                + "\"primaryContent\":{\"id\":\"p2\"}}}"));

        // blockingGet waits for the response, so the request has already been recorded when
        // takeRequest runs below.
        EventDetailsDto dto = new EventIdSingle("e1").blockingGet();
        EventDetailsVM vm = EventDetailsVM.Companion.create(dto);

        // Only this test takes requests from the server, and both tests ask for the same
        // userdetail path of e1, so this check holds whichever test runs first.
        assertEquals("/api/v1/places/events/e1/userdetail", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals("Jazz night", vm.getTitle());
        // The lower-case currency code "usd" with price 12 is expected to show as "USD 12".
        assertEquals("USD 12", vm.getCost());
        assertEquals("Attending", vm.getAttendingText());
        // usersCount 5 is expected as the two-digit text "05", and commentsCount 3 as "3
        // comments".
        assertEquals("05", vm.getUsersCount());
        assertEquals("3 comments", vm.getCommentsCount());
        assertEquals("Happening now", vm.happeningNowOrStartDateTime);
        assertTrue(vm.isQrCodeVisible());
        assertTrue(vm.isCancelAttendanceVisible());
        assertFalse(vm.isInterestedInEventVisible());
        assertFalse(vm.isOnlineUrlVisible());
        // The primary picture is marked, and the carousel starts at the first picture.
        assertTrue(vm.pictures.get(1).isPrimary());
        // primaryContent names p2, the second of the two pictures, so index 1 is the primary one
        // checked above.
        assertEquals(2, vm.getImages().size());
        assertTrue(vm.getCarouselVMS().get(0).isSelected());
    }

    @Test
    public void theOrganizerShowsWithFirstAndLastName() throws Exception {
        // Leaves out pictures, currency, eventUrl and canEdit, and sets price to 0; the view model
        // is still expected to be built.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"e1\",\"title\":\"Jazz night\","
                + "\"description\":\"Live jazz\",\"usersCount\":5,\"commentsCount\":3,"
                + "\"userStatus\":\"INTERESTED\",\"confirmAttendOnGarvenex\":true,"
                + "\"validFrom\":\"20250105\",\"validTo\":\"20250105\",\"startTime\":\"20:00:00\",\"endTime\":\"23:00:00\","
                + "\"createdBy\":{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"},\"price\":0}}"));

        EventDetailsVM vm = EventDetailsVM.Companion.create(new EventIdSingle("e1").blockingGet());

        assertEquals("Ann Lee", vm.getEventOrganizer());
    }
}
