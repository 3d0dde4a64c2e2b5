/*
 * Runs SocialAccountLinker.linkAccounts against a MockWebServer started per test, with a
 * ContentProvider registered under the contacts authority so the address book holds two phone
 * contacts. Each test sets the current person in ProfileRepository, builds a BaseActivity and
 * subscribes a TestObserver. It then pumps the main looper until the Completable completes or
 * fails. The first test expects, in order, a PATCH that unlinks msft and a POST of the address
 * book with source ab. The second expects no request at all when the contacts permission is denied
 * and no extra id is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The contacts sync (the contacts screens' sync button): the address book's contacts go to the
 * server, a linked source whose account is not signed in is unlinked first.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialAccountLinkerTest {

    /** The device's address book with two entries, each with a phone number. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever its uri or selection, returns the same two rows over the
            // caller's projection; MatrixCursor needs that projection to have exactly four columns
            // for these rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {1, "Eva Gil", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "600111222"});
            cursor.addRow(new Object[] {2, "Luis Paz", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "600333444"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query returns data; getType and the write methods return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A new server per test, shut down in tearDown, so the request count starts at zero each time.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // READ_CONTACTS is granted for every test here; the second test denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers AddressBook under the contacts authority, so queries to ContactsContract uris
        // reach it.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theAddressBookIsSentAndANotSignedInMicrosoftAccountIsUnlinkedFirst() throws Exception {
        Person user = new Person();
        user.setId("me");
        // The id set through setMicrosoftId is what the test expects to trigger the unlink before
        // the contacts upload.
        user.setMicrosoftId("ms-1");
        ProfileRepository.INSTANCE.setCurrentPerson(user);
        // Responses are served in order: 204 for the unlink, then an empty JSON object for the
        // contacts upload.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setBody("{}"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        TestObserver<Void> sync = SocialAccountLinker.INSTANCE.linkAccounts(activity).test();
        // Up to 250 rounds of a 20 ms sleep and a looper idle, about five seconds, ending early
        // once the observer has completed or errored.
        for (int i = 0; i < 250 && sync.completions() == 0 && sync.errorCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        sync.assertComplete();

        RecordedRequest unlink = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PATCH", unlink.getMethod());
        assertTrue(unlink.getPath(), unlink.getPath().endsWith("v1/users/unlink"));
        // The unlink body is a JSON array of source keys, here just msft.
        assertEquals("[\"msft\"]", unlink.getBody().readUtf8());
        RecordedRequest contacts = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", contacts.getMethod());
        assertTrue(contacts.getPath(), contacts.getPath().endsWith("v1/users/socialfriends"));
        String body = contacts.getBody().readUtf8();
        // Only the source value is checked, not the contacts themselves.
        assertTrue(body, body.contains("\"source\":\"ab\""));
    }

    @Test
    public void withoutTheContactsPermissionAndNoLinkedSourceNothingIsSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        Person user = new Person();
        user.setId("me");
        ProfileRepository.INSTANCE.setCurrentPerson(user);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        TestObserver<Void> sync = SocialAccountLinker.INSTANCE.linkAccounts(activity).test();
        for (int i = 0; i < 250 && sync.completions() == 0 && sync.errorCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        sync.assertComplete();
        // getRequestCount counts every request this server received, so zero means the sync
        // completed without any network call.
        assertEquals(0, server.getRequestCount());
    }
}
