/*
 * Tests saving blocked users through UserStore's database and reading them back with
 * BlockedUsersSingle, BlockedUserQuery and UserIdRequest, using blocking RxJava calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockedUsersSingleTest {

    /**
     * Builds the BlockedUser from a Person through UserMapper, then overrides its receive-messages
     * flag.
     */
    private static BlockedUser blocked(String id, String name, boolean receiveMessages) {
        Person person = new Person();
        person.setId(id);
        person.setName(name);
        person.setLastName("Doe");
        BlockedUser blockedUser = UserMapper.INSTANCE.map(person);
        blockedUser.setReceiveMessages(receiveMessages);
        return blockedUser;
    }

    @Test
    public void theStoredBlockedUsersAreLoadedWithTheirNames() {
        new UserStore().getDatabase().saveBlockedUsers(Arrays.asList(blocked("u1", "Ann", false), blocked("u2", "Bob", true)));

        List<? extends BlockedUser> users = new BlockedUsersSingle().blockingGet();

        assertEquals(2, users.size());
        // The order of the loaded list is not relied on, so Bob is picked out by his id.
        BlockedUser bob = users.get(0).getUserServerId().equals("u2") ? users.get(0) : users.get(1);
        assertEquals("Bob", bob.getUserDTO().getName());
        assertTrue(bob.getReceiveMessages());
    }

    @Test
    public void theObserverIsSubscribedBeforeTheLoadedList() {
        new UserStore().getDatabase().saveBlockedUser(blocked("u1", "Ann", false));

        // test() subscribes right away; the assertions below expect exactly one emitted list and
        // no error.
        TestObserver<List<? extends BlockedUser>> observer = new BlockedUsersSingle().test();

        observer.assertNoErrors();
        observer.assertValueCount(1);
    }

    @Test
    public void onlyAStoredUserCountsAsBlocked() {
        new UserStore().getDatabase().saveBlockedUser(blocked("u1", "Ann", false));

        assertEquals("u1", new BlockedUserQuery("u1").blockingGet().getUserServerId());
        // An id that was never stored, here u3, gives null from blockingGet.
        assertNull(new BlockedUserQuery("u3").blockingGet());
        // UserIdRequest for the unstored id emits nothing at all.
        assertFalse(new UserIdRequest("u3").blockingIterable().iterator().hasNext());
    }
}
