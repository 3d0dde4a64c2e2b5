/*
 * Describes the promotions notification channel for BaseNotificationBuilder. The channel ID is
 * fixed, while the name and description are read from string resources through the application
 * context on each call. The notification ID comes from the ChannelManager singleton.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public class PromotionsItem extends BaseNotificationBuilder {

    public PromotionsItem(NotificationExtra data) {
        super(data);
    }

    @Override
    public String getChannelId() {
        return "garvenex_coupons";
    }

    @Override
    public String getChannelName() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_promotions);
    }

    @Override
    public String getChannelDescription() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.garvenex_promo_recurring_users);
    }

    @Override
    public int getNotificationId() {
        return ChannelManager.getInstance().getNotificationId();
    }
}
