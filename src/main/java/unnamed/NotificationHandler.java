/*
 * Builds and posts Android system notifications for subclasses, which implement the two abstract
 * hooks: one handles an incoming notification and the other refreshes data by type. Both
 * sendNotification overloads first ensure a high-importance channel exists on Android 8.0 and
 * later. They then build a NotificationCompat notification whose tap opens NotificationActivity
 * through a PendingIntent, and post it under a random id so earlier notifications stay visible.
 * requestSenderData finds the sender in the local user repository and answers through
 * UserDataCallback; otherwise it starts an asynchronous profile fetch whose result goes to the
 * event bus. Every method takes its context and system services from the application singleton.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.NotificationActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.Random;

/**
 * Base class for notification handlers; builds and posts system notifications.
 */
public abstract class NotificationHandler {

    public final static int MAX_NOTIFICATION_LINES = 5;

    /**
     * Milliseconds, used as both the on time and the off time of the blinking notification light.
     */
    public final static int NOTIFICATION_LIGHT_DELAY = 1000;


    /**
     * Supplies the user repository that requestSenderData queries.
     */
    public final AppComponent capsule = ClientProvider.getClient();

    public final DisposableManager disposableCapsule = new DisposableManager();

    public abstract void execute(NotificationExtra notificationExtra);

    public abstract void updateDataByNotificationType(String notificationData);

