package unnamed;

/**
 * A content of a chat's album (a photo, video or audio sent in a chat): the content with the chat
 * and the message that carry it, as the chat album endpoints give it back.
 */
public class ChatContent extends Content {

    private String chatId;

    private String messageId;

    public String getChatId() {
        return chatId;
    }

    public String getMessageId() {
        return messageId;
    }
}
