/*
 * Lazily created singleton that turns chat-message notification extras into shown notifications,
 * and also sends plain title-and-message notifications.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.gson.Gson;

public class MessageNotificationHandler extends NotificationHandler {
    private MessageNotificationHandler() {}

    private static MessageNotificationHandler sInstance;

    public static MessageNotificationHandler getInstance() {
        if (sInstance == null) {
            sInstance = new MessageNotificationHandler();
        }

        return sInstance;
    }

    /**
     * No data is updated for any notification type here.
     */
    @Override
    public void updateDataByNotificationType(String notificationType) {

    }

    @Override
    public void execute(NotificationExtra notificationExtra) {
        // Extras without a notification type are ignored. The content is parsed as a
        // ChatMessage3, and the type selects the icon.
        if (notificationExtra != null && notificationExtra.getNotificationType() != null){

            // A new Gson is created for each call; the content must be JSON that maps onto
            // ChatMessage3.
            Gson gson = new Gson();

            ChatMessage3 message = gson.fromJson(notificationExtra.getContent(), ChatMessage3.class);

            Bitmap bitmap = getBitmapIcon(notificationExtra.getNotificationType());

            sendNotification(notificationExtra, message, bitmap);
        }
    }


    public void send(String title, String message) {

        // Delegates to the inherited two-string sendNotification.
        sendNotification(title, message);
    }
}
