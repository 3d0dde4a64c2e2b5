/*
 * Notification settings for the lines channel. The name and description come from string resources
 * through the application instance, the channel id is a fixed string, and the notification id
 * comes from the shared ChannelManager.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public final class LinesNotificationChannel extends BaseNotificationBuilder {

    public LinesNotificationChannel(NotificationExtra notificationExtra) {
        super(notificationExtra);
    }

    @Override
    public String getChannelName() {
        String string = GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lines);
        // Fails at once if getString returned null, instead of passing null on as the channel
        // name.
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().application…getString(R.string.lines)");
        return string;
    }

    @Override
    public int getNotificationId() {
        // The id is read from ChannelManager on each call rather than stored here.
        return ChannelManager.getInstance().getNotificationId();
    }

    @Override
    public String getChannelDescription() {
        String string = GarveNexApplication.getInstance().getApplicationContext().getString(R.string.people_in_line);
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().application…(R.string.people_in_line)");
        return string;
    }

    @Override
    public String getChannelId() {
        return "garvenex_lines";
    }
}
