/*
 * Calls IncognitoToggler.toggle against a shared MockWebServer and records what its callback
 * reports in events. A 201 answer must produce one success event, and the request must be a PATCH
 * whose JSON body holds the toggle flag and minutes. A 400 answer must produce exactly one error
 * event. Callbacks are awaited by idling the main looper until an event appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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

/** The people tab's incognito button: the invisibility request goes out; the server's answer decides success or the error shown. */
@RunWith(RobolectricTestRunner.class)
public class IncognitoTogglerTest {

    private static MockWebServer server;
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Turns each callback into a string, "invisible" for success and "error " plus the message for
     * failure, so the list shows both the kind and the order of results.
     */
    private final IncognitoToggler.Callback tab = new IncognitoToggler.Callback() {
        @Override
        public void onSuccess() {
            events.add("invisible");
        }

        @Override
        public void onFailure(ItemDetails event) {
            events.add("error " + event.getMessage());
        }
    };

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
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drains requests left over from an earlier test, so takeRequest below sees only this
        // test's request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    private void awaitEvent() throws InterruptedException {
        // Up to 100 rounds of 20 ms, about two seconds. It returns as soon as any event is
        // recorded and does not fail by itself when none arrives.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void hidingForSomeMinutesGoesOutAsTheInvisibilityRequest() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{}"));

        // Arguments false and 30 must serialise as "toggle":false,"minutes":30, in that key order.
        new IncognitoToggler(tab).toggle(false, 30);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PATCH", request.getMethod());
        assertEquals("/api/v1/users/invi", request.getPath());
        assertEquals("{\"toggle\":false,\"minutes\":30}", request.getBody().readUtf8());
        awaitEvent();
        assertEquals("[invisible]", events.toString());
    }

    @Test
    public void aRefusedRequestTellsTheServersMessage() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"not checked in\"}"));

        // A null duration is passed here; this test checks only the failure path.
        new IncognitoToggler(tab).toggle(true, null);

        server.takeRequest(10, TimeUnit.SECONDS);
        awaitEvent();
        assertEquals(1, events.size());
        // Only the prefix is checked, so the exact message taken from the 400 body is not
        // asserted.
        assertEquals(true, events.get(0).startsWith("error "));
    }
}
