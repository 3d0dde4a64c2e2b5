/*
 * Supplies the channel name, description and id for content notifications, plus the notification
 * id and tap intent. Both of those parse the notification's JSON content into a FeedMedia; the id
 * comes from ChannelManager keyed by its content id. The intent opens NotificationActivity with
 * the type, notification object, parsed media and sender and receiver ids.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.NotificationActivity;

public class ContentNotificationChannel extends BaseNotificationBuilder {

    public ContentNotificationChannel(NotificationExtra notificationDto) {
        super(notificationDto);
    }

    @Override
    public String getChannelName() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_content_channel_title);
    }

    @Override
    public int getNotificationId() {
        // The JSON is parsed again on every call; no parsed result is kept.
        FeedMedia feedMedia = new Gson().fromJson(notificationDto.getContent(), FeedMedia.class);
        return ChannelManager.getInstance().getNotificationId(feedMedia.getContentId());
    }

    @Override
    public String getChannelDescription() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_content_channel_description);
    }

    @Override
    public PendingIntent createContentIntent() {
        FeedMedia feedMedia = new Gson().fromJson(notificationDto.getContent(), FeedMedia.class);
        final ComponentName cn = new ComponentName(GarveNexApplication.getInstance(), NotificationActivity.class);
        Intent contentIntent = new Intent(Intent.makeMainActivity(cn));
        contentIntent.putExtra("type", notificationDto.getNotificationType());
        contentIntent.putExtra("notification_dto_key", notificationDto);
        contentIntent.putExtra("notification_message", feedMedia);
        // Ids travel as strings, so the receiving activity must read them with getStringExtra.
        contentIntent.putExtra("senderId", String.valueOf(notificationDto.getSenderId()));
        contentIntent.putExtra("receiverId", String.valueOf(notificationDto.getReceiverId()));
        // SINGLE_TOP with CLEAR_TOP reuses an existing NotificationActivity instead of stacking
        // another copy.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Android ignores extras when matching PendingIntents, so a generated request code keeps
        // this one distinct.
        int requestCode = generateRequestCode();
        return PendingIntent.getActivity(GarveNexApplication.getInstance(), requestCode, contentIntent, GarveNexApplication.getInstance().getMutableFlag());
    }

    @Override
    public String getChannelId() {
        return "garvenex_contents";
    }

}
