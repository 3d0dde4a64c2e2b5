/*
 * Drives one card fragment against a local mock web server. The test points the app's base URL at
 * the server, queues a 500 reply and taps the heart. It then checks that the button is disabled
 * while the like request is pending and is enabled again once the failure has been handled on the
 * main looper. The server is shared by the whole class, so each test first drains requests left by
 * earlier ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.android.databinding.PeopleAtPlacePopupItemBinding;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One card of the people-who-liked-me pop-up: a heart sent back goes to the server, and a refused
 * heart lets the user tap it again.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleWhoLikedMePopupItemFragmentTest {

    /** Stands where the pop-up's pager hosts its cards. */
    public static class Host extends AppCompatActivity implements PeopleWhoLikedMePopupItemFragment.PeopleWhoLikedMeListener {
        /**
         * Selections are ignored; the test only watches the heart button.
         */
        @Override
        public void onPersonSelected(String id) {
        }
    }

    /**
     * Shared by every test of the class: started once before them and shut down after them.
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
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Takes and drops requests recorded by earlier tests, waiting 10 ms each time until none
        // is left, so the takeRequest inside a test returns that test's own request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    @Test
    public void aRefusedHeartCanBeTappedAgain() throws Exception {
        // Queued before the tap, so the like request gets a 500, the refusal that must re-enable
        // the heart.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PeopleWhoLikedMePopupItemFragment fragment =
                PeopleWhoLikedMePopupItemFragment.Companion.newInstance(new PeopleWhoLikedMeVM("u1", "u1", "Ann", true, null, false, null, false, null, false, null, false,
                        0, false, 0, null, false));
        // commitNow runs the transaction at once, so the fragment's view and binding already exist
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PeopleAtPlacePopupItemBinding binding = fragment.getBinding();

        binding.imgVwHearth.performClick();
        // The heart is disabled right away, before any answer arrives, so it cannot be tapped
        // twice while the request is pending.
        assertFalse(binding.imgVwHearth.isEnabled());

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/users/likepeople/like", request.getPath());
        // The failure is delivered asynchronously, so this polls up to 300 times, 10 ms apart
        // (about 3 s), running posted main-looper tasks each round. On timeout it simply stops,
        // and the asserts below fail.
        for (int i = 0; i < 300 && !binding.imgVwHearth.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(binding.imgVwHearth.isEnabled());
        assertTrue(binding.imgVwHearth.isClickable());
    }
}