    /**
     * Cancels every notification this app has posted, including those posted by other handlers.
     */
    public static void clearAllNotifications() {
        NotificationManager notificationManager = (NotificationManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Channels exist only on Android 8.0 and later, so older versions return at once. The channel
     * id is the caller's notification type. Creating a channel whose id already exists keeps the
     * importance the user chose and may update only the name and description.
     */
    public void checkNotificationChannel(String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Context context = GarveNexApplication.getInstance().getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        String channelName = context.getString(R.string.garvenex_app_name);
        String description = context.getString(R.string.garvenex_app_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public void clearNotification(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * The url is ignored; the result is always the bundled small user drawable.
     */
    public Bitmap getBitmapIcon(String url) {
        return BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(),
                R.drawable.user_wifiestero_small);
    }

    /**
     * A non-empty title wins. Otherwise the notification type picks a string, and types not listed
     * fall back to the app name. Example: an empty title with type NEW_JOINING yields
     * lbl_new_joining. With an empty title, a null type throws NullPointerException from the
     * string switch.
     */
    public String getContentTitle(NotificationExtra data) {
        if (data.getTitle() != null && !data.getTitle().isEmpty()) {
            return data.getTitle();
        }

        switch (data.getNotificationType()) {
            case "FRIENDSHIP_ACCEPT":
                return GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_accepted);
            case "NEW_JOINING":
                return GarveNexApplication.getInstance().getString(R.string.lbl_new_joining);
            case "WIFI_SHARING":
                return GarveNexApplication.getInstance().getString(R.string.lbl_wifi_sharing);
            case "FRIENDSHIP_CONTENT_SHARING":
            case "FRIENDSHIP_DIRECT_REQUEST":
                return GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested);
        }

        return GarveNexApplication.getInstance().getString(R.string.garvenex_app_name);
    }

    /**
     * Mixing in the current time gives each PendingIntent its own request code. Android treats
     * PendingIntents with the same request code and an equal intent (extras ignored) as one, so a
     * shared code would reuse one PendingIntent across notifications. Two calls in the same
     * millisecond still get the same code.
     */
    public int getRequestCode() {
        return ("NOTIFICATION_REQUEST_CODE" + System.currentTimeMillis()).hashCode();
    }

    @SuppressLint("CheckResult")
    public void requestSenderData(final NotificationExtra data, EventCodeResult eventCode, final UserDataCallback userDataCallback) {
        ActionResult ar = capsule.getUserRepository().findUser(data.getSenderId());

        // A null lookup result means the sender is not stored locally.
        Person sender = ar != null ? ar.getUser().toPerson() : null;

        if (sender == null) {
            // Sender is not known locally: fetch it and hand the result to the event bus
            capsule.getUserRepository()
                    .getPublicProfile(data.getSenderId(), eventCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(nb -> {
                        nb.setPassenger(data);
                        EventBusHolder.getInstance().post(nb);
                    });

        } else {
            userDataCallback.onGetUserData(sender, data);
        }
    }

    /**
     * Posts nothing when notificationExtra is null or the message text is null or empty. The
     * notification type serves as the channel id, so checkNotificationChannel must run first for
     * the notification to appear on Android 8.0 and later.
     */
    public void sendNotification(final NotificationExtra notificationExtra, ChatMessage3 messageDbEntityMessage2, Bitmap bmp) {
        if (notificationExtra == null || messageDbEntityMessage2.getMessage() == null || messageDbEntityMessage2.getMessage().isEmpty()) {

            return;
        }
        checkNotificationChannel(notificationExtra.getNotificationType());

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(GarveNexApplication.getInstance())
                .setSmallIcon(R.drawable.icon)
                .setLargeIcon(bmp)
                .setContentTitle(getContentTitle(notificationExtra))
                .setContentText(messageDbEntityMessage2.getMessage())
                .setTicker(messageDbEntityMessage2.getMessage())
                .setPriority(1)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageDbEntityMessage2.getMessage()))
                .setChannelId(notificationExtra.getNotificationType())
                .setLights(Color.BLUE, NOTIFICATION_LIGHT_DELAY, NOTIFICATION_LIGHT_DELAY);

        ComponentName cn = new ComponentName(GarveNexApplication.getInstance(), NotificationActivity.class);
        // makeMainActivity gives the intent ACTION_MAIN and CATEGORY_LAUNCHER, aimed at
        // NotificationActivity.
        Intent mainActivity = Intent.makeMainActivity(cn);

        Intent resultIntent = new Intent(mainActivity);

        resultIntent.putExtra("type", notificationExtra.getNotificationType());

        resultIntent.putExtra("notification_dto_key", notificationExtra);
        resultIntent.putExtra("notification_message", messageDbEntityMessage2);
        // With CLEAR_TOP and SINGLE_TOP, a NotificationActivity already on top receives the intent
        // through onNewIntent instead of a new instance being created.
        resultIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        int requestCode = getRequestCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(GarveNexApplication.getInstance(), requestCode, resultIntent, GarveNexApplication.getInstance().getMutableFlag());
        mBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) GarveNexApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // A random id for each post means each notification is added rather than replacing an
        // earlier one, unless two ids happen to collide.
        mNotificationManager.notify(new Random(System.nanoTime()).nextInt(), mBuilder.build());
    }

    /**
     * Posts a plain text notification on the fixed CUSTOM_MESSAGE channel; a null title or message
     * posts nothing. Every post reuses request code 0 with an equal intent, so all of these
     * notifications share one PendingIntent.
     */
    public void sendNotification(String title, String message) {
        if (title == null || message == null) {
            return;
        }

        String notificationType = "CUSTOM_MESSAGE";
        checkNotificationChannel(notificationType);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(GarveNexApplication.getInstance(), notificationType)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(1)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setChannelId(notificationType)
                .setLights(Color.BLUE, NOTIFICATION_LIGHT_DELAY, NOTIFICATION_LIGHT_DELAY);

        Intent resultIntent = new Intent(GarveNexApplication.getInstance(), NotificationActivity.class);
        resultIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(GarveNexApplication.getInstance(), 0, resultIntent, GarveNexApplication.getInstance().getMutableFlag());
        mBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) GarveNexApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(new Random(System.nanoTime()).nextInt(), mBuilder.build());
    }


    /**
     * Receives the sender that requestSenderData found locally, together with the original
     * notification data.
     */
    public interface UserDataCallback {

        void onGetUserData(Person user, NotificationExtra data);

    }

}
