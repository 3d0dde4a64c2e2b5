package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

/**
 * The friendship channel: new members joining, friends from social networks, accepted requests,
 * content shared by a friend; FriendshipNotificationBuilder (a direct request, with accept and
 * reject) posts on it too.
 */
public class FriendshipNotification extends BaseNotificationBuilder {

    public FriendshipNotification(NotificationExtra notificationDto) {
        super(notificationDto);
    }

    @Override
    public String getChannelId() {
        return "garvenex_friendship";
    }

    @Override
    public String getChannelName() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_friendship_channel_title);
    }

    @Override
    public String getChannelDescription() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_friendship_channel_description);
    }
}
