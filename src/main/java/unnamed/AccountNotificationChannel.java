/*
 * Supplies the id, localized title and description of the account notification channel; when the
 * wrapped notification's type is PHONE_INACTIVE, logChannelOperations also starts a fetch of the
 * current user after the inherited logChannelOperations work.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

public class AccountNotificationChannel extends BaseNotificationBuilder {

    public final AppComponent apiClient;

    public AccountNotificationChannel(NotificationExtra notificationDto) {
        super(notificationDto);
        this.apiClient = ClientProvider.getClient();
    }

    @Override
    public String getChannelName() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_account_channel_title);
    }

    @Override
    public String getChannelDescription() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_account_channel_description);
    }


    @Override
    public String getChannelId() {
        // Android identifies a notification channel by this id, so changing it creates a separate
        // channel rather than renaming this one.
        return "garvenex_account";
    }

    @Override
    public void logChannelOperations() {
        super.logChannelOperations();
        if ("PHONE_INACTIVE".equals(notificationDto.getNotificationType())) {
            // The request runs on the IO scheduler under the tag getMe, and its result is not read
            // here.
            UseCaseExecutor.executeWithTag(apiClient.getUserRepository()
                    .getCurrentUser(new EventCodeResult(9206, 9207))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()), "getMe");
        }

    }
}
