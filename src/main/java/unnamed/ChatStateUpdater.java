package unnamed;

import com.google.firebase.database.DatabaseReference;

/**
 * Sets a chat's state in the current user's chat list (users/{me}/chats/{chatId}/isSubscribed, the
 * flag ChatListLoader reads and a sent message sets for every member): 1 keeps the chat a
 * subscribed chat of the user's list.
 */
public class ChatStateUpdater {

    private final ChatItem chat;

    public ChatStateUpdater(ChatItem chat) {
        this.chat = chat;
    }

    public void setState(int state) {
        DatabaseReference user = ChatDatabaseManager.getInstance().getCurrentUserReference();
        if (user == null || chat.getId() == null) {
            return;
        }
        user.child("chats").child(chat.getId()).child("isSubscribed").setValue(state);
        chat.setIsSubscribed(state);
    }
}
