package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

/**
 * The check-in channel (check-ins with friends, automatic check-in, check-out by deadline or
 * geofence). On arrival a check-out notification checks the user out on the device too
 * (CheckInNotificationHandler).
 */
public class CheckinNotification extends BaseNotificationBuilder {

    public CheckinNotification(NotificationExtra notificationDto) {
        super(notificationDto);
    }

    @Override
    public String getChannelId() {
        return "garvenex_checkin";
    }

    @Override
    public String getChannelName() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_checkin_channel_title);
    }

    @Override
    public String getChannelDescription() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_checkin_channel_description);
    }

    @Override
    public void logChannelOperations() {
        super.logChannelOperations();
        CheckInNotificationHandler.getInstance().updateDataByNotificationType(notificationDto.getNotificationType());
    }
}
