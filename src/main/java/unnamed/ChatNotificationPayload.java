package unnamed;

/**
 * What a chat push carries to a member (sent as JSON in ChatNotificationRequest's payload, read
 * back from the push content by ChatMessageNotification): the message, its chat and kind, and the
 * text, title and picture the notification shows.
 */
public class ChatNotificationPayload {
    public MediaMessage message;
    public String chatId;
    public String messageType;
    public String content;
    public String title;
    public String picture;

    public ChatNotificationPayload(MediaMessage message, String chatId, String messageType) {
        this.message = message;
        this.chatId = chatId;
        this.messageType = messageType;
    }

    public String getChatId() {
        return chatId;
    }
}
