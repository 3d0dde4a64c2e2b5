/*
 * Tests BlockedUserRepository over an in-memory Room database that is rebuilt before each case and
 * closed after it, with main-thread queries allowed so calls run synchronously. A block is stored
 * together with its Person. The repository shares its FriendDao with the test, which can seed a
 * friend row before blocking. The cases check which flags survive a round trip, that deleting
 * removes the block, and that blocking someone stored as a friend keeps the block along with the
 * follow state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.garvenex.v2.databases.GarveNexDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device's blocked users: a block is kept with its user in the BlockedUser and Friend tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlockedUserRepositoryTest {
    private GarveNexDatabase db;
    private FriendDao friendDao;
    private BlockedUserRepository repository;

    @Before
    public void openDatabase() {
        // A fresh in-memory database for each case, so no rows carry over between cases.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GarveNexDatabase.class)
                .allowMainThreadQueries()
                .build();
        // Kept as a field so the test can insert a friend row directly.
        friendDao = new FriendDao(db);
        repository = new BlockedUserRepository(new BlockedUserDaoImpl(db), friendDao);
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    /**
     * Sets only receiveMessages and shareMedia, and leaves the other flags at their defaults.
     */
    private static BlockedUser block(String userId, String name) {
        Person user = new Person();
        user.setId(userId);
        user.setName(name);
        user.setLastName("Ruiz");
        BlockedUser blockedUser = new BlockedUser();
        blockedUser.setReceiveMessages(true);
        blockedUser.setShareMedia(true);
        blockedUser.setUserDTO(user);
        return blockedUser;
    }

    @Test
    public void aBlockIsReadBackWithItsUserAndUnblockingRemovesIt() {
        repository.blockUser(block("u1", "Ana"));

        BlockedUser stored = repository.getBlockedUser("u1");
        assertTrue(stored.getReceiveMessages());
        // The flags that were never set come back false.
        assertFalse(stored.getBeVisibleTo());
        assertFalse(stored.getReceiveMedia());
        assertTrue(stored.getShareMedia());
        assertEquals("u1", stored.getUserDTO().getId());
        assertEquals("Ana", stored.getUserDTO().getName());

        // Deletes by the stored object, after which neither a lookup by id nor the full list finds
        // it.
        repository.deleteBlockedUser(stored);

        assertNull(repository.getBlockedUser("u1"));
        assertTrue(repository.getAllBlockedUsers().isEmpty());
    }

    @Test
    public void blockingSomeoneAlreadyStoredAsAFriendStillKeepsTheBlock() {
        // u2 is already stored as a friend before being blocked.
        friendDao.insert(new Friend("u2", "Bea", "Ruiz", true, null));

        // Both users are blocked in one call.
        repository.blockUsers(java.util.Arrays.asList(block("u2", "Bea"), block("u3", "Carla")));

        // sortByName orders by name: Bea before Carla.
        List<BlockedUser> all = repository.sortByName(repository.getAllBlockedUsers());
        assertEquals(2, all.size());
        assertEquals("Bea", all.get(0).getUserDTO().getName());
        // Because u2 already has a friend row, the blocked user's Person reports them as already
        // followed.
        assertTrue(all.get(0).getUserDTO().isAlreadyFollowedThePerson());
        assertEquals("Carla", all.get(1).getUserDTO().getName());
    }
}
