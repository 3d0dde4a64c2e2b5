/*
 * Tests ChatNodeRepository against the Realtime Database held by ChatDatabaseManager. The
 * repository does the writes, and the main looper is idled so queued callbacks run. Results are
 * read back through the read helper or a TestObserver. Each test depends on whether a node exists
 * under chats/<id> before the call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatNodeRepositoryTest {

    private final ChatNodeRepository repository = new ChatNodeRepository();

    @Test
    public void statusTransactionChangesOnlyAnExistingStatus() {
        ChatItem existing = chat("status-existing");
        ChatItem absent = chat("status-absent");
        // Creates chats/status-existing with status 1; the absent chat gets no node at all.
        repository.updateChat(existing, Collections.singletonMap("status", 1));

        repository.setStatus(existing, 2);
        // With no status present, the transaction must leave the node alone rather than create it,
        // so the second read below is null.
        repository.setStatus(absent, 2);
        // Idling runs the transaction callbacks before the reads.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(2), read("chats/status-existing/status"));
        assertNull(read("chats/status-absent/status"));
    }

    @Test
    public void observeChatsSkipsMissingNodesAndCompletesOnTheLast() {
        ChatItem stored = chat("chats-stored");
        repository.updateChat(stored, Collections.singletonMap("type", 1));

        // Two chats are requested but only one is stored, so the stream must emit one item and
        // still complete instead of waiting on the missing node.
        TestObserver<ChatItem> observer = repository.observeChats(Arrays.asList(stored, chat("chats-missing"))).test();
        shadowOf(Looper.getMainLooper()).idle();

        observer.assertComplete();
        observer.assertValueCount(1);
        assertEquals("chats-stored", observer.values().get(0).getId());
    }

    private static ChatItem chat(String id) {
        ChatItem chat = new ChatItem();
        chat.setId(id);
        return chat;
    }

    /**
     * Reads a value once and returns it after idling the main looper, where the listener runs. The
     * result is null if the node is absent or the read is cancelled.
     */
    private static Integer read(String path) {
        Integer[] value = new Integer[1];
        ChatDatabaseManager.getInstance().database.getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(Integer.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }
}
