/*
 * Reads and writes a chat's member nodes in the Firebase Realtime Database and turns listener
 * callbacks into RxJava Observables. Writes that concern one member first go through
 * ChatDatabaseManager.validateMemberNode, and only the onMemberLoaded branch writes, so a missing
 * member leaves the database untouched. Streaming methods create their Observable lazily, so no
 * listener is attached until a subscriber arrives, and each subscription attaches its own
 * listener. The current user's id is read once in the constructor and used by every method that
 * writes the caller's own member node.
 */
package unnamed;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseChatRepository implements DocumentOperations {

    /**
     * Captured once at construction, so if the session's user changes later, this instance keeps
     * writing under the old id.
     */
    public String currentUserId;

    public FirebaseChatRepository() {
        this.currentUserId = SessionUtils.getUserId();
    }

    @Override
    public void updateOrder(final ChatItem chat, final int order) {
        // Writes order into the current user's isTyping field, and only after the member node is
        // reported to exist.
        ChatDatabaseManager.getInstance().validateMemberNode(chat.getId(), this.currentUserId, new ChatDatabaseManager.MemberCallback() {
            @Override
            public void onMemberLoaded(ChatUser user) {
                ChatDatabaseManager.getInstance().getMembersReference(chat.getId()).child(currentUserId).child("isTyping").setValue(order);
            }

            @Override
            public void onMemberMissing() {
            }
        });
    }

    @Override
    public void updateLevel(final ChatItem chat, final int level) {
        // Same guarded pattern as updateOrder, writing level into the current user's seeingChat
        // field.
        ChatDatabaseManager.getInstance().validateMemberNode(chat.getId(), this.currentUserId, new ChatDatabaseManager.MemberCallback() {
            @Override
            public void onMemberLoaded(ChatUser user) {
                ChatDatabaseManager.getInstance().getMembersReference(chat.getId()).child(currentUserId).child("seeingChat").setValue(level);
            }

            @Override
            public void onMemberMissing() {
            }
        });
    }

    @Override
    public Observable<MemberEvent> fetchDetails(final ChatItem chat) {
        // Each subscriber gets its own child listener on the members node, which stays attached
        // until that subscription is disposed.
        return Observable.create(emitter -> this.observeMemberChanges(chat, emitter));
    }

    /**
     * Maps child events to MemberEvent codes: 300 for an added member and 400 for a removed one.
     * Changed and moved children emit nothing, so subscribers see membership changes but not edits
     * to a member's fields. On attach, Firebase reports each existing child as added, so the first
     * events list the current members.
     */
    private void observeMemberChanges(final ChatItem chat, ObservableEmitter<MemberEvent> emitter) throws Exception {
        final DatabaseReference reference = ChatDatabaseManager.getInstance().getMembersReference(chat.getId());
        final ChildEventListener valueEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                final ChatUser member = dataSnapshot.getValue(ChatUser.class);
                if (member != null) {
                    // The member id is taken from the node key, overwriting whatever the
                    // deserialized value held.
                    member.id = dataSnapshot.getKey();
                    MemberEvent memberEvent = new MemberEvent();
                    memberEvent.setCode(300);
                    memberEvent.setMember(member);
                    emitter.onNext(memberEvent);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                final ChatUser member = dataSnapshot.getValue(ChatUser.class);
                if (member != null) {
                    member.id = dataSnapshot.getKey();
                    MemberEvent memberEvent = new MemberEvent();
                    memberEvent.setCode(400);
                    memberEvent.setMember(member);
                    emitter.onNext(memberEvent);
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled listener ends the stream with an error, after which no further
                // events reach the subscriber.
                emitter.onError(databaseError.toException());
            }
        };
        // Disposing the Observable removes this listener.
        emitter.setCancellable(() -> reference.removeEventListener(valueEventListener));
        reference.addChildEventListener(valueEventListener);
    }

    @Override
    public Observable<ChatUser> replaceContent(final ChatItem chat, final ChatUser user) {
        // Streams the given user's member node, emitting a freshly deserialized ChatUser each time
        // the node changes.
        return Observable.create(emitter -> this.subscribeToMember(chat, user, emitter));
    }

    private void subscribeToMember(final ChatItem chat, final ChatUser user, final ObservableEmitter<ChatUser> emitter) throws Exception {
        // This method registers no cancellable with the emitter; the node reference and the
        // listener are recorded on the user so they can be detached through that object.
        final DatabaseReference reference = ChatDatabaseManager.getInstance().getMembersReference(chat.getId()).child(user.id);
        final ValueEventListener valueEventListener = createMemberListener(emitter);
        reference.addValueEventListener(valueEventListener);
        user.databaseReference = reference;
        user.valueEventListener = valueEventListener;
    }

    /**
     * Builds the listener used by subscribeToMember; a node that deserializes to null, such as one
     * with no data, emits nothing rather than ending the stream.
     */
    public final ValueEventListener createMemberListener(ObservableEmitter<ChatUser> emitter) {
        return new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final ChatUser member = dataSnapshot.getValue(ChatUser.class);
                if (member != null) {
                    member.id = dataSnapshot.getKey();
                    emitter.onNext(member);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The error is logged and passed to the stream.
                Logger.error("subscribeToMember databaseError", databaseError.toException(), this);
                // Calling onError after disposal would route the error to RxJava's global handler,
                // so the disposed check keeps a late cancellation out of it.
                if (!emitter.isDisposed()) {
                    emitter.onError(databaseError.toException());
                }
            }
        };
    }

    @Override
    public void remove(final ChatItem chat) {
        // Deletes the current user's member node under this chat.
        ChatDatabaseManager.getInstance().getMembersReference(chat.getId()).child(this.currentUserId).removeValue();
    }

    @Override
    public Observable<ChatItem> duplicate(ChatItem chat) {
        // Keeps a value listener on the whole members node and emits the chat as re-mapped by
        // ChatNodeMapper on every change.
        return Observable.create(emitter -> this.observeChat(chat, emitter));
    }

    private void observeChat(final ChatItem chat, final ObservableEmitter<ChatItem> emitter) throws Exception {
        final DatabaseReference reference = ChatDatabaseManager.getInstance().getMembersReference(chat.getId());
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    final ChatItem updatedChat = ChatNodeMapper.map(dataSnapshot, chat);
                    // The reference and this listener are attached to each emitted chat, because
                    // no cancellable is registered with the emitter; detaching goes through those
                    // fields.
                    updatedChat.setMemberDatabaseReference(reference);
                    updatedChat.setMemberValueEventListener(this);
                    emitter.onNext(updatedChat);
                } catch (Exception exception) {
                    // A mapping failure is logged and swallowed, so one bad snapshot does not end
                    // the stream and the next change is still delivered.
                    Logger.error(exception.getMessage(), exception, this);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                logError(databaseError.toException());
                if (!emitter.isDisposed()) {
                    emitter.onError(databaseError.toException());
                }
            }
        });
    }

    @Override
    public void assign(ChatItem chat, ChatUser user) {
        // Deletes the given user's member node, whereas remove always targets the current user.
        ChatDatabaseManager.getInstance().getMembersReference(chat.getId()).child(user.id).removeValue();
    }

    @Override
    public void insertAt(final ChatItem chat, final ChatUser user, final int role) {
        // Sets role on the member's node, keyed by loadedMember.id from the callback rather than
        // by user.id.
        ChatDatabaseManager.getInstance().validateMemberNode(chat.getId(), user.id, new ChatDatabaseManager.MemberCallback() {
            @Override
            public void onMemberLoaded(final ChatUser loadedMember) {
                ChatDatabaseManager.getInstance().getMembersReference(chat.getId())
                        .child(loadedMember.id).child("role").setValue(role);
            }

            @Override
            public void onMemberMissing() {
            }
        });
    }

    public final void logError(Throwable e) {
        Logger.error("databaseError", e, this);
    }

    @Override
    public void expand(ChatItem chat) {
        // ServerValue.TIMESTAMP is a placeholder the database replaces with its own clock in
        // milliseconds, so readTime and lastMessageTimestamp get server time regardless of the
        // device clock, while lastMessage is reset to an empty string.
        final Map<String, Object> readTimeMap = new HashMap<>();
        final Map<String, String> serverValue = ServerValue.TIMESTAMP;
        readTimeMap.put("readTime", serverValue);
        readTimeMap.put("lastMessageTimestamp", serverValue);
        readTimeMap.put("lastMessage", "");

        ChatDatabaseManager.getInstance().validateMemberNode(chat.getId(), this.currentUserId, new ChatDatabaseManager.MemberCallback() {
            @Override
            public void onMemberLoaded(final ChatUser loadedMember) {
                // updateChildren touches only these three keys and leaves the member's other
                // fields as they are.
                ChatDatabaseManager.getInstance().getMembersReference(chat.getId())
                        .child(currentUserId).updateChildren(readTimeMap);
            }

            @Override
            public void onMemberMissing() {
            }
        });
    }

    @Override
    public void setItems(final ChatItem chat, List<ChatUser> items) {
        // Creating the chat and its initial members is handed entirely to ChatDatabaseManager.
        ChatDatabaseManager.getInstance().createChat(chat, items);
    }

    @Override
    public Observable<ChatItem> loadChildren(ChatItem chat) {
        // One-shot read that emits at most one chat and then completes.
        return Observable.create(emitter -> this.fetchMember(chat, emitter));
    }

    @Override
    public void clear(final ChatItem chat) {
        ChatDatabaseManager.getInstance().validateMemberNode(chat.getId(), this.currentUserId, new ChatDatabaseManager.MemberCallback() {
            @Override
            public void onMemberLoaded(final ChatUser loadedMember) {
                // Unlike the other callbacks here, this one also guards against a null member
                // before writing lastSeenTimestamp.
                if (loadedMember != null) {
                    ChatDatabaseManager.getInstance().getMembersReference(chat.getId())
                            .child(currentUserId).child("lastSeenTimestamp").setValue(ServerValue.TIMESTAMP);
                }
            }

            @Override
            public void onMemberMissing() {

            }
        });
    }

    private void fetchMember(final ChatItem chat, final ObservableEmitter<ChatItem> emitter) throws Exception {
        final DatabaseReference reference = ChatDatabaseManager.getInstance().getMembersReference(chat.getId());
        // addListenerForSingleValueEvent fires once and detaches itself, so no cancellable is
        // registered.
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // A members node that does not exist yields no item, only completion, so
                    // subscribers must handle an empty result.
                    if (dataSnapshot.exists()) {
                        final ChatItem updatedChat = ChatNodeMapper.map(dataSnapshot, chat);
                        emitter.onNext(updatedChat);
                    }
                } catch (Exception exception) {
                    Logger.error(exception.getMessage(), exception, this);
                }
                // Completion runs even when mapping threw, so a failed mapping also reaches the
                // subscriber as an empty result rather than an error.
                emitter.onComplete();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                logError(databaseError.toException());
                if (!emitter.isDisposed()) {
                    emitter.onError(databaseError.toException());
                }
            }
        });
    }

}
