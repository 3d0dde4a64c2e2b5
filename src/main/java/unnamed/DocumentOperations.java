/*
 * Declares operations on a ChatItem: the ones that return a result hand it back as an RxJava
 * Observable for the caller to subscribe to, and the rest return nothing.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.List;

public interface DocumentOperations {
    void updateOrder(ChatItem chatItem, int order);

    void updateLevel(ChatItem chatItem, int level);

    Observable<MemberEvent> fetchDetails(ChatItem chatItem);

    /**
     * replaceContent and assign both take a ChatUser, but only replaceContent gives a ChatUser
     * back, wrapped in an Observable.
     */
    Observable<ChatUser> replaceContent(ChatItem chatItem, ChatUser chatUser);

    void remove(ChatItem chatItem);

    Observable<ChatItem> duplicate(ChatItem chatItem);

    void assign(ChatItem targetChatItem, ChatUser sourceChatUser);

    void insertAt(ChatItem sourceChatItem, ChatUser chatUser, int position);

    void expand(ChatItem chatItem);

    void setItems(ChatItem chatItem, List<ChatUser> items);

    Observable<ChatItem> loadChildren(ChatItem chatItem);

    void clear(ChatItem chatItem);
}
