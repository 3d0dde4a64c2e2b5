package unnamed;

/**
 * Hands the current user's chat with one person to a callback (PeopleSelectionPresenterImpl sends
 * the shared item into it): the user's chats are loaded and the first one that has the person as
 * a member is passed on; when there is none, nothing is passed.
 */
public class RecipientSender {

    public interface ChatCallback {
        void onChat(ChatItem chat);
    }

    public void send(Person recipient, ChatCallback callback) {
        ChatListLoader loader = new ChatListLoader();
        loader.setCallback(chats -> {
            ChatItem chat = MessageHelper.findRoomWithMember(recipient.getId(), chats);
            if (chat != null) {
                callback.onChat(chat);
            }
        });
        loader.load();
    }
}
