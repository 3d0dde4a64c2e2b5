/*
 * Builds a friendship-request notification. Its reject and accept buttons start FriendshipService
 * with the sender id, and tapping its body opens NotificationActivity. Each instance takes a fresh
 * id from ChannelManager once, at construction. That id then serves as the notification id, the
 * action request code and an extra in both intents.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.services.FriendshipService;
import com.garvenex.v2.ui.activities.NotificationActivity;

/**
 * Notification for a friendship request, with reject and accept actions.
 */
public class FriendshipNotificationBuilder extends FriendshipNotification {

    /**
     * Fixed for the instance's lifetime, so every id-bearing value in the notification comes from
     * it.
     */
    public final int garvenexId;

    public FriendshipNotificationBuilder(NotificationExtra notificationExtra) {
        super(notificationExtra);
        garvenexId = ChannelManager.getInstance().nextNotificationId();
    }

    @Override
    public NotificationCompat.Builder buildNotification() {
        PendingIntent acceptIntent, rejectIntent;
        // Reject and accept share one request code, garvenexId, and differ only by action. Intent
        // matching counts the action, so they stay two separate PendingIntents.
        rejectIntent = createFriendshipActionIntent(notificationDto, this.garvenexId, "REJECT_FRIENDSHIP");
        acceptIntent = createFriendshipActionIntent(notificationDto, this.garvenexId, "ACCEPT_FRIENDSHIP");

        String contentText = getMessageText();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(GarveNexApplication.getInstance(), getChannelId())
                .setSmallIcon(getSmallIconResource())
                .setContentTitle(getTitle())
                .setContentText(contentText)
                .setSound(getSoundUri())
                .setAutoCancel(isAutoCancel())
                .setChannelId(getChannelId())
                .setLights(Color.BLUE, 1000, 1000)
                .setStyle(createBigTextStyle(contentText))
                .addAction(R.drawable.ic_clear_orange_24dp, GarveNexApplication.getInstance().getString(R.string.btn_reject), rejectIntent)
                .addAction(R.drawable.ic_check_orange_24dp, GarveNexApplication.getInstance().getString(R.string.btn_accept), acceptIntent);

        // Priority is set only on API 24 and up; below that the builder keeps its default
        // priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(getNotificationPriority());
        }
        builder.setContentIntent(createContentIntent());

        return builder;
    }

    @Override
    public int getNotificationId() {
        return this.garvenexId;
    }

    @Override
    public PendingIntent createContentIntent() {
        // Every instance uses request code 0. Intent matching ignores extras, so content intents
        // for the same activity map to one PendingIntent, and which extras it carries depends on
        // the flags from getMutableFlag.
        int id = getNotificationId();
        Intent i;
        ComponentName componentName = new ComponentName(GarveNexApplication.getInstance(), NotificationActivity.class);
        // makeMainActivity gives a MAIN/LAUNCHER intent for the component. With CLEAR_TOP plus
        // SINGLE_TOP, an existing top instance receives the intent through onNewIntent instead of
        // being recreated.
        i = new Intent(Intent.makeMainActivity(componentName));
        i.putExtra("type", notificationDto.getNotificationType());
        i.putExtra("notification_message", this.notificationMessage);
        // The ids go in as strings here, but the action intent carries senderId in its original
        // type, so readers must use the getter that matches each.
        i.putExtra("senderId", String.valueOf(notificationDto.getSenderId()));
        i.putExtra("receiverId", String.valueOf(notificationDto.getReceiverId()));
        i.putExtra("garvenexId", id);
        i.putExtra("userId", this.notificationMessage.getUserId());
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return PendingIntent.getActivity(GarveNexApplication.getInstance(), 0, i, GarveNexApplication.getInstance().getMutableFlag());
    }

    public final PendingIntent createFriendshipActionIntent(NotificationExtra notificationExtra, Integer garvenexId, String action) {
        Context context = GarveNexApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, FriendshipService.class);
        intent.setAction(action);
        intent.putExtra("senderId", notificationExtra.getSenderId());
        intent.putExtra("garvenexId", garvenexId);

        // Using the per-instance id as the request code keeps action intents from different
        // notifications apart.
        return PendingIntent.getService(GarveNexApplication.getInstance(), garvenexId, intent, GarveNexApplication.getInstance().getImmutableFlag());
    }
}
