/*
 * Builds the current user's chat list in two stages. A single read of the user's chat entries
 * makes one partly filled chat per entry, then a reactive chain fills in each chat's node and
 * members and gathers the chats into one list. Nothing is cached between calls, so each load reads
 * again.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;


import java.util.ArrayList;
import java.util.List;

/**
 * Loads the current user's chats: the entries of "users/{me}/chats" (one per chat id, with the
 * subscribed, blocked and muted flags), then each chat's node and members. Chats whose node is
 * gone are left out. The list reaches the callback on the main thread.
 */
public class ChatListLoader {

    public interface Callback {
        void onLoaded(List<ChatItem> chats);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load() {
        ChatDatabaseManager.getInstance().getCurrentUserReference().child("chats")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        loadChats(toChats(snapshot));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // On a cancelled read only a log line is written, and the callback is not
                        // called.
                        GarveNexUtils.logError("ChatListLoader", error != null ? error.toException().getMessage() : null);
                    }
                });
    }

    private static List<ChatItem> toChats(DataSnapshot snapshot) {
        List<ChatItem> chats = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            ChatItem chat = new ChatItem();
            chat.setId(child.getKey());
            UserStatus status = child.getValue(UserStatus.class);
            // An entry that decodes to null leaves the chat with its default zero flags.
            if (status != null) {
                chat.setIsSubscribed(status.isSubscribed);
                chat.setIsBlocked(status.isBlocked);
                chat.setIsMuted(status.isMuted);
            }
            chats.add(chat);
        }
        return chats;
    }

    private void loadChats(List<ChatItem> chats) {
        // concatMap loads members one chat at a time, in the order the chats are emitted. take(1)
        // keeps only the first members read, and defaultIfEmpty keeps the chat as it was when no
        // members arrive. toList waits for every chat, so the callback gets one list per load, and
        // any error drops the whole list after logging.
        new ChatNodeRepository().observeChats(chats)
                .concatMap(chat -> new FirebaseChatRepository().loadChildren(chat).take(1).defaultIfEmpty(chat))
                .toList()
                .subscribeOn(AppSchedulers.INSTANCE.io())
                .observeOn(AppSchedulers.INSTANCE.ui())
                .subscribe(this::deliver, error -> GarveNexUtils.logError("ChatListLoader", error.getMessage()));
    }

    private void deliver(List<ChatItem> chats) {
        if (callback != null) {
            callback.onLoaded(chats);
        }
    }
}
