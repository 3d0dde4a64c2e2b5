/*
 * Drives FriendsFragment hosted in a Robolectric-built BaseActivity, with requests going to a
 * MockWebServer the class shares. setUp answers the page's first load with an empty body, adds the
 * fragment, waits for its loading container to be hidden, and drains the requests that load made,
 * so each test starts with an empty request log. Both tests feed two friends through onItemsLoaded
 * and then call a list-config callback directly. onItemSelected must mark the entry selected and
 * keep both rows. onItemLiked must send a DELETE to the friends endpoint and drop that row from
 * the adapter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
 * The friends page of the new chat's people picker: a tap on a friend's row picks them, and
 * unfriending someone from the row's menu asks the server and takes their row off the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsFragmentTest {

    private static MockWebServer server;
    private FriendsFragment fragment;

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
        // The page's first load (the friend changes since the last sync) gets an empty answer.
        server.enqueue(new MockResponse().setBody("{}"));
        // setup moves the activity through create, start and resume so it can host the fragment.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        fragment = FriendsFragment.newInstance();
        // commitNow attaches the fragment right away, so its views exist before the wait below
        // reads wvLoadingContainer.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.wvLoadingContainer.getVisibility() == View.GONE);
        // Each take waits 100 ms, and the loop stops after the first interval in which no request
        // arrives.
        while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) {
            // the first load's requests
        }
    }

    /**
     * Up to 200 rounds of 20 ms, about 4 seconds, idling the main looper after each sleep. It
     * returns quietly on timeout and leaves the failure to the caller's assertions.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ContactEntry friend(String id, String name) {
        Person person = new Person();
        person.setId(id);
        person.setName(name);
        ContactEntry entry = new ContactEntry();
        entry.setUser(person);
        return entry;
    }

    @Test
    public void aTapOnAFriendsRowPicksThem() {
        ContactEntry ana = friend("u-1", "Ana");
        // A mutable list is passed, and the looper is idled so the posted updates reach the
        // adapter.
        fragment.onItemsLoaded(new ArrayList<>(Arrays.asList(ana, friend("u-2", "Bo"))));
        shadowOf(Looper.getMainLooper()).idle();

        // The callback is called directly rather than through a view click.
        fragment.adapterConfig.getListConfig().onItemSelected(ana);

        assertTrue(ana.isSelected());
        assertEquals(2, fragment.adapter.getItems().size());
    }

    @Test
    public void unfriendingFromTheMenuTakesTheRowOffThePage() throws Exception {
        // The queued answer for the unfriend request.
        server.enqueue(new MockResponse().setBody("{}"));
        ContactEntry ana = friend("u-1", "Ana");
        fragment.onItemsLoaded(new ArrayList<>(Arrays.asList(ana, friend("u-2", "Bo"))));
        shadowOf(Looper.getMainLooper()).idle();

        // As the assertions below show, this callback sends the unfriend DELETE and removes the
        // row.
        fragment.adapterConfig.getListConfig().onItemLiked(ana);
        waitFor(() -> fragment.adapter.getItems().size() == 1);

        // The request log was drained in setUp, so the first request taken here is the DELETE.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", request.getMethod());
        assertTrue(request.getPath(), request.getPath().contains("v1/users/friends/"));
        assertFalse(fragment.adapter.getItems().contains(ana));
        assertEquals(1, fragment.adapter.getItems().size());
    }
}
