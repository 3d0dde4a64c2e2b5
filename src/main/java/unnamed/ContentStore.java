package unnamed;

import io.reactivex.Observable;

/**
 * The user's side of the chat store: creating chats, a chat's mute-until time, and the members'
 * own entries of a chat ("users/{memberId}/chats/{chatId}").
 */
public interface ContentStore {

    /**
     * Mutes the chat for the current user until the given time (0 unmutes it).
     */
    void scheduleAfter(ChatItem chat, long mutedUntil);

    /**
     * Creates the chat and its members and emits its new id once the current user's entry is
     * written.
     */
    Observable<String> createChat(ChatItem chat);

    /**
     * Creates the chat and its members without waiting for the writes, and returns its new id.
     */
    String storeChat(ChatItem chat);

    /**
     * Emits each member's own entry of the chat (its userId set to the member), then completes.
     */
    Observable<UserStatus> loadMemberStatuses(ChatItem chat);

    /**
     * Emits the current user's entries under the given node ("users/{me}/{node}"), one chat per
     * entry as it is added or changed, and marked deleted when the entry is removed.
     */
    Observable<ChatItem> observe(String node);
}
