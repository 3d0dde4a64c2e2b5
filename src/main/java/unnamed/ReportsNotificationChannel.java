/*
 * Notification builder whose channel has a fixed reports id. The channel's title and description
 * are read from string resources through the application context on each call.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public class ReportsNotificationChannel extends BaseNotificationBuilder {

    public ReportsNotificationChannel(final NotificationExtra notificationExtra) {
        super(notificationExtra);
    }

    @Override
    public String getChannelName() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_reports_channel_title);
    }

    @Override
    public String getChannelDescription() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_reports_channel_description);
    }

    @Override
    public String getChannelId() {
        // A constant id, so every notification built by this class goes to the same Android
        // channel. A different id would register a separate channel.
        return "garvenex_reports";
    }
}
