/*
 * Writes two chats for user me into the chat database, runs OtherUserLoader for ann, and reads the
 * nodes back to see that only ann's chat is gone. Reads go through a single-value listener whose
 * callback is delivered by idling the main looper.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's chat with another person is found among the user's chats and removed. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserLoaderTest {

    private final ChatDatabaseManager store = ChatDatabaseManager.getInstance();

    /**
     * Writes the four nodes a chat needs: the user's chat entry, the chat itself, and one member
     * entry for each side.
     */
    private void storeChatWith(String chatId, String otherId) {
        store.getUserReference("me").child("chats").child(chatId).setValue(Collections.singletonMap("isSubscribed", 1));
        store.getChatsReference(chatId).setValue(Collections.singletonMap("type", 0));
        store.getMembersReference(chatId).child("me").setValue(Collections.singletonMap("lastMessage", "hi"));
        store.getMembersReference(chatId).child(otherId).setValue(Collections.singletonMap("lastMessage", "hi"));
    }

    private boolean exists(DatabaseReference reference) {
        // A one-slot array lets the anonymous listener hand its answer back; it stays false if the
        // read is cancelled.
        boolean[] result = new boolean[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot.exists();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Runs the queued listener callback on the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void onlyTheChatWithTheOtherUserIsRemoved() throws Exception {
        AppPreferences.INSTANCE.setUserId("me");
        storeChatWith("chat-ann", "ann");
        storeChatWith("chat-bob", "bob");
        Person ann = new Person();
        ann.setId("ann");

        new OtherUserLoader(ann).start();
        // The loader works asynchronously, so this polls up to 200 times, 20 ms apart, until ann's
        // chat node is gone.
        for (int i = 0; i < 200 && exists(store.getChatsReference("chat-ann")); i++) {
            Thread.sleep(20);
        }

        assertFalse(exists(store.getChatsReference("chat-ann")));
        assertFalse(exists(store.getUserReference("me").child("chats").child("chat-ann")));
        // Bob's chat and its members must still be there.
        assertTrue(exists(store.getChatsReference("chat-bob")));
        assertTrue(exists(store.getMembersReference("chat-bob")));
    }
}
