package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.garvenex.v2.GarveNexApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows the push notifications of every channel (MessagingService posts each one here) and hands
 * out their notification ids: a fresh id per notification, one id per chat so a chat's messages
 * replace each other, and each chat's text so far (ChatMessageNotification stacks new messages on
 * it). Opening a chat drops its notification and text.
 */
public class ChannelManager {
    public static final ChannelManager INSTANCE = new ChannelManager();

    public final AtomicInteger lastId = new AtomicInteger(1000);
    public final Map<String, Integer> chatIds = new HashMap<>();
    public final Map<String, String> messageHistory = new HashMap<>();

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the notification's own work on arrival (logChannelOperations), makes sure its channel
     * exists and shows it under its notification id.
     */
    public void post(NotificationBuilder notification) {
        notification.logChannelOperations();
        notification.createNotificationChannel();
        NotificationManager manager = (NotificationManager) GarveNexApplication.getInstance()
                .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notification.getNotificationId(), notification.buildNotification().build());
        }
    }

    public int nextNotificationId() {
        return lastId.incrementAndGet();
    }

    /** A fresh id: each such notification stands on its own. */
    public int getNotificationId() {
        return nextNotificationId();
    }

    /** The chat's own id, the same for all its messages. */
    public synchronized int getNotificationId(String chatId) {
        Integer id = chatIds.get(chatId);
        if (id == null) {
            id = nextNotificationId();
            chatIds.put(chatId, id);
        }
        return id;
    }

    public Map<String, String> getMessageHistory() {
        return messageHistory;
    }

    /** The chat is on screen: its notification goes and its stacked text starts over. */
    public synchronized void open(String chatId) {
        messageHistory.remove(chatId);
        Integer id = chatIds.get(chatId);
        if (id != null) {
            NotificationManager manager = (NotificationManager) GarveNexApplication.getInstance()
                    .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(id);
            }
        }
    }
}
