/*
 * Deletes a list of profile pictures through the user repository on the io scheduler and reports
 * to an optional ProfilePicturesListener. Code 9320 calls onSuccess, while code 9321 and stream
 * errors both call onFailure with a message.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProfilePictureDeleteUseCase extends BasePresenter {
    /**
     * The pictures passed to deletePictures; set in the constructor and read only when
     * deleteProfilePictures runs.
     */
    public List<ProfilePicture> items;

    public final AppComponent requestHandler = ClientProvider.getClient();
    public ProfilePicturesListener listener;

    public ProfilePictureDeleteUseCase(List<ProfilePicture> items) {
        this.items = items;
    }

    public void onFailure(Throwable e) {
        // Passes the exception message, which Throwable allows to be null.
        if (listener != null) listener.onFailure(e.getMessage());
    }

    // 9320 and 9321 are the two result codes passed with the request
    private void handleResponse(ItemDetails nb) throws Exception {
        // Any other code is dropped without a callback.
        switch (nb.getCode()) {
            case 9320:
                notifySuccess(nb);
                break;
            case 9321:
                notifyError(nb);
                break;
        }

    }

    private void onComplete() throws Exception
    {
        reportComplete("DeleteProfilePicturesUseCase");
    }

    public void deleteProfilePictures() {
        // The codes 9320 and 9321 here must match the cases in handleResponse. Callbacks arrive on
        // an io thread.
        requestHandler.getUserRepository().deletePictures(
                items,
                new EventCodeResult(9320, 9321))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        nb -> handleResponse(nb),
                        this::onFailure,
                        () -> onComplete());
    }

    public void setListener(ProfilePicturesListener listener) {
        this.listener = listener;
    }

    public final void notifySuccess(ItemDetails nb) {
        if (listener != null) listener.onSuccess(nb);
    }
    public final void notifyError(ItemDetails nb) {
        if (listener != null) listener.onFailure(nb.getMessage());
    }

}
