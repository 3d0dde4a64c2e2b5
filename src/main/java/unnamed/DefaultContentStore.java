/*
 * Writes chat nodes and reads the per-user chat flags. createChat and storeChat both write the
 * chat node first, giving the chat an id if it has none, and then pass the chat and its member
 * list to ChatDatabaseManager. observe turns changes under the current user's node into ChatItems
 * that carry only an id and flags. loadMemberStatuses reads each member's entry once and completes
 * after every read has answered.
 */
package unnamed;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ContentStore over the realtime database: "chats/{id}" holds the chat node, "members/{id}" its
 * members and "users/{userId}/chats/{id}" each member's own flags (ChatDatabaseManager writes the
 * last two).
 */
public class DefaultContentStore implements ContentStore {

    @Override
    public void scheduleAfter(ChatItem chat, long mutedUntil) {
        // With no chat id there is no path to write to, so the call does nothing.
        if (chat == null || chat.getId() == null) {
            return;
        }
        ChatDatabaseManager.getInstance().getCurrentUserReference().child("chats").child(chat.getId())
                .child("isMuted").setValue(mutedUntil);
    }

    @Override
    public Observable<String> createChat(ChatItem chat) {
        // The node is written anew on each subscription; createChatWithMembers receives the
        // emitter and so decides what is emitted and when the stream ends.
        return Observable.create(emitter -> {
            writeChatNode(chat);
            ChatDatabaseManager.getInstance().createChatWithMembers(chat, members(chat), emitter);
        });
    }

    @Override
    public String storeChat(ChatItem chat) {
        // Unlike createChat, this writes immediately and returns the id that writeChatNode may
        // just have assigned.
        writeChatNode(chat);
        ChatDatabaseManager.getInstance().createChat(chat, members(chat));
        return chat.getId();
    }

    @Override
    public Observable<UserStatus> loadMemberStatuses(ChatItem chat) {
        return Observable.create(emitter -> readMemberStatuses(chat, emitter));
    }

    @Override
    public Observable<ChatItem> observe(String node) {
        return Observable.create(emitter -> {
            // Added and changed children are emitted as live chats and removed children as deleted
            // chats; moves are ignored.
            DatabaseReference reference = ChatDatabaseManager.getInstance().getCurrentUserReference().child(node);
            ChildEventListener listener = reference
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                        emitter.onNext(toChat(snapshot, false));
                    }

                    @Override
                    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                        emitter.onNext(toChat(snapshot, false));
                    }

                    @Override
                    public void onChildRemoved(DataSnapshot snapshot) {
                        emitter.onNext(toChat(snapshot, true));
                    }

                    @Override
                    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // tryOnError drops the error if the subscriber has already disposed,
                        // rather than sending it to RxJava's global handler.
                        emitter.tryOnError(error.toException());
                    }
                });
            // Disposing the subscription removes the listener, so no further events arrive.
            emitter.setCancellable(() -> reference.removeEventListener(listener));
        });
    }

    /**
     * The chat of a user's entry: its id and the entry's subscribed, blocked and muted flags.
     */
    private static ChatItem toChat(DataSnapshot snapshot, boolean deleted) {
        ChatItem chat = new ChatItem();
        chat.setId(snapshot.getKey());
        // When the value is missing or does not map, the chat keeps ChatItem's default flags and
        // only its id is set.
        UserStatus status = snapshot.getValue(UserStatus.class);
        if (status != null) {
            chat.setIsSubscribed(status.isSubscribed);
            chat.setIsBlocked(status.isBlocked);
            chat.setIsMuted(status.isMuted);
        }
        chat.setDeleted(deleted);
        return chat;
    }

    /**
     * Gives the chat a new id when it has none and writes its "chats/{id}" node.
     */
    private void writeChatNode(ChatItem chat) {
        // An empty id counts as missing; push().getKey() creates a new unique key without writing
        // anything, and the id is set on the caller's chat.
        if (chat.getId() == null || chat.getId().isEmpty()) {
            chat.setId(ChatDatabaseManager.getInstance().getRootChatsReference().push().getKey());
        }
        ChatRoomInfo info = new ChatRoomInfo();
        info.id = chat.getId();
        info.name = chat.getName();
        info.avatar = chat.getAvatar();
        info.type = chat.getType();
        info.createdBy = chat.getCreatedBy();
        // A createdAt of 0 means unset, so a new chat is stamped with the current time.
        info.createdAt = chat.getCreatedAt() != 0 ? chat.getCreatedAt() : System.currentTimeMillis();
        info.status = chat.getStatus();
        info.isBombMode = chat.getIsBombMode();
        info.requestedBy = chat.getRequestedBy();
        info.strangerMessageSent = chat.getStrangerMessageSent();
        info.strangerStickerSent = chat.getStrangerStickerSent();
        ChatDatabaseManager.getInstance().getChatsReference(chat.getId()).setValue(info);
    }

    private static List<ChatUser> members(ChatItem chat) {
        // A null member list becomes empty, so the create calls still run, with no members.
        return chat.getMemberNodeDTOs() != null ? chat.getMemberNodeDTOs() : new ArrayList<>();
    }

    private void readMemberStatuses(ChatItem chat, ObservableEmitter<UserStatus> emitter) {
        // A null chat or id gives no members, and the stream completes at once with nothing
        // emitted.
        List<ChatUser> members = chat != null && chat.getId() != null ? members(chat) : new ArrayList<>();
        if (members.isEmpty()) {
            emitter.onComplete();
            return;
        }
        // Counts the reads still outstanding; every callback, whether it succeeds or is cancelled,
        // lowers the count, and the last one completes the stream. For example, with three
        // members, where two have entries and one read is cancelled, two statuses are emitted and
        // then the stream completes.
        AtomicInteger pending = new AtomicInteger(members.size());
        for (ChatUser member : members) {
            ChatDatabaseManager.getInstance().getUserReference(member.id).child("chats").child(chat.getId())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            UserStatus status = snapshot.exists() ? snapshot.getValue(UserStatus.class) : null;
                            if (status != null) {
                                // The status is read from the member's entry for this chat, so the
                                // member's id is set on it here.
                                status.userId = member.id;
                                emitter.onNext(status);
                            }
                            if (pending.decrementAndGet() == 0) {
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            // A failed read is treated as a missing status: nothing is emitted and
                            // no error is raised.
                            if (pending.decrementAndGet() == 0) {
                                emitter.onComplete();
                            }
                        }
                    });
        }
    }
}
