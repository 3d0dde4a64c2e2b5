/*
 * Runs RelationshipDaoImpl against a fresh in-memory Room database for each test. setUp stores the
 * user "me" and three Friend rows, f1 to f3. The tests then insert Relationship rows through the
 * DAO and read them back, either joined with both users or by user and friend.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.garvenex.v2.databases.GarveNexDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friends cache: relations are stored per user and friend, and the friends list is read back with them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelationshipDaoImplTest {
    private GarveNexDatabase db;
    private RelationshipDaoImpl dao;

    @Before
    public void openDatabase() {
        // In-memory, so nothing is kept between tests; allowMainThreadQueries lets the DAO be
        // called directly from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GarveNexDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = new RelationshipDaoImpl(db);
        Person me = new Person();
        me.setId("me");
        me.setName("Ana");
        me.setLastName("Ruiz");
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        db.getUserDao().insertUser(new UserProfile(me));
        for (String friend : Arrays.asList("f1", "f2", "f3")) {
            // Friend rows are written with raw SQL. The names "Name f1" and so on are what the
            // joined friends list returns.
            db.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO Friend (userId, name, lastName, followingPerson) VALUES (?, ?, ?, 0)",
                    new Object[]{friend, "Name " + friend, "Last"});
        }
    }

    @After
    public void closeDatabase() {
        // Closed after each test, which discards the in-memory data.
        db.close();
    }

    /**
     * Builds a row for user "me" with the given status, fixed values in the other columns, and the
     * sources encoded by SourceConverter.fromList. Passing no sources encodes an empty list.
     */
    private static Relationship relation(String friendId, String status, SocialSource... sources) {
        return new Relationship("me", friendId, "me", status, null, 1L, 2L,
                SourceConverter.fromList(Arrays.asList(sources)));
    }

    @Test
    public void friendsListHoldsConfirmedRelationsThatStillHaveASource() {
        // Of these three rows only f1 is both confirmed and holds a source: f2 has no sources and
        // f3 is pending.
        dao.insert(relation("f1", "conf", SocialSource.FACEBOOK));
        dao.insert(relation("f2", "conf"));
        dao.insert(relation("f3", "pend", SocialSource.GOOGLE));

        List<RelationshipWithUsers> friends = dao.getActiveRelationships("me");

        assertEquals(1, friends.size());
        assertEquals("f1", friends.get(0).getRelationship().getFriendId());
        assertEquals("Name f1", friends.get(0).getFriend().getName());
        assertEquals("Ana", friends.get(0).getUser().getName());
        // toApiModel decodes the stored sources back into enum values.
        assertEquals(Arrays.asList(SocialSource.FACEBOOK),
                friends.get(0).toApiModel().getSources());
    }

    @Test
    public void removingAFriendDeletesItsRelation() {
        dao.insert(relation("f1", "conf", SocialSource.FACEBOOK));

        // Deletes by friend id alone, with no user id given.
        dao.deleteByFriendId("f1");

        assertNull(dao.getRelationship("me", "f1"));
    }
}
