package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

/**
 * The jobs channel: someone applied to a job of the user's business (JOB_APPLIED); opening it
 * shows the job's applicants (NotificationActivity).
 */
public class JobNotification extends BaseNotificationBuilder {

    public JobNotification(NotificationExtra notificationDto) {
        super(notificationDto);
    }

    @Override
    public String getChannelId() {
        return "garvenex_jobs";
    }

    @Override
    public String getChannelName() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_jobs_channel_title);
    }

    @Override
    public String getChannelDescription() {
        return GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_jobs_channel_description);
    }
}
