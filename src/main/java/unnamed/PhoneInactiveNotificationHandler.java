/*
 * A singleton handler for notification extras. It builds and sends a notification for the types
 * PHONE_INACTIVE and SIGN_IN_ON_OTHER_DEVICE, and for PHONE_INACTIVE it also refetches the current
 * user. The extra's content is parsed as FeedMedia and sent with either a loaded person picture or
 * the bitmap icon for the type.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PhoneInactiveNotificationHandler extends NotificationHandler {

    private static final PhoneInactiveNotificationHandler ourInstance = new PhoneInactiveNotificationHandler();

    public static PhoneInactiveNotificationHandler getInstance() {
        return ourInstance;
    }

    private PhoneInactiveNotificationHandler() {
    }

    @Override
    public void execute(NotificationExtra extra) {
        // Both later steps switch on the type string, and a switch on a null String throws, so a
        // missing type returns before either step runs.
        if (extra == null || extra.getNotificationType() == null) {
            return;
        }
        prepareNotification(extra);
        updateDataByNotificationType(extra.getNotificationType());
    }

    @Override
    public void updateDataByNotificationType(String type) {
        if ("PHONE_INACTIVE".equals(type)) {
            // This request runs on the io scheduler, and its result is only reported through the
            // 9206/9207 event codes under the "getMe" tag. Nothing here waits for it.
            UseCaseExecutor.executeWithTag(capsule.getUserRepository().getCurrentUser(new EventCodeResult(9206, 9207))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()), "getMe");
        }
    }

    private void prepareNotification(NotificationExtra extra) {
        // Any other type falls through, and no notification is sent.
        switch (extra.getNotificationType()) {
            case "PHONE_INACTIVE":
            case "SIGN_IN_ON_OTHER_DEVICE":
                setupNotification(null, extra);
                break;
        }
    }

    private void setupNotification(Person p, NotificationExtra extra) {
        Gson gson = new Gson();
        FeedMedia feedMedia = gson.fromJson(extra.getContent(), FeedMedia.class);

        if (p != null
                && p.getPictureDTO() != null
                && p.getPictureDTO().getUrl() != null
                && !p.getPictureDTO().getUrl().isEmpty()) {
            // The picture is requested as a square whose sides are thumbnail_resolution pixels.
            int thumbnailResolution = GarveNexApplication.getInstance().getResources().getInteger(R.integer.thumbnail_resolution);
            // A failed picture load sends the notification with the type icon.
            Disposable disposable = UseCaseExecutor.execute(new LoadBitmapUseCase(p.getPictureDTO().getUrl(), thumbnailResolution, thumbnailResolution))
                    .doFinally(() -> disposableCapsule.getStore().dispose(this))
                    .subscribe(b -> sendNotification(extra, feedMedia, b), e -> {
                        sendNotification(extra, feedMedia, getBitmapIcon(extra.getNotificationType()));
                    });
            // The subscription is stored under this handler so that the doFinally above can
            // dispose of it once the load ends either way.
            disposableCapsule.getStore().add(this, disposable);
        } else {
            // With no usable picture URL, the type icon is sent at once without any async load.
            Bitmap b;
            b = getBitmapIcon(extra.getNotificationType());
            sendNotification(extra, feedMedia, b);
        }
    }
}
