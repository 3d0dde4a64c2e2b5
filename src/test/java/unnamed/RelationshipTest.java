/*
 * Converts an API FriendRelation into a stored Relationship row for a given user, and checks how
 * the sources are encoded. SourceConverter.toList turns the stored string back into the same list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A friend relation from the API is stored with its sources as a JSON list of their codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelationshipTest {

    /**
     * Builds a confirmed relation with the friend "friend-1" and the given sources, in a mutable
     * list.
     */
    private static FriendRelation relation(SocialSource... sources) {
        Person friend = new Person();
        friend.setId("friend-1");
        FriendRelation relation = new FriendRelation();
        relation.setFriend(friend);
        relation.setStatus("conf");
        relation.setSources(new ArrayList<>(Arrays.asList(sources)));
        return relation;
    }

    @Test
    public void storesTheSourcesAsTheirCodes() {
        Relationship row = new Relationship(relation(SocialSource.FACEBOOK, SocialSource.GARVENEX), "me");

        assertEquals("me", row.getUserId());
        assertEquals("friend-1", row.getFriendId());
        // Each source becomes its code, in list order, inside a JSON string array.
        assertEquals("[\"fb\",\"wf\"]", row.getSources());
        assertEquals(Arrays.asList(SocialSource.FACEBOOK, SocialSource.GARVENEX),
                SourceConverter.toList(row.getSources()));
    }

    @Test
    public void noSourcesIsTheEmptyListTheFriendsQuerySkips() {
        // With no sources the row stores "[]". The DAO test shows that such a row is left out of
        // the friends list.
        assertEquals("[]", new Relationship(relation(), "me").getSources());
    }
}
