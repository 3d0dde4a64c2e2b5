/*
 * Sends updated privacy settings through the user repository on the io scheduler and forwards the
 * outcome to an optional Listener. Code 9315 goes to onSuccess, code 9317 goes to onError with the
 * response message, and a stream failure goes to onError with the generic error message.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

public class PrivacySettingsUpdateUseCase extends BasePresenter {
    /**
     * The client is fetched once when the object is constructed, and every update call uses its
     * user repository.
     */
    public final AppComponent requestHandler = ClientProvider.getClient();

    public void onFailure(Throwable e) {
        e.printStackTrace();

        // Failures reach the listener as the generic error message; a set listener also enables
        // the generic debug message.
        if (listener != null)
            GarveNexUtils.logDebug(GarveNexApplication.genericErrorMessage);
        notifyError(GarveNexApplication.genericErrorMessage);
    }

    // 9315 and 9317 are the two result codes passed with the request
    private void handleResponse(ItemDetails nb) throws Exception {
        // Codes other than these two notify no listener but still reach reportResult.
        switch (nb.getCode()) {
            case 9315:
                notifySuccess(nb);
                break;
            case 9317:
                notifyError(nb.getMessage());
                break;
        }
        reportResult(nb);
    }

    private void onComplete() throws Exception {
        reportComplete("UpdateUserPrivacySettingsUseCase");
    }

    @SuppressLint("CheckResult")
    public void updatePrivacySettings(PrivacySettings2 privacySettings) {
        // The same two codes are matched in handleResponse, so changing a code here requires
        // changing it there as well.
        EventCodeResult codes = new EventCodeResult(9315, 9317);

        // Both subscription and observation use Schedulers.io(), so listener callbacks run on a
        // background io thread.
        requestHandler.getUserRepository().updatePrivacySettings(privacySettings, codes)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        nb -> handleResponse(nb),
                        this::onFailure,
                        () -> onComplete());
    }

    /**
     * Optional; when it is null, notifySuccess and notifyError do nothing.
     */
    public PrivacySettingsUpdateUseCase.Listener listener;

    public void setListener(PrivacySettingsUpdateUseCase.Listener listener) {
        this.listener = listener;
    }

    public final void notifySuccess(ItemDetails nb) {
        if (listener != null) listener.onSuccess(nb);
    }
    public final void notifyError(String message) {
        if (listener != null) listener.onError(message);
    }

    public interface Listener {
        void onSuccess(ItemDetails nb);
        void onError(String errorText);
    }
}
