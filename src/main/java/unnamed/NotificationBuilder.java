package unnamed;

import androidx.core.app.NotificationCompat;

/**
 * A push notification of one channel, as BaseNotificationBuilder builds it: its channel (id,
 * name, description, priority), the notification itself and what it does on arrival.
 */
public interface NotificationBuilder {
    NotificationCompat.Builder buildNotification();

    String getChannelId();

    String getChannelName();

    String getChannelDescription();

    int getNotificationId();

    void createNotificationChannel();

    String getAvatarUrl();

    String getSenderId();

    int getLargeIconResource();

    boolean isAutoCancel();

    void logChannelOperations();
}
