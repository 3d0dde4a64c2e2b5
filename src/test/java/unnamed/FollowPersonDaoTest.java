/*
 * Exercises FollowPersonDao against a fresh in-memory Room database for each test. A Friend row
 * for u1 is inserted with raw SQL, and a FollowPerson row pointing at u1 is registered. find must
 * return that row joined with the Friend row's name, and after unregister it must return null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.garvenex.v2.databases.GarveNexDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Followed people: register stores the follow row, unregister drops it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowPersonDaoTest {
    private GarveNexDatabase db;
    private FollowPersonDao dao;

    @Before
    public void openDatabase() {
        // In memory, so each test starts empty and close discards everything. Main-thread queries
        // are allowed because the DAO is called straight from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GarveNexDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = new FollowPersonDao(db);
        // The Friend row is written directly so that find has a user to join the follow row to.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Friend (userId, name, lastName, followingPerson) VALUES ('u1', 'Ann', 'Doe', 1)");
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void aRegisteredFollowIsFoundUntilItIsUnregistered() {
        dao.register(new FollowPerson(0, 1L, 2L, "u1"));

        // The result pairs the follow row with the matching Friend row, which is where the name
        // Ann comes from.
        FullFollowPerson found = dao.find("u1");
        assertEquals("u1", found.getFollowPerson().getUserId());
        assertEquals("Ann", found.getUser().getName());

        dao.unregister(found.getFollowPerson());
        assertNull(dao.find("u1"));
    }
}
