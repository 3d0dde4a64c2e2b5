package unnamed;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NotificationFileManager extends NotificationHandler {
    private static final String TAG = "NotificationFileManager";
    public static final String UPLOAD_NOTIFICATION_CHANNEL = "UPLOAD_NOTIFICATION_CHANNEL";
    private static final NotificationFileManager ourInstance = new NotificationFileManager();
    private List<Integer> mNotificationIds;

    @Override
    public void execute(NotificationExtra notificationExtra) {
    }

    @Override
    public void updateDataByNotificationType(String str) {
    }

    public static NotificationFileManager getInstance() {
        return ourInstance;
    }

    private NotificationFileManager() {
        EventBusHolder.getInstance().register(this);
        this.mNotificationIds = new ArrayList();
    }

    public void clearFileNotifications() {
        try {
            NotificationManager notificationManager = (NotificationManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService("notification");
            for (Integer num : this.mNotificationIds) {
                if (!(notificationManager == null || num == null)) {
                    notificationManager.cancel(num.intValue());
                }
            }
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    public void uploadFinishedSuccessfully(String str) {
        String str2;
        if (str == null || str.length() == 0) {
            str2 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success);
        } else {
            str2 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success_at_place, str);
        }
        String string = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success_desc);
        showFinishNotification(str2, string);
    }

    public void uploadFinishedFailure(String str) {
        String str2;
        if (str == null || str.length() == 0) {
            str2 = GarveNexApplication.getInstance().getString(R.string.msg_error_upload_fail);
        } else {
            str2 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_cancel, str);
        }
        String string = GarveNexApplication.getInstance().getString(R.string.lbl_upload_fail_desc);
        showFinishNotification(str2, string);
    }

    private void showFinishNotification(String str, String str2) {
        nh0.e h;
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        h = new nh0.e(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).x(getSmallIcon()).p(decodeResource).l(str).k(str2).A(str2).u(1).g(true).t(false).v(0, 0, false).z(new nh0.c().h(str2)).h(UPLOAD_NOTIFICATION_CHANNEL);
        ((NotificationManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService("notification")).notify((int) System.currentTimeMillis(), h.c());
    }

    public r12 showUploadNotificationWorker(int i) {
        this.mNotificationIds.add(Integer.valueOf(i));
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        nh0.e h = new nh0.e(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).x(getSmallIcon()).p(decodeResource).l(GarveNexApplication.getInstance().getString(R.string.msg_info_uploading)).k(GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress)).A(GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress)).u(1).g(true).v(0, 0, true).h(UPLOAD_NOTIFICATION_CHANNEL);
        return new r12(i, h.c());
    }

    public void showUploadNotification(int i) {
        this.mNotificationIds.add(Integer.valueOf(i));
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        nh0.e h = new nh0.e(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).x(getSmallIcon()).p(decodeResource).l(GarveNexApplication.getInstance().getString(R.string.msg_info_uploading)).k(GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress)).A(GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress)).u(1).g(false).v(0, 0, true).h(UPLOAD_NOTIFICATION_CHANNEL);
        ((NotificationManager) GarveNexApplication.getInstance().getSystemService("notification")).notify(i, h.c());
    }

    public r12 showCompressionNotificationWorker(int i, String str) {
        this.mNotificationIds.add(Integer.valueOf(i));
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        nh0.e h = new nh0.e(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).x(getSmallIcon()).p(decodeResource).l(GarveNexApplication.getInstance().getString(R.string.files_compressing)).k(str).A(GarveNexApplication.getInstance().getString(R.string.compression_in_progress)).u(1).g(false).v(0, 0, true).h(UPLOAD_NOTIFICATION_CHANNEL);
        return new r12(i, h.c());
    }

    public r12 compressionFailedNotification(int i, String str) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        String string = GarveNexApplication.getInstance().getString(R.string.compression_failed);
        return finalizeCompressionWorkerNotification(i, string, str, decodeResource);
    }

    public r12 compressionNotificationFinished(int i, String str) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        String string = GarveNexApplication.getInstance().getString(R.string.successfully_compressed);
        return finalizeCompressionWorkerNotification(i, string, str, decodeResource);
    }

    public r12 uploadWorkerNotificationFinished(int i, String str) {
        String str2;
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        if (str == null || str.length() == 0) {
            str2 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success);
        } else {
            str2 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success_at_place, str);
        }
        String string = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success_desc);
        return finalizeWorkerNotification(i, str2, string, decodeResource);
    }

    private r12 finalizeWorkerNotification(int i, String str, String str2, Bitmap bitmap) {
        nh0.e h;
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        h = new nh0.e(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).x(getSmallIcon()).p(bitmap).l(str).k(str2).A(str2).u(1).g(true).v(0, 0, false).z(new nh0.c().h(str2)).h(UPLOAD_NOTIFICATION_CHANNEL);
        return new r12(i, h.c());
    }

    private r12 finalizeCompressionWorkerNotification(int i, String str, String str2, Bitmap bitmap) {
        nh0.e h;
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        h = new nh0.e(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).x(getSmallIcon()).p(bitmap).l(str).k(str2).A(str2).u(1).g(true).v(0, 0, false).z(new nh0.c().h(str2)).h(UPLOAD_NOTIFICATION_CHANNEL);
        return new r12(i, h.c());
    }

    public void uploadNotificationFinished(int i) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        String string = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success);
        String string2 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success_desc);
        finalizeNotification(i, string, string2, decodeResource);
    }

    private void uploadNotificationFailed(NotificationEvent event) {
        uploadNotificationFailed(event.getNotificationId());
    }

    public void uploadNotificationFailed(int i) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), R.drawable.ic_error_orange_24dp);
        String string = GarveNexApplication.getInstance().getString(R.string.msg_error_upload_fail);
        String string2 = GarveNexApplication.getInstance().getString(R.string.msg_error_upload_fail);
        finalizeNotification(i, string, string2, decodeResource);
    }

    public void retryUploadNotification(int i, String str, String str2) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        String string2 = GarveNexApplication.getInstance().getString(R.string.uploading_file_at, str);
        GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress);
        showRetryUploadNotification(i, string2, str2, decodeResource, 0);
    }

    public void retryUploadNotificationSuccess(int i, String str, String str2) {
        String str3;
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        if (str == null || str.length() == 0) {
            str3 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success);
        } else {
            str3 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success_at_place, str);
        }
        showRetryUploadNotification(i, str3, str2, decodeResource, 100);
    }

    public void retryUploadNotificationFailed(int i, String str, String str2) {
        String string;
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        if (str == null || str.length() == 0) {
            string = GarveNexApplication.getInstance().getString(R.string.msg_error_upload_fail);
        } else {
            string = GarveNexApplication.getInstance().getString(R.string.lbl_upload_cancel, str);
        }
        String string2 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_failed, str2);
        showRetryUploadNotification(i, string, string2, decodeResource, 100);
    }

    public void showRetryUploadNotification(int i, String str, String str2, Bitmap bitmap, int i2) {
        nh0.e h;
        this.mNotificationIds.add(Integer.valueOf(i));
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        h = new nh0.e(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).x(getSmallIcon()).p(bitmap).l(str).k(str2).A(str2).u(1).g(false).v(i2, i2, i2 == 0).h(UPLOAD_NOTIFICATION_CHANNEL);
        ((NotificationManager) GarveNexApplication.getInstance().getSystemService("notification")).notify(i, h.c());
    }

    private void finalizeNotification(int i, String str, String str2, Bitmap bitmap) {
        nh0.e h;
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        h = new nh0.e(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).x(getSmallIcon()).p(bitmap).l(str).k(str2).A(str2).u(1).g(true).v(0, 0, false).z(new nh0.c().h(str2)).h(UPLOAD_NOTIFICATION_CHANNEL);
        ((NotificationManager) GarveNexApplication.getInstance().getSystemService("notification")).notify(i, h.c());
    }

    @Subscribe
    public void onNotificationEvent(NotificationEvent event) {
        if (event.getCode() == 757) {
            uploadNotificationFailed(event);
        }
    }

    private int getSmallIcon() {
        return R.drawable.notification_small;
    }

    private int getUploadingIcon() {
        return R.drawable.ic_file_uploading;
    }
}
