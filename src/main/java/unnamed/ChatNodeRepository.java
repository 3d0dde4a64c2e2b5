/*
 * Reads and writes chat nodes in the Firebase Realtime Database, finding each node by chat id
 * through ChatDatabaseManager. The reads are wrapped in Observables that start their work only on
 * subscription. observeChat emits one mapped snapshot and then completes. observeChats emits one
 * item per existing chat and completes after every read has called back. observeChatNode attaches
 * a live listener whose Observable never completes or errors on its own, and stores the reference
 * and listener on the ChatItem. Writes go through transactions for requestedBy, status and type,
 * and through a plain setValue for isBombMode; failures are only logged.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ChatNodeRepository implements ChatRepository {
    public ChatNodeRepository() {
    }

    @Override
    public void updateChat(ChatItem model, Map<String, Object> values) {
        // Skips silently when the model is null or its id is null or empty. updateChildren
        // replaces only the given keys and leaves other children of the node as they are, and no
        // result is observed, so a failed write is not reported.
        if (model != null && model.getId() != null && !model.getId().isEmpty()) {
            ChatDatabaseManager.getInstance().getChatsReference(model.getId()).updateChildren(values);
        }
    }

    @Override
    public Observable<ChatItem> observeChat(ChatItem model) {
        // Each subscription issues its own read, because Observable.create runs the lambda per
        // subscriber.
        return Observable.create(emitter -> fetchOnce(model, emitter));
    }

    @Override
    public Observable<ChatItem> observeChats(List<ChatItem> chats) {
        return Observable.create(emitter -> fetchAll(chats, emitter));
    }

    @Override
    public Observable<ChatItem> observeChatNode(ChatItem chatViewModel) {
        return Observable.create(emitter -> attachListener(chatViewModel, emitter));
    }

    /**
     * The chat and its id must be non-null. keepSynced(true) keeps this path mirrored locally, and
     * nothing here turns it off after the read.
     */
    private void fetchOnce(ChatItem chat, ObservableEmitter<ChatItem> emitter) throws Exception {
        Query query = ChatDatabaseManager.getInstance().getChatsReference(chat.getId());
        query.keepSynced(true);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read is logged and passed to the subscriber as an error.
                ChatNodeRepository.this.logError(databaseError);
                emitter.onError(databaseError.toException());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ChatRoomInfo chatroomInfo;
                try {
                    // When the node is missing, getValue yields null and the mapped item is
                    // flagged as deleted rather than skipped, unlike in fetchAll. An exception
                    // from mapping is logged and swallowed, so the subscriber then gets onComplete
                    // with no item at all.
                    chatroomInfo = dataSnapshot.getValue(ChatRoomInfo.class);
                    ChatItem chatViewModelResult = ChatNodeMapper.map(chatroomInfo, chat);
                    chatViewModelResult.setDeleted(chatroomInfo == null);
                    emitter.onNext(chatViewModelResult);
                } catch (Exception e) {
                    GarveNexUtils.logMessage("ChatNodeRepository", e.getMessage());
                    e.printStackTrace();
                }

                emitter.onComplete();
            }
        });
    }

    private void fetchAll(List<ChatItem> chats, ObservableEmitter<ChatItem> emitter) throws Exception {
        // An empty list completes at once, because no callback would ever bring the counter down
        // to zero.
        if (chats.isEmpty()) {
            emitter.onComplete();
        } else {
            int totalCount = chats.size();
            int currentId = 0;
            // Holds the number of reads still pending; each callback, whether data, missing node
            // or cancel, decrements it exactly once.
            AtomicInteger remaining = new AtomicInteger(totalCount);

            for (ChatItem chat : chats) {
                ++currentId;
                int finalCurrentId = currentId;
                DatabaseReference chatRef = ChatDatabaseManager.getInstance().getChatsReference(chat.getId());
                chatRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read does not error the stream; it is logged and still
                        // counts toward completion, so one failed chat does not cut off the
                        // others.
                        ChatNodeRepository.this.logError(databaseError);
                        if (remaining.decrementAndGet() == 0) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // Missing nodes are skipped, so the stream can emit fewer items than
                            // the list holds, and items come in callback order rather than list
                            // order.
                            if (dataSnapshot.exists()) {
                                ChatRoomInfo chatroomInfo = dataSnapshot.getValue(ChatRoomInfo.class);
                                ChatItem currentChat = ChatNodeMapper.map(chatroomInfo, chat);
                                emitter.onNext(currentChat);
                            }
                        } catch (Exception e) {
                            GarveNexUtils.logMessage("ChatNodeRepository", e.getMessage());
                            e.printStackTrace();
                        }

                        // Completion comes from whichever callback arrives last, whatever the
                        // list order. For example, with three chats, the third callback to
                        // arrive completes.
                        if (remaining.decrementAndGet() == 0) {
                            emitter.onComplete();
                        }

                    }
                });
            }
        }

    }

    /**
     * The reference and listener are stored on the chat before the listener is attached. Each
     * subscription attaches a new listener and overwrites the pair stored on the chat. Disposing
     * the Observable does not detach the listener here; it stays active until removed through the
     * stored reference.
     */
    private void attachListener(ChatItem chat, ObservableEmitter<ChatItem> emitter) throws Exception {
        DatabaseReference chatRef = ChatDatabaseManager.getInstance().getChatsReference(chat.getId());
        ValueEventListener listener = createListener(chat, emitter);
        chat.setDatabaseReference(chatRef);
        chat.setValueEventListener(listener);
        chatRef.addValueEventListener(listener);
    }

    /**
     * A cancellation is only logged and never reaches the emitter. Every data change emits a
     * freshly mapped item, flagged as deleted once the node no longer exists. A mapping exception
     * is logged and the stream stays open.
     */
    public final ValueEventListener createListener(final ChatItem model, final ObservableEmitter<ChatItem> emitter) {
        return new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                ChatNodeRepository.this.logError(databaseError);
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    ChatRoomInfo chatroomInfo = dataSnapshot.getValue(ChatRoomInfo.class);
                    ChatItem chatViewModelResult = ChatNodeMapper.map(chatroomInfo, model);
                    chatViewModelResult.setDeleted(!dataSnapshot.exists());
                    emitter.onNext(chatViewModelResult);
                } catch (Exception e) {
                    GarveNexUtils.logMessage("ChatNodeRepository", e.getMessage());
                    e.printStackTrace();
                }

            }
        };
    }

    @Override
    public void setRequestedBy(final ChatItem chatRoom, final String requestedBy) {
        // Writes requestedBy when the stored value is absent or differs from it; when it already
        // matches, returning success with the data untouched commits no change. For example,
        // stored "a" with requestedBy "b" becomes "b".
        ChatDatabaseManager.getInstance().getChatsReference(chatRoom.getId()).child("requestedBy").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                String current = mutableData.getValue(String.class);
                if (current == null || !current.equals(requestedBy)) {
                    mutableData.setValue(requestedBy);
                }

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                // The committed flag is ignored, and only a non-null error is logged.
                ChatNodeRepository.this.logError(databaseError);
            }
        });
    }

    @Override
    public void setStatus(final ChatItem chatRoom, final int status) {
        ChatDatabaseManager.getInstance().getChatsReference(chatRoom.getId()).child("status").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // A missing status is left missing, so this never creates the field. Firebase may
                // first run the handler with a null guess when nothing is cached and then retry
                // with the server value, so the null branch is final only when the field is really
                // absent.
                Integer current = mutableData.getValue(Integer.class);
                if (current == null) {
                    return Transaction.success(mutableData);
                } else {
                    // Unboxes current and compares it as an int; for example, stored 2 with status
                    // 3 writes 3, while stored 3 writes nothing.
                    if (current != status) {
                        mutableData.setValue(status);
                    }

                    return Transaction.success(mutableData);
                }
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                ChatNodeRepository.this.logError(databaseError);
            }
        });
    }

    @Override
    public void setBombMode(final ChatItem chatRoom, int mode) {
        // Unlike status and type, isBombMode is written with a plain setValue, which overwrites
        // the field or creates it. A failure is logged only when the exception carries a message.
        ChatDatabaseManager.getInstance().getChatsReference(chatRoom.getId()).child("isBombMode").setValue(mode).addOnSuccessListener(aVoid -> {
            GarveNexUtils.logMessage("ChatNodeRepository", "Chats.chat setBombMode -> " + chatRoom.getId());
        }).addOnFailureListener((Exception e) -> {
            if (e != null && e.getMessage() != null) {
                GarveNexUtils.logError("ChatNodeRepository", "Chats.chat setBombMode failed -> " + chatRoom.getId());
                GarveNexUtils.logError("ChatNodeRepository", e.getMessage());
                e.printStackTrace();
            }

        });
    }

    @Override
    public void setType(final ChatItem chatRoom, final int type) {
        ChatDatabaseManager.getInstance().getChatsReference(chatRoom.getId()).child("type").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer current = mutableData.getValue(Integer.class);
                if (current == null) {
                    return Transaction.success(mutableData);
                } else {
                    // Compares through equals with the boxed type, which gives the same outcome as
                    // the int comparison in setStatus.
                    if (!current.equals(type)) {
                        mutableData.setValue(type);
                    }

                    return Transaction.success(mutableData);
                }
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                ChatNodeRepository.this.logError(databaseError);
            }
        });
    }

    /**
     * A null error means success. Otherwise a fixed message is logged, without the error's own
     * details.
     */
    public final void logError(DatabaseError databaseError) {
        if (databaseError != null) {
            GarveNexUtils.logMessage("ChatNodeRepository", "databaseError Fireabase");
        }

    }
}
