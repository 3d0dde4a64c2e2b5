/*
 * Declares the chat-node operations: writes to a given ChatItem's node, either a map of values or
 * one field (requester, status, bomb mode, type), and reads that hand chats back as RxJava
 * Observables.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Reads and writes the chat room nodes ("chats/{id}") of the realtime database.
 */
public interface ChatRepository {
    void updateChat(ChatItem model, Map<String, Object> values);

    Observable<ChatItem> observeChat(ChatItem model);

    Observable<ChatItem> observeChats(List<ChatItem> chats);

    Observable<ChatItem> observeChatNode(ChatItem chatViewModel);

    void setRequestedBy(ChatItem chatRoom, String requestedBy);

    void setStatus(ChatItem chatRoom, int status);

    void setBombMode(ChatItem chatRoom, int mode);

    void setType(ChatItem chatRoom, int type);
}
