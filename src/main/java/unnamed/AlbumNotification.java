/*
 * Builds the notification for the album type: it supplies the channel id, name and description,
 * and a tap intent that opens NotificationActivity. The notification extra is handed to the base
 * builder at construction. createContentIntent later parses that extra's JSON content and copies
 * the sender and session fields into the intent's extras.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.NotificationActivity;

public final class AlbumNotification extends BaseNotificationBuilder {
    public AlbumNotification(NotificationExtra notificationDto) {
        super(notificationDto);
    }

    @Override
    public String getChannelName() {
        // Name and description read the same string resource, so the channel's name and
        // description are always identical.
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.btn_album);
    }

    @Override
    public String getChannelDescription() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.btn_album);
    }

    @Override
    public PendingIntent createContentIntent() {
        // The content string is parsed as JSON into NotificationAlbumDTO. Its user id is later
        // placed under the "receiverId" extra, not under a sender key.
        NotificationAlbumDTO notificationAlbumDTO = new Gson().fromJson(notificationDto.getContent(), NotificationAlbumDTO.class);
        String senderId = notificationAlbumDTO.getUserId();
        String actionType = notificationDto.getNotificationType();
        // Android keeps PendingIntents apart by request code. If this code differs per
        // notification, one notification's extras do not replace another's.
        int notificationRequestCode = generateRequestCode();


        ComponentName component = new ComponentName(GarveNexApplication.getInstance(), NotificationActivity.class);
        // makeMainActivity yields an ACTION_MAIN intent with the launcher category, aimed at
        // NotificationActivity.
        Intent mainLaunchIntent = new Intent(Intent.makeMainActivity(component));
        mainLaunchIntent.putExtra("type", actionType);
        mainLaunchIntent.putExtra("receiverId", senderId);
        mainLaunchIntent.putExtra("fiestaSession", notificationAlbumDTO.getFiestaSessionId());
        mainLaunchIntent.putExtra("senderProfileUrl", notificationAlbumDTO.getSenderProfileUrl());
        // setFlags replaces any earlier flags; addFlags then keeps NO_ANIMATION alongside SINGLE_TOP and
        // CLEAR_TOP.
        mainLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mainLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(GarveNexApplication.getInstance(), notificationRequestCode, mainLaunchIntent, GarveNexApplication.getInstance().getMutableFlag());
    }

    @Override
    public String getChannelId() {
        return "garvenex_album";
    }
}
