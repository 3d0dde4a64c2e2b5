/*
 * Wraps a Firebase Realtime Database instance behind a shared singleton and builds references
 * under the top-level nodes "users", "chats", "members", "messages" and "branches", each keyed by
 * an id. Creating a chat first writes the whole members map for the chat, then writes per-member
 * flags under users/<memberId>/chats/<chatId>. Results go to an optional RxJava emitter, which
 * gets the chat id only when the current user's own write succeeds. Destroying a chat removes all
 * of those nodes and is throttled per chat id through lastDestroyTimes. observeConnection watches
 * ".info/connected" and, while connected, registers an on-disconnect write that marks the current
 * user offline.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class ChatDatabaseManager {

    /**
     * Receives the outcome of validateMemberNode: the stored member with its id filled in, or a
     * report that no usable node exists.
     */
    public interface MemberCallback {
        void onMemberLoaded(ChatUser member);

        void onMemberMissing();
    }

    public static final ChatDatabaseManager INSTANCE = new ChatDatabaseManager();

    public static ChatDatabaseManager getInstance() {
        return INSTANCE;
    }

    public FirebaseDatabase database;
    /**
     * Keyed by chat id. It is read and written only from destroyChat and isDestructionRequired,
     * which run under this object's lock.
     */
    public Map<String, DateTime> lastDestroyTimes = new HashMap<>();

    public ChatDatabaseManager() {
        database = FirebaseDatabase.getInstance();
    }

    /**
     * Static bridge used by the anonymous listener in observeConnection to build the same status
     * map as setOnline.
     */
    public static Map onlineStatusOf(ChatDatabaseManager manager, int value) {
        return manager.buildOnlineStatus(value);
    }

    /**
     * Merges "online" and a server timestamp into the current user's node; updateChildren leaves
     * the node's other children untouched.
     */
    public synchronized void setOnline(int value) {
        Map<String, Object> statusMap = buildOnlineStatus(value);
        getCurrentUserReference().updateChildren(statusMap);
    }

    public synchronized void createChat(final ChatItem chatInfo, final List<ChatUser> memberNodeDTOs) {
        // A null emitter means success and failure are only logged.
        createChatWithMembers(chatInfo, memberNodeDTOs, null);
    }

    public void createChatWithMembers(final ChatItem chatInfo, final List<ChatUser> memberNodeDTOs, final ObservableEmitter<String> emitter) {

        // Maps member id to its initial node: the member's role with readTime, seeingChat and
        // isTyping all 0. A repeated id in the list overwrites the earlier entry here, but
        // addMemberToChat still runs once per list element.
        Map<String, Map<String, Object>> membersValues = new HashMap<>();
        for (ChatUser dto : memberNodeDTOs) {
            Map<String, Object> values = new HashMap<>();
            values.put("role", dto.role);
            values.put("readTime", 0);
            values.put("seeingChat", 0);
            values.put("isTyping", 0);
            membersValues.put(dto.id, values);
        }

        // setValue replaces the entire members node of this chat, so any member missing from the
        // list is removed.
        ChatDatabaseManager.getInstance().getMembersReference(chatInfo.getId()).setValue(membersValues);

        for (ChatUser dto : memberNodeDTOs) {
            addMemberToChat(dto, chatInfo, emitter);
        }
    }

    public final synchronized void addMemberToChat(ChatUser memberNodeDTO, ChatItem chatInfo, ObservableEmitter<String> emitter) {
        UserFlags userFlags = new UserFlags();

        // Subscribed only when the chat is not blocked (isBlocked != 1), the member is the current
        // user or the chat type is 755, and the chat id equals the prefixed user id ignoring case.
        // Otherwise the field keeps whatever UserFlags sets by default.
        if (chatInfo.getIsBlocked() != 1 && isSelfOrSpecial(memberNodeDTO, chatInfo) && isCurrentUserChat(chatInfo))
            userFlags.isSubscribed = 1;

        // The blocked state is copied only into the current user's own entry, and never for type
        // 755 chats.
        if (GarveNexUtils.getUserToken().equals(memberNodeDTO.id) && chatInfo.getType() != 755)
            userFlags.isBlocked = chatInfo.getIsBlocked();

        String currentUserId = GarveNexUtils.getUserToken();
        // The write is asynchronous: one of the two listeners runs later with the captured values,
        // while this method returns right away.
        getInstance().getUserReference(memberNodeDTO.id)
                .child("chats").child(chatInfo.getId())
                .setValue(userFlags)
                .addOnSuccessListener(aVoid -> onChatCreated(emitter, memberNodeDTO, currentUserId, chatInfo, aVoid))
                .addOnFailureListener(e -> onChatCreationFailed(emitter, chatInfo, memberNodeDTO, e));
    }

    public final boolean isSelfOrSpecial(ChatUser memberNodeDTO, ChatItem chatInfo) {
        return GarveNexUtils.getUserToken().equals(memberNodeDTO.id) || chatInfo.getType() == 755;
    }

    public final boolean isCurrentUserChat(ChatItem chatInfo) {
        return chatInfo.getId().equalsIgnoreCase(MessageHelper.getPrefixedUserId());
    }

    private void onChatCreated(ObservableEmitter<String> emitter, ChatUser memberNodeDTO, String currentUserId, ChatItem chatInfo, Void aVoid) {
        // Each member write reports success separately, so only the current user's success is
        // forwarded; at most one onNext comes from one createChatWithMembers call.
        if (emitter != null && memberNodeDTO.id.equals(currentUserId)) {
            emitter.onNext(chatInfo.getId());
            Logger.info("chat created successfully " + chatInfo.getId(), this);
        }
    }

    private void onChatCreationFailed(ObservableEmitter<String> emitter, ChatItem chatInfo, ChatUser memberNodeDTO, Exception e) {
        // Unlike the success path, a failed write for any member, not just the current user, sends
        // the error to the emitter.
        if (emitter != null) {
            emitter.onError(e);
        }
        Logger.error("Chat creation failed " + chatInfo.getId(), e, this);
        Logger.log("Trying add member with id " + memberNodeDTO.id);
    }

    public DatabaseReference getBranchesReference(String groupId) {
        return getReference(groupId, "branches");
    }

    public DatabaseReference getChatsReference(String chatId) {
        return getReference(chatId, "chats");
    }

    public DatabaseReference getMembersReference(String chatId) {
        return getReference(chatId, "members");
    }

    public DatabaseReference getMessagesReference(String chatId) {
        return getReference(chatId, "messages");
    }

    public DatabaseReference getCurrentUserReference() {
        return getReference(GarveNexUtils.getUserToken(), "users");
    }

    /**
     * Returns null when either argument is null, so any caller passing a missing user token or
     * chat id gets null instead of a reference.
     */
    public DatabaseReference getReference(String id, String nodeName) {
        if (id == null || nodeName == null) return null;
        return database.getReference(nodeName).child(id);
    }

    public DatabaseReference getRootChatsReference() {
        return database.getReference("chats");
    }

    public synchronized void destroyChat(ChatItem chatInfo) {

        // Returns early for a missing chat or id, and when a destroy of the same id ran too
        // recently.
        if (chatInfo == null || chatInfo.getId() == null || !isDestructionRequired(chatInfo)) return;

        Logger.info("destroyChat " + chatInfo.getId(), this);
        // The time is recorded before the removals are issued, so a repeated call inside the
        // window returns early even though the removals have not yet completed.
        lastDestroyTimes.put(chatInfo.getId(), DateTime.now());

        getChatsReference(chatInfo.getId()).removeValue();
        getMembersReference(chatInfo.getId()).removeValue();
        getMessagesReference(chatInfo.getId()).removeValue();
        // The current user's entry is removed directly, even when the member list below is null or
        // empty.
        getCurrentUserReference().child("chats").child(chatInfo.getId()).removeValue();

        // Every listed member's entry under users/<id>/chats is removed as well; the current user
        // may be removed twice if listed, which is harmless.
        if (chatInfo.getMemberNodeDTOs() != null) {
            List<ChatUser> memberNodeDTOs = chatInfo.getMemberNodeDTOs();
            if (!memberNodeDTOs.isEmpty()) {
                for (ChatUser memberNodeDTO : memberNodeDTOs) {
                    getUserReference(memberNodeDTO.id).child("chats").child(chatInfo.getId()).removeValue();
                }
            }
        }
    }

    // A chat is destroyed again only if more than 10 seconds have passed since the last attempt
    private boolean isDestructionRequired(ChatItem chatInfo) {
        DateTime currentDateTime = DateTime.now();
        DateTime dateTime = lastDestroyTimes.get(chatInfo.getId());
        // The gap is measured with TimeUtils.timeBetween from the stored time to now; no stored
        // time means the chat has never been destroyed here.
        return dateTime == null || TimeUtils.timeBetween(dateTime, currentDateTime) > 10;
    }

    public final Map<String, Object> buildOnlineStatus(int value) {
        Map<String, Object> map = new HashMap<>();
        map.put("online", value);
        // ServerValue.TIMESTAMP is a placeholder that the database server replaces with its own
        // time when the write is applied.
        map.put("connectionTimestamp", ServerValue.TIMESTAMP);
        return map;
    }

    public DatabaseReference getUserReference(String userId) {
        return getReference(userId, "users");
    }

    public synchronized void observeConnection() {
        try {
            final DatabaseReference reference = getCurrentUserReference();

            // Without a user token there is no user node to mark offline, so no listener is added.
            if (reference == null) return;

            final DatabaseReference connectedRef = database.getReference(".info/connected");

            // Each call adds another listener. The callback runs every time the client's
            // connection state changes.
            connectedRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Boolean connected = snapshot.getValue(Boolean.class);
                    // onDisconnect writes are registered with the server and cleared after they
                    // fire, so the offline update is set up again on each reconnect.
                    if (connected != null && connected) {
                        reference
                                .onDisconnect()
                                .updateChildren(onlineStatusOf(ChatDatabaseManager.this, 0));
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Logger.error("Listener was cancelled at .info/connected", error.toException(), this);
                }
            });
        } catch (Exception e) {
            // Any exception while building references or registering the listener is reported to
            // Crashlytics instead of being thrown.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void validateMemberNode(String chatId, String currentUserId, MemberCallback callback) {
        ChatDatabaseManager.getInstance()
                .getMembersReference(chatId)
                .child(currentUserId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot userNodeSnapshot) {
                        if (userNodeSnapshot.exists()) {
                            ChatUser memberNodeDTO = userNodeSnapshot.getValue(ChatUser.class);
                            // getValue returns null if the stored data cannot be mapped to a
                            // ChatUser, and that case is treated the same as a missing node.
                            if (memberNodeDTO == null) {
                                callback.onMemberMissing();
                                return;
                            }
                            // The id is the node's key rather than one of its stored fields, so it
                            // is filled in by hand.
                            memberNodeDTO.id = userNodeSnapshot.getKey();
                            callback.onMemberLoaded(memberNodeDTO);
                        } else {
                            callback.onMemberMissing();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On cancellation only the error is logged; neither callback method runs.
                        Logger.error("Error in validateMemberNode", databaseError.toException(), this);
                    }
                });
    }
}
