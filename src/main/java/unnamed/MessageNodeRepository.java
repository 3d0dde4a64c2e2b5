/*
 * Reads and writes chat messages in Firebase Realtime Database and exposes the reads as RxJava
 * Observables. Each observe method wraps a private fetch method in Observable.create. The fetch
 * method attaches a one-shot or continuous listener, and that listener's callback pushes results
 * into the emitter. Message lists are queried by key, taking the last messageSize children; these
 * are the newest messages when ids come from generateMessageId, since push keys sort by creation
 * time. Writes touch the message node, the chat's members node and each user's chats node. Hiding
 * a message for the current user deletes it once every member has hidden it.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MessageNodeRepository implements MessageRepository{

    /**
     * Set once at construction. It tags outgoing notifications, marks messages as hidden and
     * identifies the current user's own messages.
     */
    public String currentUserId;

    public MessageNodeRepository() {
        this.currentUserId = GarveNexUtils.getUserToken();
    }

    @Override
    public Observable<List<ChatMessage2>> observeLastMessages(ChatItem chatItem, int messageSize) {
        // Nothing is queried until subscription. The observable emits one list and completes. A
        // cancelled read only logs, so the observable then gets no terminal event.
        return Observable.create(emitter -> fetchLastMessages(chatItem, messageSize, emitter));
    }

    @Override
    public void updateLastMessage(ChatItem chatNode, ChatMessage2 createdChatMessage, MediaMessage originalMessage) {
        // For each member, copies the new last message into the in-memory ChatUser and into the
        // database. The local timestamp is the message's createdAt, while the database gets the
        // server's write time, so the two can differ.
        DatabaseReference membersReference = ChatDatabaseManager.getInstance().getMembersReference(chatNode.getId());

        for (ChatUser member : chatNode.getMemberNodeDTOs()) {
            member.lastMessageTimestamp = createdChatMessage.createdAt;
            member.lastMessageId = createdChatMessage.id;
            member.lastMessage = MessageHelper.getMessagePreview(originalMessage);

            Map<String, Object> updateMap = new HashMap<>();
            updateMap.put("lastMessageId", member.lastMessageId);
            updateMap.put("lastMessageTimestamp", ServerValue.TIMESTAMP);
            updateMap.put("lastMessage", member.lastMessage);

            // updateChildren writes only these three fields and leaves the rest of the member
            // entry intact.
            membersReference.child(member.id).updateChildren(updateMap);
            // Also marks the chat as subscribed for every member, the sender included.
            ChatDatabaseManager.getInstance().getUserReference(member.id).
                    child("chats").child(chatNode.getId()).child("isSubscribed").setValue(1);
        }
    }

    @Override
    public Observable<FirebaseListenerHolder> observeMessageNode(ChatItem chatNode, int messageSize) {
        return Observable.create(emitter -> subscribeToMessages(chatNode, messageSize, emitter));

    }

    @Override
    public String generateMessageId(ChatItem chatNode) {
        // push() only creates a new unique key locally and writes nothing. Push keys sort in
        // creation order, which the orderByKey queries below rely on.
        return ChatDatabaseManager.getInstance().getMessagesReference(chatNode.getId()).push().getKey();
    }

    @Override
    public Observable<Boolean> observeMessageExists(ChatItem chatNode, String messageId) {
        return Observable.create(emitter -> checkMessageExists(chatNode, messageId, emitter));
    }

    @Override
    public void removeMessage(ChatItem chatNode, ChatMessage2 createdChatMessage) {
        // Reads the message once first, so a message that no longer exists is not hidden. A
        // cancelled read only logs.
        ChatDatabaseManager.getInstance().getMessagesReference(chatNode.getId()).
                child(createdChatMessage.id).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        GarveNexUtils.logError("MessageNodeRepository","Error in removeMessage.");
                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            hideMessageForCurrentUser(chatNode,createdChatMessage);
                        }
                    }
                });
    }

    @Override
    public void sendMessage(ChatItem chatNode, MediaMessage message, String messageId) {
        // Stores the sendable mapping of message, not message itself, under the id the caller
        // supplies.
        MediaMessage sendableMessage = ChatNodeMapper.toSendable(message);

        ChatDatabaseManager.getInstance().getMessagesReference(chatNode.getId()).child(messageId)
                .setValue(sendableMessage).addOnSuccessListener(aVoid -> GarveNexUtils.logMessage("MessageNodeRepository",
                        "Messages.message sendMessage chatId -> " + chatNode.getId())).addOnFailureListener(e -> {
                    // Failures that have no exception message are dropped without logging.
                    if (e == null || e.getMessage() == null) {
                        return;
                    }

                    GarveNexUtils.logError("MessageNodeRepository","Messages.message sendMessage failed chatId -> " + chatNode.getId());
                    GarveNexUtils.logError("MessageNodeRepository",e.getMessage());
                    e.printStackTrace();
                });
    }

    @Override
    public void deleteMessage(ChatItem chatNode, ChatMessage2 createdChatMessage) {
        // Removes the whole message node for every member.
        ChatDatabaseManager.getInstance().getMessagesReference(chatNode.getId()).
                child(createdChatMessage.id).removeValue();
    }

    @Override
    public void sendNotification(ChatItem chatNode, MediaMessage message, String messageType, List<ChatUser> users) {

        Person sender = GarveNexUtils.getCurrentUser();

        // Title and picture depend on the chat type. For type 755, the title joins the chat name
        // and the sender's name, and the picture is the chat avatar. Otherwise the title is the
        // sender's name, and the picture comes from the sender's profile picture when there is one
        // and stays unset when there isn't.
        ChatNotificationPayload payload = new ChatNotificationPayload(message, chatNode.getId(), messageType);
        payload.content = MessageHelper.getMessagePreview(message);
        if (chatNode.getType() == 755){
            payload.title = chatNode.getName() + " - " + sender.getFullName();
            payload.picture = chatNode.getAvatar();
        }else{
            payload.title = sender.getFullName();

            ProfilePicture pic = sender.getPictureDTO();
            if (pic!=null) {
                payload.picture = pic.getUrl();
            }
        }
        Gson gson = new Gson();
        // Serialized once here and parsed back for each recipient below, so each request gets its
        // own map. Gson reads JSON numbers in such a map as Double.
        String jsonBody = gson.toJson(payload);
        GarveNexUtils.logMessage("MessageNodeRepository","FCM Token"+(Session.INSTANCE.getFirebaseToken() != null ? " available" : " missing"));
        for (ChatUser member : users) {
            // Each recipient gets a one-shot read of their online value. Sends happen
            // asynchronously, after this loop has finished.
            ChatDatabaseManager.getInstance().getUserReference(member.id).child("online").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    GarveNexUtils.logError("MessageNodeRepository","Error in sendNotification.");
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // No notification is sent when the online node is missing, whatever seeingChat
                    // holds.
                    if (snapshot.exists()) {
                        Integer isOnline = snapshot.getValue(Integer.class);

                        // Sends when the stored online value is 0 or member.seeingChat is 0.
                        // Example: online 1 with seeingChat 0 still sends; online 1 with
                        // seeingChat 1 does not.
                        if ((isOnline != null && isOnline == 0) || member.seeingChat == 0){
                            Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
                            Map<String, Object> payloadMap = gson.fromJson(jsonBody, type);
                            // Each request targets a single recipient, given as a one-element
                            // mutable list.
                            ChatNotificationRequest request = new ChatNotificationRequest(currentUserId, new LinkedList<>(Collections.singletonList(member.id)),
                                    MessageHelper.getMessagePreview(message), payloadMap);
                            Completable useCase = new SendChatNotificationAction(request);
                            UseCaseExecutor.execute(useCase, "SendChatNotificationUseCase");
                        }

                    }
                }
            });

            // Runs for every member before that member's online check returns, so this log does
            // not mean a notification was sent.
            GarveNexUtils.logMessage("MessageNodeRepository",messageType + " " + message.content + " recipientID " + member);
        }

    }

    @Override
    public Observable<List<ChatMessage2>> observePreviousMessages(ChatItem chatNode, ChatMessage2 lastMessage, int messageSize) {
        return Observable.create(emitter -> fetchPreviousMessages(chatNode, messageSize, lastMessage, emitter));
    }

    public final void hideMessageForCurrentUser(ChatItem chatNode, ChatMessage2 message) {
        // Runs as a transaction so that hides from different members at the same time don't
        // overwrite each other's additions to isNotVisibleFor.
        DatabaseReference messageReference = ChatDatabaseManager.getInstance().getMessagesReference(chatNode.getId()).child(message.id);

                messageReference.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // Firebase may call the handler with a null value before the server data is known.
                // Returning success unchanged lets it run again with the real value.
                ChatMessage2 message = mutableData.getValue(ChatMessage2.class);
                if (message == null) {
                    return Transaction.success(mutableData);
                }
                if (message.isNotVisibleFor == null) {
                    message.isNotVisibleFor = new ArrayList<>();
                }
                // Adding only when the id is absent keeps the list free of duplicates, which the
                // size comparison in onComplete depends on.
                if (!message.isNotVisibleFor.contains(currentUserId)) {
                    message.isNotVisibleFor.add(currentUserId);
                    mutableData.setValue(message);
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                if (error != null || !committed || snapshot == null) {
                    GarveNexUtils.logError("MessageNodeRepository","Error in hideMessageForCurrentUser.");
                    return;
                }
                ChatMessage2 messageUI = snapshot.getValue(ChatMessage2.class);
                // Once the hidden list is as long as the member list, the message is deleted
                // outright. Example: with 3 members, the third hide brings the list to size 3 and
                // removes the node. Here message is the method parameter, whose id names the node.
                if (messageUI != null && chatNode.getMemberNodeDTOs().size() == messageUI.isNotVisibleFor.size()) {
                    deleteMessage(chatNode,message);
                }
                GarveNexUtils.logMessage("MessageNodeRepository","postTransaction:onComplete: updateNotVisibleFor");
            }
        });
    }

    private void fetchLastMessages(ChatItem chatItem, int messageSize, ObservableEmitter emitter) throws Exception {
        DatabaseReference messagesReference = ChatDatabaseManager.getInstance().getMessagesReference(chatItem.getId());
        messagesReference.orderByKey().limitToLast(messageSize).
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        GarveNexUtils.logError("MessageNodeRepository","Error in getLastMessages.");
                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Mapping errors are logged and swallowed, and onComplete runs either way,
                        // so a failed parse gives a stream with no items rather than an error.
                        try{
                            List<ChatMessage2> chatMessages = ChatNodeMapper.toMessageList(snapshot);
                            emitter.onNext(chatMessages);
                        }catch (Exception e){
                            GarveNexUtils.logError("MessageNodeRepository",e.getMessage());
                            e.printStackTrace();
                        }

                        emitter.onComplete();
                    }
                });
    }

    private void fetchPreviousMessages(ChatItem chatNode, int messageSize, ChatMessage2 lastMessage, ObservableEmitter emitter) throws Exception {
        DatabaseReference messagesReference = ChatDatabaseManager.getInstance().getMessagesReference(chatNode.getId());

        // endAt is inclusive, so the result holds lastMessage itself plus up to messageSize - 1
        // older messages. For messageSize 20, that is at most 19 older ones.
        messagesReference.orderByKey().limitToLast(messageSize).endAt(lastMessage.id).
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        GarveNexUtils.logError("MessageNodeRepository","Error in getPreviousMessages.");
                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        try{
                            List<ChatMessage2> chatMessages = ChatNodeMapper.toMessageList(snapshot);
                            emitter.onNext(chatMessages);
                        }catch (Exception e){
                            Log.e("MessageNodeRepository",String.valueOf(e.getMessage()));
                            e.printStackTrace();
                        }

                        emitter.onComplete();
                    }
                });
    }

    private void checkMessageExists(ChatItem chatNode, String messageId, ObservableEmitter emitter) throws Exception {

        ChatDatabaseManager.getInstance().getMessagesReference(chatNode.getId()).child(messageId).
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        GarveNexUtils.logError("MessageNodeRepository","Error in messageExist.");
                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Emits a single boolean but never completes. A cancelled read emits
                        // nothing.
                        boolean exists = snapshot != null && snapshot.exists();
                        emitter.onNext(exists);
                    }
                });
    }

    private void subscribeToMessages(ChatItem chatNode, int messageSize, ObservableEmitter emitter) throws Exception {
        Query messageQuery = ChatDatabaseManager.getInstance().getMessagesReference(chatNode.getId()).
                orderByKey().limitToLast(messageSize);
        // keepSynced keeps this query's data cached and updated locally even while no listener is
        // attached.
        messageQuery.keepSynced(true);
        ChildEventListener childEventListener = createChildEventListener(emitter,"Error in subscribeToMessageNode.");
        messageQuery.addChildEventListener(childEventListener);

        // The first item emitted is this holder with code 9421. It carries the query and listener,
        // the only references to them outside this method. The listener then emits further holders
        // for each child event.
        FirebaseListenerHolder wrapper = new FirebaseListenerHolder();
        wrapper.setCode(9421);
        wrapper.setQuery(messageQuery);
        wrapper.setListener(childEventListener);
        emitter.onNext(wrapper);
    }

    /**
     * Added, changed and removed children each go through dispatchChildEvent with their own code.
     * Moves are ignored, and cancellation only logs.
     */
    public final ChildEventListener createChildEventListener(ObservableEmitter<FirebaseListenerHolder> emitter, String errorMessage) {

        return new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                dispatchChildEvent(snapshot, emitter, 7746);
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                dispatchChildEvent(snapshot, emitter, 8856);
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                dispatchChildEvent(snapshot, emitter, 8746);
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                GarveNexUtils.logError("MessageNodeRepository",errorMessage);
            }
        };
    }

    /**
     * A child with no value is replaced by an empty ChatMessage2, so its key still reaches the
     * subscriber, and the id always comes from the snapshot key. Any failure is logged and the
     * event is dropped rather than ending the stream with an error.
     */
    public final void dispatchChildEvent(DataSnapshot snapshot, ObservableEmitter<FirebaseListenerHolder> emitter, int code) {
        try {
            ChatMessage2 chatMessage = snapshot.getValue(ChatMessage2.class);
            if (chatMessage==null) {
                chatMessage = new ChatMessage2();
            }
            chatMessage.id = snapshot.getKey();
            prepareMessageContent(chatMessage);

            emitter.onNext(ResponseFactory.getInstance().buildFileOnlyResponse(chatMessage, code));
        } catch (Exception exception) {
            Log.e("MessageNodeRepository", String.valueOf(exception.getMessage()));
            exception.printStackTrace();
        }
    }

    public final void prepareMessageContent(ChatMessage2 message) {
        // Only messages created by the current user that carry a local file path are rewritten.
        // Their content becomes JSON for a ContentItem pointing at that local path, and contentDTO
        // holds the same object.
        if (message.localPath != null && message.createdBy != null && message.createdBy.equals(currentUserId)) {
            ContentItem contentItem = new ContentItem();
            contentItem.setLocalPath(message.localPath);

            // Duration is read from the local file only for audio and video messages.
            if (message.type == MessageType.AUDIO.getValue() || message.type == MessageType.VIDEO.getValue()) {
                contentItem.setDuration(GarveNexUtils.getVideoDurationSeconds(GarveNexApplication.getInstance(), contentItem.getLocalPath()));
            }

            message.content = new Gson().toJson(contentItem);
            message.contentDTO = contentItem;
        }
    }
}
