package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards chat messages to the chosen chats and people: each message is posted again, with the
 * same type and content (media keep their uploaded file), into every chosen chat and into the
 * private chat with every chosen person, which is created first when there is none.
 */
public class MessageForwarder {

    private final List<ChatMessage2> messages;
    private final List<String> userIds;
    private final List<ChatItem> chats;
    private Callback callback;

    public MessageForwarder(List<ChatMessage2> messages, List<String> userIds, List<ChatItem> chats) {
        this.messages = messages;
        this.userIds = userIds;
        this.chats = chats;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void send() {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        if (chats != null) {
            for (ChatItem chat : chats) {
                postAll(chat);
            }
        }
        if (userIds != null && !userIds.isEmpty()) {
            ChatListLoader loader = new ChatListLoader();
            loader.setCallback(this::sendToUsers);
            loader.load();
        }
        // The messages are handed to the chats' senders (the people's chats once loaded).
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void sendToUsers(List<ChatItem> myChats) {
        for (String userId : userIds) {
            ChatItem existing = MessageHelper.findRoomWithMember(userId, myChats);
            if (existing != null) {
                postAll(existing);
            } else {
                Person person = new Person();
                person.setId(userId);
                CreateChatUseCase useCase = new CreateChatUseCase(MessageHelper.createChatRoom(userId, 1250), person);
                useCase.setCallback(this::postAll);
                useCase.executeRemote();
            }
        }
    }

    private void postAll(ChatItem chat) {
        if (chat == null || chat.getId() == null) {
            return;
        }
        MessageRepository repository = new MessageNodeRepository();
        SendMessageUseCase sender = new SendMessageUseCase(chat);
        if (callback != null) {
            sender.setErrorListener(callback::onError);
        }
        for (ChatMessage2 message : new ArrayList<>(messages)) {
            MediaMessage copy = MessageHelper.toFirebaseMessage(message);
            if (copy != null) {
                // The hidden-for list belongs to the original chat's members.
                copy.isNotVisibleFor = null;
                sender.sendWithChat(copy, repository.generateMessageId(chat));
            }
        }
    }

    /** The forward's outcome: the messages went out, or a sender's error message. */
    public interface Callback {
        void onSuccess();

        void onError(String message);
    }
}
