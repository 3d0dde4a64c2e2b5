/*
 * Presenter that submits a phone verification code and reports the outcome to a login view. The
 * request runs on the io scheduler and its results come back on the Android main thread. The
 * subscription is registered for disposal.
 */
package unnamed;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginVerificationPresenter extends BasePresenter {

    public final AppComponent apiClient = ClientProvider.getClient();
    public LoginVerificationView view;

    /**
     * Returns without doing anything if the phone or code is null. Otherwise it writes the code
     * into the given phone object before sending it.
     */
    public void submitVerificationCode(PhoneDto phone, String verificationCode, LoginVerificationView view) {
        if(phone == null || verificationCode == null) return;

        this.view = view;
        DeviceRegistrationDTO phoneVerificationDTO = new DeviceRegistrationDTO();
        phone.setVerificationCode(verificationCode);
        phoneVerificationDTO.setPhone(phone);

        // Subscribing happens on the io scheduler; observing happens on the main thread, so view
        // callbacks run on the main thread.
        addDisposable(
                apiClient.getUserRepository().verifyPhoneNumber(phoneVerificationDTO, new EventCodeResult(0, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dispose)
                .subscribe(
                    successObject -> {
                        // A code of 0 means success and 1 means failure; any other code is
                        // ignored. The lambda uses the view passed in, while the error path reads
                        // the view field, which a later call may have replaced.
                        switch(successObject.getCode()) {
                            case 0:
                                if(view != null) {
                                    view.onVerificationSuccess(successObject);
                                }
                                break;
                            case 1: //failure
                                if(view != null) {
                                    view.onVerificationFailed(successObject.getMessage());
                                }
                                break;

                        }
                    },
                        this::onVerificationError,
                        this::validateLoginInfo
                )
        );
    }

    /**
     * Prints the stack trace and shows the application's generic error message instead of the
     * error's own text.
     */
    public void onVerificationError(Throwable error) {
        error.printStackTrace();
        if(view != null) {
            view.onVerificationFailed(GarveNexApplication.genericErrorMessage);
        }
    }

    /**
     * Completion handler: it runs only when the stream finishes without emitting a result.
     */
    private void validateLoginInfo() throws Exception {
        reportComplete("ValidateLoginInfoUseCase");
    }
}
