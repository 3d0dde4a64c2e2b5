/*
 * Keeps one database value listener per chat id on the current user's entry of that chat and turns
 * each snapshot into a callback on the single ChatReferenceListener set through setListener.
 * update registers a chat, removeReference drops one chat's listener and clear drops them all. The
 * map of listeners makes update run once per chat and lets removal find the exact listener that
 * was added.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows the current user's own entry of each chat ("users/{me}/chats/{chatId}": subscribed,
 * blocked and muted-until flags). A changed entry is copied onto the chat and reported; an entry
 * that disappears reports the chat as deleted for this user.
 */
public class ChatReferenceSubscriber {

    public interface ChatReferenceListener {
        void onUserChatNodeChanged(ChatItem chat);

        void onUserChatNodeDeleted(ChatItem chat);
    }

    /**
     * May be set or replaced at any time; snapshots that arrive while it is null are dropped, not
     * held back for later.
     */
    private ChatReferenceListener listener;
    /**
     * Chat id to the listener registered for it; an entry stays here after its chat is reported
     * deleted, until removeReference or clear removes it.
     */
    private final Map<String, ValueEventListener> listeners = new HashMap<>();

    public void setListener(ChatReferenceListener listener) {
        this.listener = listener;
    }

    /**
     * Starts following the chat's entry; a chat already followed is left as it is.
     */
    public void update(final ChatItem chat) {
        if (chat == null || chat.getId() == null || listeners.containsKey(chat.getId())) {
            return;
        }
        ValueEventListener entryListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (listener == null) {
                    return;
                }
                // A missing node and a node that maps to no UserStatus are both reported as a
                // deletion.
                UserStatus status = snapshot.exists() ? snapshot.getValue(UserStatus.class) : null;
                if (status == null) {
                    listener.onUserChatNodeDeleted(chat);
                } else {
                    // The flags are written onto the same ChatItem that was passed to update, so
                    // the callback receives that object with its fields changed.
                    chat.setIsSubscribed(status.isSubscribed);
                    chat.setIsBlocked(status.isBlocked);
                    chat.setIsMuted(status.isMuted);
                    listener.onUserChatNodeChanged(chat);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                GarveNexUtils.logError("ChatReferenceSubscriber", error != null ? error.toException().getMessage() : null);
            }
        };
        listeners.put(chat.getId(), entryListener);
        reference(chat.getId()).addValueEventListener(entryListener);
    }

    public void removeReference(ChatItem chat) {
        if (chat == null || chat.getId() == null) {
            return;
        }
        ValueEventListener entryListener = listeners.remove(chat.getId());
        if (entryListener != null) {
            reference(chat.getId()).removeEventListener(entryListener);
        }
    }

    public void clear() {
        // Each stored id is turned back into its reference because removeEventListener must be
        // called on the same path the listener was added on.
        for (Map.Entry<String, ValueEventListener> entry : listeners.entrySet()) {
            reference(entry.getKey()).removeEventListener(entry.getValue());
        }
        listeners.clear();
    }

    private static DatabaseReference reference(String chatId) {
        return ChatDatabaseManager.getInstance().getCurrentUserReference().child("chats").child(chatId);
    }
}
