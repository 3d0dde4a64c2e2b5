package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import java.util.List;

/**
 * Saves pictures kept on the device to the account: uploads them (UploadPicturesUseCase),
 * synchronously on the subscribing thread.
 */
public final class SavePicturesUseCase extends Completable {
    public final List<ProfilePicture> pictures;

    public SavePicturesUseCase(List<ProfilePicture> pictures) {
        this.pictures = pictures;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            UploadPicturesUseCase.upload(pictures);
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (observer != null) {
                observer.onError(e);
            }
        }
    }
}
