package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Who has read a message: the chat's other members whose last-seen time is at or after the
 * message's creation.
 */
public class ReadersFetcher {

    /**
     * Null when nobody has read it yet (or the chat has no members or the message no time).
     */
    public List<ChatUser> getReaders(ChatItem chat, ChatMessage2 message) {
        if (chat == null || chat.getMemberNodeDTOs() == null || message == null || message.createdAt == null) {
            return null;
        }
        String myId = GarveNexUtils.getUserToken();
        List<ChatUser> readers = new ArrayList<>();
        for (ChatUser member : chat.getMemberNodeDTOs()) {
            if (member != null && member.id != null && !member.id.equals(myId)
                    && member.lastSeenTimestamp >= message.createdAt) {
                readers.add(member);
            }
        }
        return readers.isEmpty() ? null : readers;
    }
}
