/*
 * Seeds the chat database through ChatDatabaseManager and runs MessageRouter for a contact, then
 * reads the result back. The seeded data is the user's chat-list entry, a chat node with type 1260
 * and STARTING_CHAT status, and one member entry for each side. Because the router's writes land
 * asynchronously, the test polls requestedBy until it reads the contact's id. It then asserts both
 * requestedBy and the new status. read() turns a one-shot listener into a plain return value by
 * draining the main looper before returning.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A friend request from a contact marks the user's chat with that contact as requested by them. */
@RunWith(RobolectricTestRunner.class)
public class MessageRouterTest {

    /**
     * A singleton, so anything written here stays visible to other tests that use the same store.
     */
    private final ChatDatabaseManager store = ChatDatabaseManager.getInstance();

    @Test
    public void aFriendRequestMarksTheContactsChatRequested() throws Exception {
        // Sets the current user id to "me", the id under which the user entry and member entry
        // below are written.
        AppPreferences.INSTANCE.setUserId("me");
        Map<String, Object> node = new HashMap<>();
        node.put("type", 1260);
        node.put("status", ChatStatus.STARTING_CHAT.getValue());
        store.getUserReference("me").child("chats").child("chat-ann").setValue(Collections.singletonMap("isSubscribed", 1));
        store.getChatsReference("chat-ann").setValue(node);
        store.getMembersReference("chat-ann").child("me").setValue(Collections.singletonMap("lastMessage", "hi"));
        store.getMembersReference("chat-ann").child("ann").setValue(Collections.singletonMap("lastMessage", "hi"));
        Person ann = new Person();
        ann.setId("ann");

        // Polls up to 200 times at 10 ms, about two seconds, and stops as soon as requestedBy
        // reads "ann". The assertion after the loop fails the test if that never happened.
        new MessageRouter(ann).handle("ann", 100);
        for (int i = 0; i < 200 && !"ann".equals(read(store.getChatsReference("chat-ann").child("requestedBy"), String.class)); i++) {
            Thread.sleep(10);
        }

        assertEquals("ann", read(store.getChatsReference("chat-ann").child("requestedBy"), String.class));
        // The (int) unboxing throws NullPointerException if status is missing, instead of giving a
        // clean assertion failure.
        assertEquals(ChatStatus.SOCIAL_FRIEND_FRIENDSHIP_REQUESTED.getValue(),
                (int) read(store.getChatsReference("chat-ann").child("status"), Integer.class));
    }

    /**
     * The one-element array lets the anonymous listener hand its value back to this method. If
     * onCancelled fires instead, or no data exists, value[0] stays null and null is returned.
     */
    private static <T> T read(DatabaseReference reference, Class<T> type) {
        Object[] value = new Object[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Runs the queued main-looper callbacks so onDataChange has fired before the value is
        // read. Without it the method would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(value[0]);
    }
}
