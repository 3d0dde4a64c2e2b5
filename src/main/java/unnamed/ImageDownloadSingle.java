/*
 * Turns an image URL into an uploaded profile picture: the bitmap is loaded, written to a file,
 * and that file is uploaded inside a Single. The subscription to that Single also drives a
 * notification. download reserves a notification id before anything runs, then flatMaps the loaded
 * bitmap into toUploadSingle, which saves it and wraps the file in an ImageDownloadSingle.
 * Subscribing to that instance calls the repository's uploadFile and reports the result or the
 * error to the observer. The doOn hooks around the outer chain show, finish or fail the
 * notification under the same id.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.io.File;

public final class ImageDownloadSingle extends Single<ProfilePicture> {
    public static final Companion Companion = new Companion(null);
    public final File file;

    public static final Single<ProfilePicture> downloadImage(String imageUrl) {
        return Companion.download(imageUrl);
    }

    public ImageDownloadSingle(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ProfilePicture> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // A new repository holder is created on each subscription. Any throwable from it or
            // from the upload is logged and passed to onError instead of escaping.
            FileRepository repository = new RepositoryHolder().getRepository();
            File file = this.file;
            observer.onSuccess(repository.uploadFile(file));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Single<ProfilePicture> download(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            // Taken once per download call and captured by all three hooks, so start, finish and
            // failure update one notification.
            int notificationId = ChannelManager.INSTANCE.nextNotificationId();
            Single single = new LoadBitmapUseCase(url).flatMap(bitmap -> toUploadSingle(bitmap));
            Intrinsics.checkNotNullExpressionValue(single, "DownloadImageUseCase(url…o()\n                    }");
            Single single2 = UseCaseExecutor.execute(single)
                    .doOnSubscribe(disposable -> onUploadStarted(notificationId, (Disposable) disposable))
                    .doOnSuccess(picture -> onUploadFinished(notificationId, (ProfilePicture) picture))
                    .doOnError(e -> onUploadFailed(notificationId, (Throwable) e));
            Intrinsics.checkNotNullExpressionValue(single2, "DownloadImageUseCase(url…nFailed(notificationId) }");
            return single2;
        }

        // Saves the downloaded bitmap under a random file name and decodes it from that file.
        public static final SingleSource toUploadSingle(Bitmap it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The saved file is named from another freshly drawn notification id, turned into a
            // string.
            StringBuilder append = new StringBuilder().append(ChannelManager.INSTANCE.nextNotificationId());
            File file = ImageStorage.saveBitmap(it, append.toString());
            return UseCaseExecutor.execute(new ImageDownloadSingle(file));
        }

        public static final void onUploadStarted(int notificationId, Disposable it) {
            NotificationFileManager.getInstance().showUploadNotification(notificationId);
        }

        public static final void onUploadFinished(int notificationId, ProfilePicture it) {
            NotificationFileManager.getInstance().uploadNotificationFinished(notificationId);
        }

        public static final void onUploadFailed(int notificationId, Throwable it) {
            NotificationFileManager.getInstance().uploadNotificationFailed(notificationId);
        }
    }
}
