/*
 * Runs DatabaseQuery.blockingGet against a shared MockWebServer and checks its effects on the
 * local database and on FriendRepository's relationship cache. Room calls must leave the main
 * thread, so each test's work runs inside offMainThread, which rethrows any failure on the test
 * thread. The success test inserts the signed-in user's row, sets ProfileRepository's current
 * person and syncs from time 0. It then reads the friendship from the cache and the sync time from
 * the user's row. The failure test expects an exception and no cached friendship.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash's friends sync: the friendships since a time come from the server through the
 * graph's LazyRepositoryHolder, are kept on the device through FriendRepository's cache, and the
 * signed-in user's row records the sync time.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseQueryTest {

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

    /** Room refuses the main thread; the splash runs the query on the io pool. */
    private static void offMainThread(Runnable body) throws Throwable {
        // One-slot array because a lambda can only capture effectively final locals; the worker
        // writes the slot, and join makes that write visible here before it is read.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        // Rethrows whatever the worker threw, such as a failed Room call, so the test fails with
        // it instead of passing silently.
        if (failure[0] != null) throw failure[0];
    }

    @Test
    public void theSyncKeepsTheFriendshipsAndItsTime() throws Throwable {
        Person me = new Person();
        me.setId("me");
        me.setName("Ana");
        me.setLastName("Ruiz");
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        // Matches the Person id me, whose user row the sync time is read back from.
        AppPreferences.INSTANCE.setUserId("me");
        // One friendship with friend f1 and status conf; the timestamp is expected to end up as
        // the user's last friends sync.
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "{\"entity\":[{\"status\":\"conf\",\"friend\":{\"id\":\"f1\",\"firstName\":\"Eva\",\"lastName\":\"Gil\"}}],"
                        + "\"timestamp\":1700000000000}"));

        AtomicReference<List<? extends FriendRelation>> synced = new AtomicReference<>();
        AtomicReference<FriendRelation> stored = new AtomicReference<>();
        AtomicReference<ActionResult> row = new AtomicReference<>();
        offMainThread(() -> {
            // The user row is inserted before the sync so there is a row for the sync time to be
            // recorded in.
            DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication()).getUserDao().insertUser(new UserProfile(me));
            ProfileRepository.INSTANCE.setCurrentPerson(me);
            // Blocks this worker thread until the query emits the synced list or fails.
            synced.set(new DatabaseQuery(0L).blockingGet());
            stored.set(new FriendRepository().getRelationshipCache().findRelationship("f1"));
            row.set(DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication()).getUserDao().getUserWithRelations("me"));
        });

        assertEquals(1, synced.get().size());
        assertEquals("conf", stored.get().getStatus());
        assertEquals(1700000000000L, row.get().user.getSyncs().getLastFriendsSync());
    }

    @Test
    public void aFailedSyncStoresNothing() throws Throwable {
        // On this 500, blockingGet is expected to throw; the RuntimeException is caught so the
        // cache lookup below still runs.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":500}"));
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<FriendRelation> stored = new AtomicReference<>();
        offMainThread(() -> {
            try {
                new DatabaseQuery(0L).blockingGet();
            } catch (RuntimeException e) {
                error.set(e);
            }
            // f9 appears in no response, so a null here shows nothing was stored under it.
            stored.set(new FriendRepository().getRelationshipCache().findRelationship("f9"));
        });

        // The splash hears of the failure instead of getting an empty list.
        assertNotNull(error.get());
        assertNull(stored.get());
    }
}
