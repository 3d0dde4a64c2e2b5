/*
 * Checks that UserRepositoryImpl writes single fields onto the signed-in user's row in the Room
 * database. setUp builds the repository from a Retrofit UserApi, the real database's UserDao and
 * the user id u7 in AppPreferences. Each test inserts a UserProfile, calls the setters on a worker
 * thread, then reads the row back through the DAO on another worker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryImplTest {

    /**
     * The DAO is used directly to seed and read back the row that the repository writes.
     */
    private UserDao userDao;
    private DataSyncApi repository;

    /** Room refuses the main thread; the callers keep the user's state from background work. */
    private static void offMainThread(Runnable body) throws Throwable {
        // A one-slot array lets the lambda hand its failure back to the test thread.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        // join waits for the worker, so its writes are done before the caller reads. The caught
        // throwable is rethrown, so assertion errors and database exceptions still fail the test.
        worker.join();
        if (failure[0] != null) throw failure[0];
    }

    @Before
    public void setUp() {
        // Retrofit only needs a well-formed base URL to build the API.
        UserApi api = new Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApi.class);
        userDao = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication()).getUserDao();
        repository = new UserRepositoryImpl(new ApiRepository(api), new UserApiClient(api), new LocalDataSource(userDao));
        // u7 is both the signed-in id and the id of the Person each test inserts, so the setters
        // find that row.
        AppPreferences.INSTANCE.setUserId("u7");
    }

    @Test
    public void theCheckedInPlaceAndWifiAreKeptOnTheSignedInUsersRow() throws Throwable {
        Person me = new Person();
        me.setId("u7");
        me.setName("Eva");
        me.setLastName("Sol");
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        offMainThread(() -> {
            userDao.insertUser(new UserProfile(me));
            // As AutoCheckInHelper does on a check-in and on a new Wi-Fi network.
            repository.setCheckedInPlaceId("place-9");
            // The SSID is written with its quotes; the later null must then replace it.
            repository.setLastConnectedSsid("\"Cafe\"");
            // As WifiNotificationHandler does on a check-out.
            repository.setLastConnectedSsid(null);
        });

        UserProfile[] row = new UserProfile[1];
        offMainThread(() -> row[0] = userDao.getUserWithRelations("u7").getUser());
        assertEquals("place-9", row[0].getLastCheckInPlaceId());
        // The null overwrote the earlier SSID instead of being skipped as missing.
        assertNull(row[0].getLastConnectedSsid());
        // The name from the insert survives the field writes, so only the targeted columns change.
        assertEquals("Eva", row[0].getName());
    }

    @Test
    public void aSyncTimeIsKeptForItsKindOnly() throws Throwable {
        Person me = new Person();
        me.setId("u7");
        me.setName("Eva");
        me.setLastName("Sol");
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        offMainThread(() -> {
            userDao.insertUser(new UserProfile(me));
            // As DatabaseQuery does once the friends list is stored.
            repository.setLastSync(SyncType.FRIENDS, 1234L);
            repository.setLastSync(SyncType.BLOCKED_USERS, 99L);
            // Writing FRIENDS a second time must keep the latest value, 5678, and leave
            // BLOCKED_USERS at 99.
            repository.setLastSync(SyncType.FRIENDS, 5678L);
        });

        SyncState[] syncs = new SyncState[1];
        offMainThread(() -> syncs[0] = userDao.getUserWithRelations("u7").getUser().getSyncs());
        assertEquals(5678L, syncs[0].lastFriendsSync);
        assertEquals(99L, syncs[0].lastBlockedSync);
        // The user-data sync was never set, so it stays at 0.
        assertEquals(0L, syncs[0].lastUserDataSync);
    }
}
