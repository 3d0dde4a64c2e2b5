package unnamed;

import com.google.firebase.database.DataSnapshot;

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
}
