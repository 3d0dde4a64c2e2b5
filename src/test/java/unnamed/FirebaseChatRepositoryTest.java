/*
 * Checks that FirebaseChatRepository.fetchDetails turns changes under a chat's members reference
 * into MemberEvent values. Writing child u1 with name Ann and then removing it must emit two
 * events: code 300 carrying the member's id and name, then code 400 carrying the removed id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.observers.TestObserver;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseChatRepositoryTest {

    @Test
    public void fetchDetailsReportsMembersJoiningAndLeaving() {
        ChatItem chat = new ChatItem();
        chat.setId("members-chat");
        // Subscribes before any write so that both changes are observed.
        TestObserver<MemberEvent> observer = new FirebaseChatRepository().fetchDetails(chat).test();

        ChatDatabaseManager.getInstance().getMembersReference("members-chat").child("u1")
                .setValue(Collections.singletonMap("name", "Ann"));
        // Idles the main looper so the listener callbacks posted there are delivered before the
        // next step runs.
        shadowOf(Looper.getMainLooper()).idle();
        ChatDatabaseManager.getInstance().getMembersReference("members-chat").child("u1").removeValue();
        shadowOf(Looper.getMainLooper()).idle();

        observer.assertValueCount(2);
        assertEquals(300, observer.values().get(0).code);
        assertEquals("u1", observer.values().get(0).member.id);
        assertEquals("Ann", observer.values().get(0).member.name);
        assertEquals(400, observer.values().get(1).code);
        assertEquals("u1", observer.values().get(1).member.id);
    }
}
