package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ServerValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies what the chat nodes of the realtime database hold into the app's chat objects.
 */
public final class ChatNodeMapper {

    private ChatNodeMapper() {
    }

    /**
     * Copies a "chats/{id}" node into chat and returns it; a missing node (null) leaves it as it
     * was.
     */
    public static ChatItem map(ChatRoomInfo info, ChatItem chat) {
        if (info == null) {
            return chat;
        }
        if (info.id != null) {
            chat.setId(info.id);
        }
        chat.setName(info.name);
        chat.setAvatar(info.avatar);
        chat.setType(info.type);
        chat.setCreatedBy(info.createdBy);
        chat.setCreatedAt(info.createdAt);
        chat.setStatus(info.status);
        chat.setIsBombMode(info.isBombMode);
        chat.setRequestedBy(info.requestedBy);
        chat.setStrangerMessageSent(info.strangerMessageSent);
        chat.setStrangerStickerSent(info.strangerStickerSent);
        return chat;
    }

    /**
     * Replaces the members of chat with those of a "members/{chatId}" node, whose children are
     * keyed by user id, and returns it.
     */
    public static ChatItem map(DataSnapshot membersNode, ChatItem chat) {
        List<ChatUser> members = new ArrayList<>();
        for (DataSnapshot child : membersNode.getChildren()) {
            ChatUser member = child.getValue(ChatUser.class);
            if (member != null) {
                member.id = child.getKey();
                members.add(member);
            }
        }
        chat.setMemberNodeDTOs(members);
        return chat;
    }

    /**
     * The messages of a "messages/{chatId}" node (or a query on it), in key order, each carrying
     * its key as id; children with no message value are skipped.
     */
    public static List<ChatMessage2> toMessageList(DataSnapshot messagesNode) {
        List<ChatMessage2> messages = new ArrayList<>();
        for (DataSnapshot child : messagesNode.getChildren()) {
            ChatMessage2 message = child.getValue(ChatMessage2.class);
            if (message != null) {
                message.id = child.getKey();
                messages.add(message);
            }
        }
        return messages;
    }

    /**
     * The copy of message that is written to the database: the same fields, with createdAt left to
     * the server's clock (ServerValue.TIMESTAMP).
     */
    public static MediaMessage toSendable(MediaMessage message) {
        MediaMessage sendable = new MediaMessage();
        sendable.createdBy = message.createdBy;
        sendable.isBomb = message.isBomb;
        sendable.localPath = message.localPath;
        sendable.isNotVisibleFor = message.isNotVisibleFor;
        sendable.content = message.content;
        sendable.type = message.type;
        sendable.isUploading = message.isUploading;
        sendable.createdAt = ServerValue.TIMESTAMP;
        return sendable;
    }
}
