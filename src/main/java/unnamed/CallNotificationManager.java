package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;


import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.HomeActivity;
import com.garvenex.v2.videocall.WebRtcCallService;

/**
 * Manages call notifications
 */
public class CallNotificationManager extends NotificationHandler {

    /**
     * Lazy singleton without synchronisation; concurrent first calls can create two instances.
     */
    public static CallNotificationManager instance;

    /**
     * Gets the singleton instance of {@link CallNotificationManager}
     * @return the shared instance, created on first use
     */
    public static CallNotificationManager getInstance() {
        if (instance == null) {
            instance = new CallNotificationManager();
        }
        return instance;
    }


    /**
     * Checks whether the call is recent enough, so that old calls are not played again
     *
     * @param createdDate creation time of the call
     * @return true if the call is at most 180 seconds old, false otherwise
     */
    public final boolean isRecentCall(final long createdDate) {
        // The creation time is compared against the current time shifted by the offset, so
        // createdDate must use the same offset.
        int secondsBetween = GarveNexUtils.getSecondsBetween(createdDate, GarveNexUtils.toDateTimeWithOffset(System.currentTimeMillis()).getMillis());
        GarveNexUtils.logDebug("Valid call time difference: " + secondsBetween);
        // Calls older than 180 seconds are dropped so a delayed push does not start a ringing
        // screen for a finished call.
        return secondsBetween <= 180;
    }

    /**
     * Show missed call notification
     *
     * @param context used to show the notification
     * @param friend  missed the call
     */
    public void showMissedCallNotification(Context context, Person friend) {
        if (context == null || friend == null) {
            //invalid data
            return;
        }

        String title = context.getString(R.string.lbl_missed_call_title);
        String text = context.getString(R.string.lbl_missed_call_from, friend.getFullName());

        showCallNotification(context, title, text);
    }

    /**
     * Shows the call notification
     *
     * @param context used to show notification
     * @param title   of the notification
     * @param text    of the notification
     */
    public void showCallNotification(final Context context, final String title, final String text) {
        NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appName = context.getString(R.string.app_name);
            // Channels exist from Android O; recreating an existing channel leaves its user
            // settings untouched.
            systemService.createNotificationChannel(new NotificationChannel("channel_0976", appName, NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(context, HomeActivity.class);
        // The extra tells HomeActivity which notification opened it.
        intent.putExtra("type", "VIDEOCHAT_CALL");
        TaskStackBuilder navigationIntentBuilder = TaskStackBuilder.create(context);
        // The parent stack makes back navigation from the opened screen return to HomeActivity.
        navigationIntentBuilder.addParentStack(HomeActivity.class);
        navigationIntentBuilder.addNextIntent(intent);
        // FLAG_UPDATE_CURRENT keeps one pending intent and refreshes its extras on each
        // notification.
        PendingIntent mainPendingIntent = navigationIntentBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_launcher_garvenex)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_garvenex))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setLights(Color.BLUE, 1000, 1000)
                .setContentIntent(mainPendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("channel_0976");
        }

        builder.setAutoCancel(true);

        // A fixed id means each new call notification replaces the previous one instead of
        // stacking.
        systemService.notify(847301, builder.build());
    }

    /**
     * Show busy call notification
     *
     * @param context used to show the notification
     * @param friend  busy on other call
     */
    public void showBusyCallNotification(Context context, Person friend) {
        if (context == null || friend == null) {
            //invalid data
            return;
        }

        String title = context.getString(R.string.lbl_garvenex_call);
        String text = context.getString(R.string.lbl_user_on_another_call, friend.getFullName());

        showCallNotification(context, title, text);
    }

    /**
     * Intentionally empty; this handler keeps no data per notification type.
     */
    @Override
    public void updateDataByNotificationType(String notificationTypeT) {

    }

    @Override
    public void execute(final NotificationExtra extra) {
        // Notifications without a type are ignored.
        if (extra == null || extra.getNotificationType() == null) {
            return;
        }

        prepareNotification(extra);
    }

    /**
     * Starts the services to show the incoming call
     *
     * @param callType       that can be audio or video call
     * @param extraSignaling containing the details of the call
     */
    public final void startIncomingCallService(String callType, CallDetails extraSignaling) {
        Intent intent = new Intent(GarveNexApplication.getInstance().getApplicationContext(), WebRtcCallService.class);
        intent.setAction("CALL_INCOMING");
        intent.putExtra("call_type_key", callType);
        intent.putExtra("signaling_dto_key", extraSignaling);
        GarveNexApplication.getInstance().startService(intent);
    }

    /**
     * Prepare the notification according to the type
     *
     * @param extra to get data from
     */
    public final void prepareNotification(final NotificationExtra extra) {
        if ("VIDEOCHAT_CALL".equals(extra.getNotificationType())) {
            setupNotification(extra);
        }
    }

    /**
     * Reads the call signaling from the notification and starts the incoming call service for recent calls
     *
     * @param extra to get the data received
     */
    public final void setupNotification(NotificationExtra extra) {
        // Any parse or start failure is only logged, so a malformed payload drops the call
        // silently.
        try {
            Gson extraGson = new Gson();
            String notificationJsonData = extra.getContent();

            // The content holds JSON whose json field is itself a JSON string, hence two decoding
            // steps.
            NotificationData notificationData = extraGson.fromJson(notificationJsonData, NotificationData.class);
            if (notificationData != null) {
                String data = notificationData.getJson();
                if (data != null) {
                    Gson jsonGson = new Gson();
                    final CallDetails extraSignaling = jsonGson.fromJson(data, CallDetails.class);
                    if (extraSignaling != null) {
                        String mediaIntent = extraSignaling.getMediaIntent();
                        // Any media type other than "video", including null, is treated as an
                        // audio call.
                        String callType = mediaIntent != null && mediaIntent.equals("video") ? "video_call" : "phone_call";
                        long dateTimeCreated = extraSignaling.getCallingTime();
                        if (isRecentCall(dateTimeCreated)) {
                            startIncomingCallService(callType, extraSignaling);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
