/*
 * Loads the chat list and keeps the chats that ChatStateBinder reports as expired. For each of
 * them it posts a RelationshipEvent with code 1598 on the shared event bus and destroys the chat
 * in ChatDatabaseManager.
 */
package unnamed;

import com.google.common.collect.Collections2;

import java.util.Collection;
import java.util.List;

public class ChatCleanupPresenter extends BasePresenter {

    public void loadChats() {
        ChatListLoader loader = new ChatListLoader();
        // processChats runs only when the loader invokes this callback, after load has been
        // started.
        loader.setCallback(data -> processChats(data));
        loader.load();
    }

    public final void postRelationshipEvent(ChatItem chat) {
        RelationshipEvent event = new RelationshipEvent();
        event.setCode(1598);
        event.setChat(chat);
        EventBusHolder.getInstance().post(event);
        ChatDatabaseManager.getInstance().destroyChat(chat);
    }

    private void processChats(List data) {
        // Null or empty input returns before any filtering.
        if (data != null && !data.isEmpty()) {
            Collection<ChatItem> expiredChats = Collections2.filter(data, ChatStateBinder::isExpiredChat);
            if (expiredChats != null && !expiredChats.isEmpty()) {
                for (ChatItem obj : expiredChats) {
                    if (obj != null) {
                        postRelationshipEvent(obj);
                        ChatDatabaseManager.getInstance().destroyChat(obj);
                    }
                }
            }
        }
    }
}
