/*
 * Builds Android chat notifications from a NotificationExtra. The constructor parses the extra's
 * JSON content into a ChatMessage3, and buildNotification then assembles a
 * NotificationCompat.Builder from overridable hooks for title, text, icons, sound, priority and
 * tap intent. The channel id, name and description come from methods not defined here, so a
 * subclass or the interface supplies them. On Android O and later, createNotificationChannel
 * should run before the built notification is posted, because a notification on a channel that
 * does not exist is not shown.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.NotificationActivity;

public abstract class BaseNotificationBuilder implements NotificationBuilder {
    public NotificationExtra notificationDto;
    /**
     * Parsed once, in the constructor. getMessageText, getAvatarUrl and createContentIntent all
     * read it.
     */
    public ChatMessage3 notificationMessage;
    public int notificationCount;

    public BaseNotificationBuilder(NotificationExtra notificationDto) {
        this.notificationDto = notificationDto;
        // Malformed JSON makes Gson throw here. Null or empty content makes Gson return null, so
        // every later read of notificationMessage then throws.
        this.notificationMessage = new Gson().fromJson(notificationDto.getContent(), ChatMessage3.class);
    }

    @Override
    public NotificationCompat.Builder buildNotification() {
        // The text is fetched once so the collapsed content text and the expanded big-text style
        // show the same string.
        String contentText = getMessageText();

        // The channel id is set both in the constructor and through setChannelId(); both calls use
        // the same getChannelId().
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(GarveNexApplication.getInstance(), getChannelId())
                .setSmallIcon(getSmallIconResource())
                .setContentTitle(getTitle())
                .setContentText(contentText)
                .setSound(getSoundUri())
                .setAutoCancel(isAutoCancel())
                .setChannelId(getChannelId())
                .setLights(Color.BLUE, 1000, 1000)
                .setStyle(createBigTextStyle(contentText));

        // The priority is applied only on API 24 and later. On O and later the importance of the
        // channel decides how the notification behaves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setPriority(getNotificationPriority());
        }
        notificationBuilder.setContentIntent(createContentIntent());

        return notificationBuilder;
    }

    @Override
    public String getAvatarUrl() {
        return  notificationMessage.getProfilePictureUrl();
    }

    @Override
    public void createNotificationChannel() {
        // Notification channels exist only from API 26, so on earlier versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)
                    GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                NotificationChannel channel = new NotificationChannel(
                        getChannelId(),
                        getChannelName(),
                        getNotificationPriority()
                );

                channel.setDescription(getChannelDescription());
                channel.enableLights(true);
                channel.setLightColor(Color.BLUE);
                channel.enableLights(true);
                channel.enableVibration(true);

                // If a channel with this id already exists, Android keeps its importance and light
                // settings and updates only the name and description.
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public boolean isAutoCancel() {
        return true;
    }

    @Override
    public int getNotificationId() {
        // A fresh id from the shared ChannelManager, separate from getNotificationPriority().
        ChannelManager channelManager = ChannelManager.getInstance();
        return channelManager.getNotificationId();
    }

    @Override
    public int getLargeIconResource() {
        return R.drawable.notification_big;
    }

    /**
     * The same value is used as the channel importance in createNotificationChannel and as the
     * builder priority in buildNotification.
     */
    public int getNotificationPriority() {
        return 4;
    }

    @Override
    public String getSenderId() {
        return this.notificationDto.getSenderId();
    }

    public int getSmallIconResource() {
        return R.drawable.notification_small;
    }

    public String getMessageText() {
        return  notificationMessage.getMessage();
    }

    public boolean shouldVibrate() {
        return true;
    }

    @Override
    public void logChannelOperations() {
        Logger.log("Operations for channel " + getChannelName());
    }

    public PendingIntent createContentIntent() {
        ComponentName cn = new ComponentName(GarveNexApplication.getInstance(), NotificationActivity.class);

        // makeMainActivity targets NotificationActivity with a main/launcher intent. The extras
        // carry both the raw extra and the parsed message, so the activity does not have to parse
        // them again.
        Intent openIntent = new Intent(Intent.makeMainActivity(cn));
        openIntent.putExtra("type", this.notificationDto.getNotificationType());
        openIntent.putExtra("notification_dto_key", this.notificationDto);
        openIntent.putExtra("notification_message", this.notificationMessage);
        // String.valueOf turns a null id into the text "null" rather than leaving the extra
        // absent.
        openIntent.putExtra("senderId", String.valueOf(this.notificationDto.getSenderId()));
        openIntent.putExtra("receiverId", String.valueOf(this.notificationDto.getReceiverId()));
        openIntent.putExtra("userId", this.notificationMessage.getUserId());
        // CLEAR_TOP removes any activities above an existing NotificationActivity. SINGLE_TOP then
        // delivers the intent to that instance instead of creating a new one.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // PendingIntents are matched by request code and intent, not by extras. A new code per
        // notification stops a later tap intent from reusing the extras of an earlier one.
        int requestCode = generateRequestCode();

        return PendingIntent.getActivity(GarveNexApplication.getInstance(), requestCode, openIntent, GarveNexApplication.getInstance().getMutableFlag());
    }

    public int generateRequestCode() {
        // The code can be negative, since hashCode covers the whole int range. Two calls within
        // the same millisecond build the same string and therefore get the same code.
        String requestCodeStr = "NOTIFICATION_REQUEST_CODE" + System.currentTimeMillis();
        return requestCodeStr.hashCode();
    }

    public Uri getSoundUri() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public NotificationCompat.Style createBigTextStyle(String contentText) {
        return new NotificationCompat.BigTextStyle().bigText(contentText);
    }

    public String getTitle() {
        String title;

        // A switch on a null String throws NullPointerException. Types not listed fall back to the
        // app name, and FRIENDSHIP_CONTENT_SHARING shares the title of a direct request.
        switch (this.notificationDto.getNotificationType()) {
            case "FRIENDSHIP_ACCEPT":
                title =  GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_accepted);
                break;

            case "FRIENDSHIP_DIRECT_REQUEST":
            case "FRIENDSHIP_CONTENT_SHARING":
                title =  GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested);
                break;

            case "WIFI_SHARING":
                title =  GarveNexApplication.getInstance().getString(R.string.lbl_wifi_sharing);
                break;

            case "NEW_JOINING":
                title =  GarveNexApplication.getInstance().getString(R.string.lbl_new_joining);
                break;

            default:
                    title =  GarveNexApplication.getInstance().getString(R.string.garvenex_app_name);
                    break;
        }

        return title;
    }
}
