/*
 * Builds the notifications for file uploads and compression on one upload channel, for a single
 * shared instance. Methods that show an in-progress or retry notification record its id in
 * mNotificationIds, so clearFileNotifications can cancel them later. The Worker methods return a
 * ForegroundInfo holding the built notification instead of posting it. The others post directly
 * through the NotificationManager, mostly under the id the caller passes, which replaces whatever
 * that id showed. A NotificationEvent with code 757 arriving on the event bus also turns an
 * upload's notification into the failed state.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NotificationFileManager extends NotificationHandler {
    private static final String TAG = "NotificationFileManager";
    public static final String UPLOAD_NOTIFICATION_CHANNEL = "UPLOAD_NOTIFICATION_CHANNEL";
    /**
     * Created when the class initializes, so the constructor's event-bus registration runs exactly
     * once.
     */
    private static final NotificationFileManager ourInstance = new NotificationFileManager();
    /**
     * Every id shown by an in-progress or retry method. Entries are only ever added and may
     * repeat, so clearFileNotifications cancels all of them on each call.
     */
    private List<Integer> mNotificationIds;

    /**
     * Does nothing. This handler's notifications come from its own public methods and from
     * onNotificationEvent.
     */
    @Override
    public void execute(NotificationExtra notificationExtra) {
    }

    @Override
    public void updateDataByNotificationType(String str) {
    }

    public static NotificationFileManager getInstance() {
        return ourInstance;
    }

    /**
     * Private so that getInstance is the only way to reach the object. Registering here lets
     * onNotificationEvent receive bus events as long as the singleton lives.
     */
    private NotificationFileManager() {
        EventBusHolder.getInstance().register(this);
        this.mNotificationIds = new ArrayList();
    }

    /**
     * Ids stay in the list after cancelling, so a later call cancels them again; cancelling an id
     * with nothing showing has no effect. Any exception is logged under TAG instead of being
     * thrown to the caller.
     */
    public void clearFileNotifications() {
        try {
            NotificationManager notificationManager = (NotificationManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            for (Integer num : this.mNotificationIds) {
                // Skips null entries and a missing NotificationManager instead of stopping the
                // loop.
                if (!(notificationManager == null || num == null)) {
                    notificationManager.cancel(num.intValue());
                }
            }
        } catch (Exception e) {
            GarveNexUtils.logError(TAG, e.getMessage());
        }
    }

    /**
     * A null or empty argument gives the plain lbl_upload_success title; any other value, e.g.
     * "Docs", is formatted into lbl_upload_success_at_place. The text is always
     * lbl_upload_success_desc.
     */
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

    /**
     * Same title choice as uploadFinishedSuccessfully, using msg_error_upload_fail or
     * lbl_upload_cancel with the argument.
     */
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

    /**
     * Posts under the low 32 bits of the current time in milliseconds rather than an upload's id.
     * It therefore adds a separate notification instead of replacing an in-progress one. That id
     * is never recorded, so clearFileNotifications does not cancel it. BigTextStyle lets the long
     * text show in full when expanded.
     */
    private void showFinishNotification(String str, String str2) {
        NotificationCompat.Builder h;
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        h = new NotificationCompat.Builder(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).setSmallIcon(getSmallIcon()).setLargeIcon(decodeResource).setContentTitle(str).setContentText(str2).setTicker(str2).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setOngoing(false).setProgress(0, 0, false).setStyle(new NotificationCompat.BigTextStyle().bigText(str2)).setChannelId(UPLOAD_NOTIFICATION_CHANNEL);
        ((NotificationManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).notify((int) System.currentTimeMillis(), h.build());
    }

    /**
     * Records the id and returns an indeterminate bar, setProgress(0, 0, true), wrapped in a
     * ForegroundInfo under the same id for a worker to show. Unlike showUploadNotification, this
     * notification is auto-cancelling.
     */
    public ForegroundInfo showUploadNotificationWorker(int i) {
        this.mNotificationIds.add(Integer.valueOf(i));
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        NotificationCompat.Builder h = new NotificationCompat.Builder(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).setSmallIcon(getSmallIcon()).setLargeIcon(decodeResource).setContentTitle(GarveNexApplication.getInstance().getString(R.string.msg_info_uploading)).setContentText(GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress)).setTicker(GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress)).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setProgress(0, 0, true).setChannelId(UPLOAD_NOTIFICATION_CHANNEL);
        return new ForegroundInfo(i, h.build());
    }

    /**
     * Same content as the worker version, but it is posted at once and auto-cancel is off, so
     * tapping it does not dismiss it while the upload runs.
     */
    public void showUploadNotification(int i) {
        this.mNotificationIds.add(Integer.valueOf(i));
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        NotificationCompat.Builder h = new NotificationCompat.Builder(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).setSmallIcon(getSmallIcon()).setLargeIcon(decodeResource).setContentTitle(GarveNexApplication.getInstance().getString(R.string.msg_info_uploading)).setContentText(GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress)).setTicker(GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress)).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(false).setProgress(0, 0, true).setChannelId(UPLOAD_NOTIFICATION_CHANNEL);
        ((NotificationManager) GarveNexApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).notify(i, h.build());
    }

    /**
     * Indeterminate compression progress under the given id. The caller's text is the content,
     * while the ticker is a fixed string.
     */
    public ForegroundInfo showCompressionNotificationWorker(int i, String str) {
        this.mNotificationIds.add(Integer.valueOf(i));
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        NotificationCompat.Builder h = new NotificationCompat.Builder(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).setSmallIcon(getSmallIcon()).setLargeIcon(decodeResource).setContentTitle(GarveNexApplication.getInstance().getString(R.string.files_compressing)).setContentText(str).setTicker(GarveNexApplication.getInstance().getString(R.string.compression_in_progress)).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(false).setProgress(0, 0, true).setChannelId(UPLOAD_NOTIFICATION_CHANNEL);
        return new ForegroundInfo(i, h.build());
    }

    /**
     * Both compression end states go through finalizeCompressionWorkerNotification and differ only
     * in title. The argument becomes the content, ticker and expanded text.
     */
    public ForegroundInfo compressionFailedNotification(int i, String str) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        String string = GarveNexApplication.getInstance().getString(R.string.compression_failed);
        return finalizeCompressionWorkerNotification(i, string, str, decodeResource);
    }

    public ForegroundInfo compressionNotificationFinished(int i, String str) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        String string = GarveNexApplication.getInstance().getString(R.string.successfully_compressed);
        return finalizeCompressionWorkerNotification(i, string, str, decodeResource);
    }

    /**
     * Worker counterpart of uploadFinishedSuccessfully with the same title choice. The
     * notification is returned under the given id instead of being posted under a time-based one.
     */
    public ForegroundInfo uploadWorkerNotificationFinished(int i, String str) {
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

    /**
     * setProgress(0, 0, false) shows no progress bar, so a notification that replaces an
     * in-progress one under the same id drops its bar. It also auto-cancels when tapped.
     */
    private ForegroundInfo finalizeWorkerNotification(int i, String str, String str2, Bitmap bitmap) {
        NotificationCompat.Builder h;
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        h = new NotificationCompat.Builder(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).setSmallIcon(getSmallIcon()).setLargeIcon(bitmap).setContentTitle(str).setContentText(str2).setTicker(str2).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setProgress(0, 0, false).setStyle(new NotificationCompat.BigTextStyle().bigText(str2)).setChannelId(UPLOAD_NOTIFICATION_CHANNEL);
        return new ForegroundInfo(i, h.build());
    }

    /**
     * Builds exactly what finalizeWorkerNotification builds; it is kept as its own entry point for
     * the compression end states.
     */
    private ForegroundInfo finalizeCompressionWorkerNotification(int i, String str, String str2, Bitmap bitmap) {
        NotificationCompat.Builder h;
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        h = new NotificationCompat.Builder(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).setSmallIcon(getSmallIcon()).setLargeIcon(bitmap).setContentTitle(str).setContentText(str2).setTicker(str2).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setProgress(0, 0, false).setStyle(new NotificationCompat.BigTextStyle().bigText(str2)).setChannelId(UPLOAD_NOTIFICATION_CHANNEL);
        return new ForegroundInfo(i, h.build());
    }

    /**
     * Posts the success state under the upload's own id, replacing its progress notification. The
     * title is fixed and does not include any name.
     */
    public void uploadNotificationFinished(int i) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        String string = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success);
        String string2 = GarveNexApplication.getInstance().getString(R.string.lbl_upload_success_desc);
        finalizeNotification(i, string, string2, decodeResource);
    }

    /**
     * Unpacks the event's notification id for the int overload.
     */
    private void uploadNotificationFailed(NotificationEvent event) {
        uploadNotificationFailed(event.getNotificationId());
    }

    /**
     * Uses an error icon instead of the uploading one, and the same failure string for both title
     * and text.
     */
    public void uploadNotificationFailed(int i) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), R.drawable.ic_error_orange_24dp);
        String string = GarveNexApplication.getInstance().getString(R.string.msg_error_upload_fail);
        String string2 = GarveNexApplication.getInstance().getString(R.string.msg_error_upload_fail);
        finalizeNotification(i, string, string2, decodeResource);
    }

    /**
     * Progress argument 0 makes the retry bar indeterminate. str is formatted into the title and
     * str2 is the text.
     */
    public void retryUploadNotification(int i, String str, String str2) {
        Bitmap decodeResource = BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        String string2 = GarveNexApplication.getInstance().getString(R.string.uploading_file_at, str);
        GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress);
        showRetryUploadNotification(i, string2, str2, decodeResource, 0);
    }

    /**
     * Title chosen as in uploadFinishedSuccessfully. Passing 100 gives setProgress(100, 100,
     * false), a full determinate bar.
     */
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

    /**
     * Title chosen as in uploadFinishedFailure, and the text formats str2 into lbl_upload_failed.
     * 100 gives the same full bar as the success case.
     */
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

    /**
     * i2 sets both max and progress, and 0 also makes the bar indeterminate: 0 gives
     * setProgress(0, 0, true), 100 a full bar. The id is recorded on every call, so repeated
     * retries add duplicates. Auto-cancel stays off, so even the end states are not dismissed by a
     * tap.
     */
    public void showRetryUploadNotification(int i, String str, String str2, Bitmap bitmap, int i2) {
        NotificationCompat.Builder h;
        this.mNotificationIds.add(Integer.valueOf(i));
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), getUploadingIcon());
        h = new NotificationCompat.Builder(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).setSmallIcon(getSmallIcon()).setLargeIcon(bitmap).setContentTitle(str).setContentText(str2).setTicker(str2).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(false).setProgress(i2, i2, i2 == 0).setChannelId(UPLOAD_NOTIFICATION_CHANNEL);
        ((NotificationManager) GarveNexApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).notify(i, h.build());
    }

    /**
     * Posts under the given id, replacing what that id showed, with auto-cancel on and the
     * progress bar removed.
     */
    private void finalizeNotification(int i, String str, String str2, Bitmap bitmap) {
        NotificationCompat.Builder h;
        checkNotificationChannel(UPLOAD_NOTIFICATION_CHANNEL);
        h = new NotificationCompat.Builder(GarveNexApplication.getInstance(), UPLOAD_NOTIFICATION_CHANNEL).setSmallIcon(getSmallIcon()).setLargeIcon(bitmap).setContentTitle(str).setContentText(str2).setTicker(str2).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setProgress(0, 0, false).setStyle(new NotificationCompat.BigTextStyle().bigText(str2)).setChannelId(UPLOAD_NOTIFICATION_CHANNEL);
        ((NotificationManager) GarveNexApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).notify(i, h.build());
    }

    /**
     * The event bus calls this because of the registration in the constructor. With no thread mode
     * set, it runs on the posting thread. Only code 757 is acted on; every other code is ignored.
     */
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
