/*
 * Blocks a user through BlockUserChatCompletable against a chat database seeded with one chat
 * between the current user "me" and "bea". When the Completable completes, the test reads the
 * current user's isBlocked flag for that chat. Because the read happens in doOnComplete, the value
 * seen shows whether the flag was written by the time completion was signalled, and the test polls
 * until that read returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.observers.TestObserver;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Blocking a user blocks the user's chat with them, and completes once the chat is blocked. */
@RunWith(RobolectricTestRunner.class)
public class BlockUserChatCompletableTest {

    private final ChatDatabaseManager store = ChatDatabaseManager.getInstance();

    @Test
    public void blockingAUserCompletesOnceTheirChatIsBlocked() throws Exception {
        // The seeded paths below are keyed by this user id.
        AppPreferences.INSTANCE.setUserId("me");
        // Seeded as 0, so a 1 can only come from the block.
        store.getUserReference("me").child("chats").child("chat-bea").setValue(Collections.singletonMap("isBlocked", 0));
        store.getChatsReference("chat-bea").setValue(Collections.singletonMap("type", 1260));
        store.getMembersReference("chat-bea").child("me").setValue(Collections.singletonMap("lastMessage", "hi"));
        store.getMembersReference("chat-bea").child("bea").setValue(Collections.singletonMap("lastMessage", "hi"));
        Person bea = new Person();
        bea.setId("bea");
        // A single slot that the listener fills from its callback and the poll loop checks.
        Object[] blockedOnComplete = new Object[1];

        TestObserver<Void> observer = new BlockUserChatCompletable(bea, true)
                .doOnComplete(() -> store.getUserReference("me").child("chats").child("chat-bea").child("isBlocked")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                blockedOnComplete[0] = snapshot.getValue(Integer.class);
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                            }
                        }))
                .test();
        // Sleeps and then idles, for up to 300 rounds (about 3 s), so callbacks posted to the main
        // looper get run.
        for (int i = 0; i < 300 && blockedOnComplete[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        observer.assertComplete();
        observer.assertNoErrors();
        // A 1 here means the block was written before completion was signalled; a write that came
        // later would leave the seeded 0.
        assertEquals(1, blockedOnComplete[0]);
    }
}
