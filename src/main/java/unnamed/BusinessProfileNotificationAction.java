/*
 * Supplies the business-profile settings for a notification built by BaseNotificationBuilder: a
 * fixed channel id, a channel name and description read from app string resources, and a tap
 * intent that opens BPGeneralActivity with its declared parent activities beneath it.
 */
package unnamed;

import androidx.core.app.TaskStackBuilder;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Intent;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.BPGeneralActivity;

public class BusinessProfileNotificationAction extends BaseNotificationBuilder {
    public BusinessProfileNotificationAction(NotificationExtra extra) {
        super(extra);
    }

    @Override
    public String getChannelName() {
        String title = GarveNexApplication.getInstance().getApplicationContext().getString(R.string.btn_business_profile);
        Intrinsics.checkNotNullExpressionValue(title, "getInstance().applicatio…ing.btn_business_profile)");
        return title;
    }

    @Override
    public String getChannelDescription() {
        // The description reuses the same btn_business_profile string as the channel name, so both
        // show identical text.
        String actionLabel = GarveNexApplication.getInstance().getApplicationContext().getString(R.string.btn_business_profile);
        Intrinsics.checkNotNullExpressionValue(actionLabel, "getInstance().applicatio…ing.btn_business_profile)");
        return actionLabel;
    }

    @Override
    public PendingIntent createContentIntent() {
        Intent intent = new Intent(GarveNexApplication.getInstance(), BPGeneralActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(GarveNexApplication.getInstance());
        Intrinsics.checkNotNullExpressionValue(stackBuilder, "create(GarveNexApplication.getInstance())");
        // Adding the parent stack before the target intent means Back from the opened screen walks
        // up through the declared parents instead of leaving the app.
        stackBuilder.addParentStack(BPGeneralActivity.class);
        stackBuilder.addNextIntent(intent);

        return stackBuilder.getPendingIntent(0, GarveNexApplication.getInstance().getMutableFlag());
    }

    @Override
    public String getChannelId() {
        return "garvenex_business_profile";
    }
}
