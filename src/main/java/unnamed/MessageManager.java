package unnamed;

/**
 * Consumes a message of one chat: markAsSeen hides it for the current user (it goes for good once
 * every member has hidden it), delete removes it for every member and reports it as removed.
 */
public class MessageManager {

    public interface OnRemovedListener {
        void onRemoved(ChatMessage2 message);
    }

    private final ChatItem chat;
    private final MessageRepository repository;
    private OnRemovedListener onRemoved;

    public MessageManager(ChatItem chat) {
        this.chat = chat;
        this.repository = new MessageNodeRepository();
    }

    public void setOnRemoved(OnRemovedListener onRemoved) {
        this.onRemoved = onRemoved;
    }

    public void markAsSeen(ChatMessage2 message) {
        if (chat != null && chat.getId() != null && message != null && message.id != null) {
            repository.removeMessage(chat, message);
        }
    }

    public void delete(ChatMessage2 message) {
        if (chat != null && chat.getId() != null && message != null && message.id != null) {
            repository.deleteMessage(chat, message);
            if (onRemoved != null) {
                onRemoved.onRemoved(message);
            }
        }
    }
}
