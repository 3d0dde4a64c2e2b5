/*
 * Runs ContactsActivity against one MockWebServer shared by the class. The friends/wrapper path
 * answers with the first sync unless the request carries the first sync's timestamp, in which case
 * it gets a later sync holding a third friend. setUp points the API at the server and saves the
 * signed-in user in the local cache before each test. The tests poll the main looper until rows
 * appear, then pull recorded requests to check that accepting a request posts to v1/users/friends
 * and that the sync button posts the device contacts' names and numbers.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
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
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.ContactEntry;
import unnamed.ClientProvider;
import unnamed.MyPreferencesDto;
import unnamed.PeopleAdapter;
import unnamed.Person;
import unnamed.ProfileRepository;
import unnamed.SocialAccountLinkerTest;

/**
 * The contacts screen (the settings tab's contacts entry): the friends and the friend requests from
 * the server, a request accepted from its row, a later sync, and the device's contacts sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /**
     * Each entry ends in a comma so entries can be joined; format fills the id and first name, and
     * the last name is always Gil.
     */
    private static final String FRIEND = "{\"status\":\"conf\",\"sources\":[\"wf\"],\"friend\":{\"id\":\"%s\",\"firstName\":\"%s\",\"lastName\":\"Gil\"}},";
    private static final String REQUEST = "{\"status\":\"pend\",\"requestedBy\":{\"id\":\"p1\"},\"friend\":{\"id\":\"p1\",\"firstName\":\"Pia\",\"lastName\":\"Sol\"}},";
    /** The first sync: two friends and a request; a sync since its time adds a third friend. */
    private static final String FIRST = "{\"timestamp\":1700000000000,\"entity\":[" + String.format(FRIEND, "f1", "Eva")
            + String.format(FRIEND, "f2", "Ana") + REQUEST.replaceAll(",$", "]}");
    /**
     * The last entry's trailing comma becomes the array and object closing through the ",$"
     * pattern. SINCE holds no request, so p1 seen after it shows earlier rows are kept.
     */
    private static final String SINCE = "{\"timestamp\":1700000500000,\"entity\":[" + String.format(FRIEND, "f1", "Eva")
            + String.format(FRIEND, "f2", "Ana") + String.format(FRIEND, "f3", "Luz").replaceAll(",$", "]}");

    /**
     * Static, so one server serves every test and both activity builds; it starts once before the
     * class and shuts down after it.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A request carrying the first sync's timestamp gets SINCE, any other sync gets
                // FIRST, so a first open and a later open see different data.
                if (request.getPath().contains("friends/wrapper")) {
                    return new MockResponse().setBody(request.getPath().contains("=1700000000000") ? SINCE : FIRST);
                }
                // The friends POST gets 201 and every other call 200, each with an empty entity.
                return new MockResponse().setResponseCode(request.getPath().endsWith("v1/users/friends") ? 201 : 200).setBody("{\"entity\":{}}");
            }
        });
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
        Person me = new Person();
        me.setId("me");
        me.setName("Ana");
        me.setLastName("Ruiz");
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        AppPreferences.INSTANCE.setUserId("me");
        ProfileRepository.INSTANCE.setCurrentPerson(me);
        // The cache write runs on its own thread, and join makes it finish before any activity is
        // built.
        Thread store = new Thread(() -> ClientProvider.getClient().getUserCache().saveUser(me));
        store.start();
        store.join();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 turns of 10 ms (about 10 seconds), then gives up silently and leaves the
        // failure to the next assertion.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Takes recorded requests in arrival order, idling the looper between waits, and skips any
     * whose method or path ending differ. A skipped request is consumed and cannot be taken again.
     * Returns null after about 1000 waits of 10 ms.
     */
    private RecordedRequest request(String method, String pathEnd) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && request.getMethod().equals(method) && request.getPath().endsWith(pathEnd)) {
                return request;
            }
        }
        return null;
    }

    /**
     * Matches on userId alone, so row order and row type do not matter.
     */
    private static boolean lists(List<ContactEntry> rows, String userId) {
        return rows.stream().anyMatch(row -> userId.equals(row.userId()));
    }

    @Test
    public void listsTheFriendsAndTheRequestAcceptedFromItsRowAndSyncsAgain() throws Exception {
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_vw_friends);
        List<ContactEntry> rows = ((PeopleAdapter) list.getAdapter()).getItems();
        waitFor(() -> rows.size() == 3);
        assertTrue(lists(rows, "f1") && lists(rows, "f2"));

        // The request comes first, after the two invitation rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Adapter position 2 is the first entry of rows because the two invitation rows come
        // before it, so rows.get(0) must be the request p1.
        RecyclerView.ViewHolder requestRow = list.findViewHolderForAdapterPosition(2);
        assertEquals("p1", rows.get(0).userId());
        requestRow.itemView.findViewById(R.id.btn_accept).performClick();
        // Accepting from the row must post to the friends endpoint, which the dispatcher answers
        // with 201.
        assertNotNull(request("POST", "/api/v1/users/friends"));

        // Opened again, the screen asks for what changed since the first sync and keeps it.
        ContactsActivity again = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // This second screen sends the stored timestamp and gets SINCE; f3 comes only from that
        // body, and p1 only from the first one.
        List<ContactEntry> later = ((PeopleAdapter) ((RecyclerView) again.findViewById(R.id.rec_vw_friends)).getAdapter()).getItems();
        waitFor(() -> lists(later, "f3"));
        assertTrue(lists(later, "f3") && lists(later, "p1"));
    }

    @Test
    public void theSyncButtonSendsTheNamesAndNumbersOfTheDeviceContacts() throws Exception {
        // Grants READ_CONTACTS and registers the address book provider under the contacts
        // authority, so the activity can read the device contacts whose names and numbers are
        // expected below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(SocialAccountLinkerTest.AddressBook.class, ContactsContract.AUTHORITY);
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();

        activity.findViewById(R.id.tog_btn_refresh).performClick();

        RecordedRequest sent = request("POST", "v1/users/socialfriends");
        assertNotNull(sent);
        String body = sent.getBody().readUtf8();
        // The body is the assertion message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"name\":\"Eva Gil\",\"phones\":[\"600111222\"]")
                && body.contains("\"name\":\"Luis Paz\",\"phones\":[\"600333444\"]"));
    }
}
