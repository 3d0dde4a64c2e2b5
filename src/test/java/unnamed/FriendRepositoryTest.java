/*
 * Checks that a relationship saved through FriendRepository's relationship cache can be read back
 * by the friend's id. First the current user is inserted as a UserProfile and set as the current
 * person. Then one relationship with status "conf" and friend f1 is saved. Looking up f1 must
 * return that status and the friend's name, and f2, which was never saved, must return null. All
 * the database work runs on a worker thread, and its results and any throwable are carried back to
 * the test thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The presenters look a person's friendship up through the graph's FriendRepository: what the
 * friends sync stored on the device is found by the friend's id.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRepositoryTest {

    @Test
    public void aStoredFriendshipIsFoundByTheFriendsId() throws Throwable {
        Person me = new Person();
        me.setId("me");
        me.setName("Ana");
        me.setLastName("Ruiz");
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        Person friend = new Person();
        friend.setId("f1");
        friend.setName("Eva");
        friend.setLastName("Gil");
        FriendRelation relation = new FriendRelation();
        relation.setFriend(friend);
        relation.setStatus("conf");

        AtomicReference<FriendRelation> found = new AtomicReference<>();
        AtomicReference<FriendRelation> unknown = new AtomicReference<>();
        // A one-element array lets the lambda record a failure, which is rethrown after join so
        // that errors on the worker fail the test.
        Throwable[] failure = new Throwable[1];
        // Room refuses the main thread.
        Thread worker = new Thread(() -> {
            try {
                // The user row is written before any relationships are saved.
                DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication()).getUserDao().insertUser(new UserProfile(me));
                ProfileRepository.INSTANCE.setCurrentPerson(me);
                new FriendRepository().getRelationshipCache().saveRelationships(Collections.singletonList(relation));
                // A separate FriendRepository is used for each call, so the lookup does not rely
                // on state held by the instance that saved the relationship.
                found.set(new FriendRepository().getRelationshipCache().findRelationship("f1"));
                unknown.set(new FriendRepository().getRelationshipCache().findRelationship("f2"));
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        // join makes the worker's writes to found, unknown and failure visible here.
        worker.join();
        if (failure[0] != null) throw failure[0];

        assertEquals("conf", found.get().getStatus());
        assertEquals("Eva", found.get().getFriend().getName());
        assertNull(unknown.get());
    }
}
