package unnamed;

import io.reactivex.Observable;

import java.util.List;

/**
 * The messages of a chat: reading pages and live changes of its message node, writing, hiding and
 * deleting messages, and the chat notification to its members. MessageNodeRepository keeps them in
 * the realtime database.
 */
public interface MessageRepository {

    Observable<List<ChatMessage2>> observeLastMessages(ChatItem chatItem, int messageSize);

    void updateLastMessage(ChatItem chatNode, ChatMessage2 createdChatMessage, MediaMessage originalMessage);

    Observable<FirebaseListenerHolder> observeMessageNode(ChatItem chatNode, int messageSize);

    String generateMessageId(ChatItem chatNode);

    Observable<Boolean> observeMessageExists(ChatItem chatNode, String messageId);

    void removeMessage(ChatItem chatNode, ChatMessage2 createdChatMessage);

    void sendMessage(ChatItem chatNode, MediaMessage message, String messageId);

    void deleteMessage(ChatItem chatNode, ChatMessage2 createdChatMessage);

    void sendNotification(ChatItem chatNode, MediaMessage message, String messageType, List<ChatUser> users);

    Observable<List<ChatMessage2>> observePreviousMessages(ChatItem chatNode, ChatMessage2 lastMessage, int messageSize);
}
