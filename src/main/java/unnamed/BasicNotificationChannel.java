/*
 * Supplies fixed channel settings to BaseNotificationBuilder: a constant id, a name and
 * description read from string resources through the application instance, and a notification id
 * asked of ChannelManager on each call.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public class BasicNotificationChannel extends BaseNotificationBuilder
{
    public BasicNotificationChannel(NotificationExtra notificationExtra)
    {
        super(notificationExtra);
    }

    @Override
    public String getChannelId()
    {
        // Constant, so every notification built through this class lands on one channel.
        return "garvenex_basic";
    }

    @Override
    public String getChannelName()
    {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_basic_channel_title);
    }

    @Override
    public String getChannelDescription()
    {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_basic_channel_description);
    }

    @Override
    public int getNotificationId()
    {
        return ChannelManager.getInstance().getNotificationId();
    }
}
