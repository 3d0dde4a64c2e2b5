/*
 * Tests BlockedUsersPresenterImpl with a fake view and one MockWebServer that all tests share. The
 * fake view writes "show [names]" and "closed" into an events list, and the tests check that list
 * and the requests the server recorded. setUp points the app's base URL at the server and drains
 * any requests left over, so that each test's takeRequest calls see only its own traffic. The
 * close after blocking happens asynchronously, so awaitClosed pumps the main looper until it
 * arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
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
 * The "add blocked users" screen's presenter: the picked friends are blocked, one request each,
 * before the screen closes; with none picked it closes at once; the search narrows the friends by
 * name.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedUsersPresenterImplTest {

    /**
     * Started once for the class and shared by every test, which is why setUp has to drain earlier
     * requests.
     */
    private static MockWebServer server;
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Only showUsers and closeScreen leave a trace; the other view calls are accepted and ignored.
     */
    private final BlockedUsersView view = new BlockedUsersView() {
        @Override
        public void showUsers(List<ContactEntry> users) {
            // Records full names, for example "show [Ana Ruiz, Bo Lind]", so a test can compare
            // the shown list as one string.
            List<String> names = new ArrayList<>();
            for (ContactEntry entry : users) {
                names.add(entry.getUser().getFullName());
            }
            events.add("show " + names);
        }

        @Override
        public void setButtonsVisible(boolean isVisible) {
        }

        @Override
        public void setListLayoutParams(ViewGroup.LayoutParams params) {
        }

        @Override
        public void closeScreen() {
            events.add("closed");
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
        // takeRequest returns null once nothing arrives within 10 ms, which ends the drain.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    private static ContactEntry friend(String id, String name, String lastName) {
        Person person = new Person();
        person.setId(id);
        person.setName(name);
        person.setLastName(lastName);
        ContactEntry entry = new ContactEntry();
        entry.setUser(person);
        return entry;
    }

    private void awaitClosed() throws InterruptedException {
        // Polls up to 500 times at 10 ms each, about 5 seconds in all. On timeout it returns
        // without failing, so the assertions that follow report the problem.
        for (int i = 0; i < 500 && !events.contains("closed"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void thePickedFriendsAreBlockedBeforeTheScreenCloses() throws Exception {
        // One queued 204 for each picked friend, because each friend gets its own request.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(204));
        BlockedUsersPresenterImpl presenter = new BlockedUsersPresenterImpl(view);
        presenter.getSelectedUsers().add(friend("u1", "Ana", "Ruiz"));
        presenter.getSelectedUsers().add(friend("u2", "Bo", "Lind"));

        presenter.confirmSelection();
        awaitClosed();

        // The server hands back requests in arrival order, so first and second correspond to u1
        // and u2.
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        RecordedRequest second = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", first.getMethod());
        assertEquals("/api/v1/users/blocked", first.getPath());
        // The friend's person id is sent as userServerId in the JSON body.
        assertTrue(first.getBody().readUtf8().contains("\"userServerId\":\"u1\""));
        assertTrue(second.getBody().readUtf8().contains("\"userServerId\":\"u2\""));
        // Exactly "[closed]" also proves that showUsers was never called along the way.
        assertEquals("[closed]", events.toString());
    }

    @Test
    public void withNobodyPickedTheScreenClosesWithoutARequest() throws Exception {
        // There is no awaitClosed here, so with an empty selection the close must happen
        // synchronously.
        new BlockedUsersPresenterImpl(view).confirmSelection();

        assertEquals("[closed]", events.toString());
        // Waits 100 ms for a request; null means none was sent.
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS));
    }

    @Test
    public void theSearchKeepsTheFriendsWhoseNameHoldsTheText() {
        List<ContactEntry> friends = Arrays.asList(friend("u1", "Ana", "Ruiz"), friend("u2", "Bo", "Lind"),
                friend("u3", "Juana", "Paz"));

        // "ANA" keeps Ana Ruiz and Juana Paz but drops Bo Lind, so matching ignores case and finds
        // the text anywhere in the name.
        assertEquals(2, BlockedUsersPresenterImpl.filter(friends, "ANA").size());
        // A query of a single space keeps all three friends.
        assertEquals(3, BlockedUsersPresenterImpl.filter(friends, " ").size());
    }
}
