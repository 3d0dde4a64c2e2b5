/*
 * Runs CachedItemsBuilder against a real Room database on a worker thread. The test stores the
 * current user and a cached friendship with Eva, then builds rows for Eva, a person without an id
 * and Luis. It then caches a friendship for Luis and builds again with the same builder. The first
 * build must skip the id-less person and leave Luis with no relation, and the second must pick up
 * Luis's new relation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * CachedItemsBuilder makes a contact row per person with an id, with the user's stored friendship
 * with them; a person with no friendship yet is looked up again on the next build.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedItemsBuilderTest {

    /**
     * Every person shares the last name Gil, so only the id and first name tell them apart.
     */
    private static Person person(String id, String name) {
        Person person = new Person();
        person.setId(id);
        person.setName(name);
        person.setLastName("Gil");
        return person;
    }

    private static FriendRelation relation(Person friend) {
        FriendRelation relation = new FriendRelation();
        relation.setFriend(friend);
        // The Eva row must carry back this "conf" status through its photo field.
        relation.setStatus("conf");
        return relation;
    }

    @Test
    public void rowsCarryTheStoredFriendshipAndAMissIsNotKept() throws Throwable {
        Person me = person("me", "Ana");
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        Person eva = person("f1", "Eva");
        Person noId = person(null, "Nobody");
        Person luis = person("f2", "Luis");

        AtomicReference<List<ContactEntry>> first = new AtomicReference<>();
        AtomicReference<List<ContactEntry>> second = new AtomicReference<>();
        // A one-element array lets the lambda hand back a failure; join() makes the worker's
        // writes visible to the test thread.
        Throwable[] failure = new Throwable[1];
        // Room refuses the main thread.
        Thread worker = new Thread(() -> {
            try {
                DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication()).getUserDao().insertUser(new UserProfile(me));
                ProfileRepository.INSTANCE.setCurrentPerson(me);
                new FriendRepository().getRelationshipCache().saveRelationships(Collections.singletonList(relation(eva)));
                CachedItemsBuilder builder = new CachedItemsBuilder();
                // The same builder is reused for the second build, so a miss it remembered from
                // here would show up there.
                first.set(builder.createItems(Arrays.asList(eva, noId, luis)));
                new FriendRepository().getRelationshipCache().saveRelationships(Collections.singletonList(relation(luis)));
                second.set(builder.createItems(Collections.singletonList(luis)));
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        // Rethrowing makes the worker's own error fail the test, instead of a later null from
        // first.get().
        if (failure[0] != null) throw failure[0];

        // Three people go in and two rows come out, because the person without an id is skipped.
        assertEquals(2, first.get().size());
        ContactEntry evaRow = first.get().get(0);
        assertEquals("f1", evaRow.getUser().getId());
        assertEquals("conf", evaRow.photo.getStatus());
        assertNull(evaRow.status);
        assertEquals(ContactSource.DEFAULT, evaRow.source);
        // The second row is Luis, who has no stored relation yet.
        assertNull(first.get().get(1).photo);
        assertEquals("Luis", second.get().get(0).photo.getFriend().getName());
    }
}
