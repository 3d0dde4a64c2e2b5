/*
 * Tests ChatRemover on a two-member chat between the signed-in user "me" and one other member. The
 * chat node, my member entry and one message are written first. The outcome depends on the other
 * member's entry for the chat under their user node. With no entry, the chat and its messages are
 * deleted. With isBlocked set to 1, the chat is kept, my last message is cleared and my last-seen
 * time is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Removing a chat from the messenger list: deleted, or only emptied while the other side holds it. */
@RunWith(RobolectricTestRunner.class)
public class ChatRemoverTest {

    private final ChatDatabaseManager store = ChatDatabaseManager.getInstance();

    @Before
    public void signIn() {
        // This id must match the "me" member and the member key that chatWith writes.
        AppPreferences.INSTANCE.setUserId("me");
    }

    private ChatItem chatWith(String chatId, String otherId) {
        ChatUser me = new ChatUser();
        me.id = "me";
        ChatUser other = new ChatUser();
        other.id = otherId;
        ChatItem chat = new ChatItem();
        chat.setId(chatId);
        chat.setMemberNodeDTOs(Arrays.asList(me, other));
        // Seeds the chat node, my member entry with a last message, and one message, so each test
        // can see what removal deletes or empties.
        store.getChatsReference(chatId).setValue(Collections.singletonMap("type", 0));
        Map<String, Object> member = new HashMap<>();
        member.put("lastMessage", "hello");
        store.getMembersReference(chatId).child("me").setValue(member);
        store.getMessagesReference(chatId).child("m1").setValue(Collections.singletonMap("content", "hello"));
        return chat;
    }

    /**
     * Returns the snapshot after idling the main looper; the result stays null if the read is
     * cancelled.
     */
    private DataSnapshot read(DatabaseReference reference) {
        DataSnapshot[] result = new DataSnapshot[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void chatIsDeletedWhenTheOtherMemberNoLongerHasIt() {
        // The other member has no entry for this chat under their user node, which is the case
        // that leads to deletion.
        ChatItem chat = chatWith("chat-gone", "ann");

        new ChatRemover(chat).handleChatRemoval();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(read(store.getChatsReference("chat-gone")).exists());
        assertFalse(read(store.getMessagesReference("chat-gone")).exists());
    }

    @Test
    public void chatIsOnlyEmptiedWhileTheOtherMemberBlocksIt() {
        ChatItem chat = chatWith("chat-blocked", "bob");
        // The other member still lists the chat, marked blocked, so the chat node must survive the
        // removal.
        store.getUserReference("bob").child("chats").child("chat-blocked")
                .setValue(Collections.singletonMap("isBlocked", 1));

        new ChatRemover(chat).handleChatRemoval();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(read(store.getChatsReference("chat-blocked")).exists());
        ChatUser me = read(store.getMembersReference("chat-blocked").child("me")).getValue(ChatUser.class);
        // The last message is cleared to an empty string rather than removed from the member
        // entry.
        assertEquals("", me.lastMessage);
        // Only a positive timestamp is checked; its exact value is not pinned.
        assertTrue(me.lastSeenTimestamp > 0);
    }
}
