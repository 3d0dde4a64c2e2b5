package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Body of UserApi.updateChatNotification (PUT v1/users/token/chat/noti): the server pushes the
 * message text and payload from the sender to the listed members.
 */
public class ChatNotificationRequest {
    public String senderId;
    public List<String> recipientIds;
    public String message;
    public Map<String, Object> payload;

    public ChatNotificationRequest(String senderId, List<String> recipientIds, String message, Map<String, Object> payload) {
        this.senderId = senderId;
        this.recipientIds = recipientIds;
        this.message = message;
        this.payload = payload;
    }
}
