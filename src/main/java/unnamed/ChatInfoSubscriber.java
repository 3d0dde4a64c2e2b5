/*
 * Keeps a chat's per-user flags in step with the database. subscribe attaches a value listener to
 * the user's entry for the chat, each change stores the decoded entry and pushes it through
 * update, and unsubscribe detaches the listener. The last entry read is kept, so update can also
 * be called with a fresh copy of the chat between changes.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Follows the current user's own entry for a chat ("users/{me}/chats/{chatId}": subscribed,
 * blocked and muted-until flags), copies it onto the chat and reports the chat.
 */
public class ChatInfoSubscriber {

    public interface ChatInfoListener {
        void onUserChatNodeChanged(ChatItem chat);
    }

    private ChatInfoListener listener;
    private ChatItem chat;
    private UserStatus status;
    private DatabaseReference reference;
    private ValueEventListener valueListener;

    public void setListener(ChatInfoListener listener) {
        this.listener = listener;
    }

    public void subscribe(ChatItem chat) {
        // A set reference means a subscription is live, so a second subscribe is ignored until
        // unsubscribe clears it.
        if (chat == null || chat.getId() == null || reference != null) {
            return;
        }
        this.chat = chat;
        reference = ChatDatabaseManager.getInstance().getCurrentUserReference().child("chats").child(chat.getId());
        valueListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing entry stores null, and update then reports the chat with its flags
                // left as they were.
                status = snapshot.exists() ? snapshot.getValue(UserStatus.class) : null;
                update(ChatInfoSubscriber.this.chat);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                GarveNexUtils.logError("ChatInfoSubscriber", error != null ? error.toException().getMessage() : null);
            }
        };
        reference.addValueEventListener(valueListener);
    }

    /**
     * Applies the last entry read to the given (newer) copy of the chat and reports it.
     */
    public void update(ChatItem item) {
        if (item == null) {
            return;
        }
        chat = item;
        if (status != null) {
            item.setIsSubscribed(status.isSubscribed);
            item.setIsBlocked(status.isBlocked);
            item.setIsMuted(status.isMuted);
        }
        if (listener != null) {
            listener.onUserChatNodeChanged(item);
        }
    }

    public void unsubscribe() {
        if (reference != null && valueListener != null) {
            reference.removeEventListener(valueListener);
        }
        // Clearing the listener means setListener must be called again before a new subscription
        // reports anything; the stored chat and entry stay.
        reference = null;
        valueListener = null;
        listener = null;
    }
}
