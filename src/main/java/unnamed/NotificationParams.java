package unnamed;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

/**
 * A finished download's notification as the album detail screen completes it: the builder, the
 * manager and the id of the download's progress notification (PhotoAlbumPresenter2.showPdf takes
 * them from its ContentDownloader).
 */
public class NotificationParams {

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private int notificationId;

    public NotificationCompat.Builder getNotificationBuilder() {
        return notificationBuilder;
    }

    public void setNotificationBuilder(NotificationCompat.Builder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public void setNotificationManager(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
