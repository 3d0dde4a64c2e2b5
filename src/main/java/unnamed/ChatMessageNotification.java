/*
 * Builds the notification for one chat message from the JSON content of the notification data,
 * which each getter parses again with Gson. The chat id ties the parts together: it selects the
 * notification id and the stored message history in ChannelManager, and it is compared with the
 * session's open chat to decide auto-cancel. Tapping the notification opens NotificationActivity
 * with the chat id and the sender and receiver ids as extras.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.NotificationActivity;

public class ChatMessageNotification extends BaseNotificationBuilder {

    public ChatMessageNotification(NotificationExtra notificationDto) {
        super(notificationDto);
    }

    @Override
    public String getChannelId() {
        return "garvenex_messenger";
    }

    @Override
    public String getChannelName() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_messenger_channel_title);
    }

    @Override
    public int getNotificationId() {
        // The id is looked up by chat id, so it depends only on ChannelManager's mapping for that
        // chat.
        ChatNotificationPayload payload = new Gson().fromJson(notificationDto.getContent(), ChatNotificationPayload.class);
        return ChannelManager.getInstance().getNotificationId(payload.getChatId());
    }

    @Override
    public String getChannelDescription() {
        return GarveNexApplication.getInstance().
                getApplicationContext().getString(R.string.lbl_messenger_channel_description);
    }

    @Override
    public boolean isAutoCancel() {
        ChatNotificationPayload payload = new Gson().fromJson(notificationDto.getContent(), ChatNotificationPayload.class);
        String chatId = payload.getChatId();

        // True when no chat is open, or when this message's chat differs from the open one; a null
        // chat id while a chat is open yields false.
        return SessionManager.getInstance().getActiveChatId() == null ||
                (chatId != null && !SessionManager.getInstance().getActiveChatId().equals(chatId));
    }

    /**
     * This has a side effect: the new message is prepended to the chat's stored history and the
     * result is saved, so calling this twice for one notification stores the message twice.
     * Example: stored "hi" and new "yo" give and store "yo\nhi".
     */
    @Override
    public String getMessageText() {
        StringBuilder messageText = new StringBuilder();
        ChatNotificationPayload payload = new Gson().fromJson(notificationDto.getContent(), ChatNotificationPayload.class);

        String chatId = payload.getChatId();
        String currentMessage = payload.content;

        messageText.append(currentMessage);

        if (ChannelManager.getInstance().getMessageHistory().containsKey(chatId)) {
            String previousMessage = ChannelManager.getInstance().getMessageHistory().get(chatId);
            messageText.append("\n");
            messageText.append(previousMessage);
        }

        ChannelManager.getInstance().getMessageHistory().put(chatId, messageText.toString());

        return messageText.toString();
    }

    @Override
    public PendingIntent createContentIntent() {

        ChatNotificationPayload payload = new Gson().fromJson(notificationDto.getContent(), ChatNotificationPayload.class);
        String privateChatId = payload.getChatId();

        String type = notificationDto.getNotificationType();
        // Request code for the PendingIntent, taken from generateRequestCode.
        int appVersionCode = generateRequestCode();

        ComponentName cn = new ComponentName(GarveNexApplication.getInstance(), NotificationActivity.class);
        Intent intent = new Intent(Intent.makeMainActivity(cn));

        intent.putExtra("type", type);
        intent.putExtra("chat_id", privateChatId);
        intent.putExtra("senderId", String.valueOf(notificationDto.getSenderId()));
        intent.putExtra("receiverId", String.valueOf(notificationDto.getReceiverId()));

        // setFlags first replaces any existing flags. SINGLE_TOP with CLEAR_TOP then reuses a
        // running NotificationActivity and drops the activities above it instead of stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return PendingIntent.getActivity(GarveNexApplication.getInstance(), appVersionCode, intent,
                GarveNexApplication.getInstance().getMutableFlag());
    }

    @Override
    public String getTitle() {
        ChatNotificationPayload payload = new Gson().fromJson(notificationDto.getContent(), ChatNotificationPayload.class);

        return payload.title;
    }
}
