/*
 * Presenter for the email verification screen: it validates input, sends change, resend and verify
 * requests, and reports progress and errors to the view. A successful verification marks the
 * account active, starts profile picture upload and a user fetch, then runs a forced database
 * update that leads either home or back to login. The view is cleared on destroy, and every
 * request callback rechecks it so late responses do nothing to a gone screen. The email stored via
 * setEmail is the one sent with resend and verify requests.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

/**
 * Email activation presenter.
 */

public class VerificationPresenterImpl implements VerificationPresenter {
    /**
     * Used only after the forced database update completes, to refresh its repository.
     */
    public final ProfileRepositoryHolder2 disposables = new ProfileRepositoryHolder2();
    public VerificationView view;
    public NetworkUser profile;
    /**
     * Only stored and returned; no request in this class sets it.
     */
    public boolean emailVerified;
    public String email;

    public VerificationPresenterImpl(VerificationView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setProfile(NetworkUser profile) {
        this.profile = profile;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void cancelVerification() {
        // Clearing the account state before opening login means the app no longer treats the
        // account as awaiting verification.
        AppPreferences.INSTANCE.setAccountState(null);
        if (view != null) {
            view.openLogin();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the view makes every later callback and method here skip its UI work.
        view = null;
    }

    @Override
    public void onContinue() {
        view.showEmail(email);
        AppPreferences.INSTANCE.setNewUser(Boolean.TRUE);
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }

    @Override
    public void setEmailVerified(boolean status) {
        emailVerified = status;
    }

    /**
     * Three outcomes: a null or invalid address shows an error, an unchanged address only shows
     * its status with false, and a new address is sent to the server.
     */
    @Override
    public synchronized void changeEmail(String email) {
        if (view != null) {
            if (email == null || !GarveNexUtils.isValidEmail(email)) {
                showError(GarveNexApplication.getInstance().getString(R.string.msg_error_email));
            } else if (!email.equals(this.email)) {
                view.showLoading();
                ChangeEmailRequest request = new ChangeEmailRequest();
                request.setCallback(new VerificationRequest.Callback() {
                    @Override
                    public void onSuccess(ItemDetails data) {
                        if (view != null) {
                            // The stored email changes only after the server accepts it, so a
                            // failed change keeps the old address for resend and verify.
                            VerificationPresenterImpl.this.email = email;
                            view.showStatus(email, true);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        showError(errMsg);
                    }
                });
                request.send(email);
            } else {
                view.showStatus(email, false);
            }
        }
    }

    @Override
    public void resendCode() {
        if (view != null) {
            view.showLoading();
            ResendCodeRequest request = new ResendCodeRequest();
            request.setCallback(new VerificationRequest.Callback() {
                @Override
                public void onSuccess(ItemDetails data) {
                    if (view != null) {
                        view.onRetry();
                        view.hideLoading();
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    showError(errMsg);
                }
            });
            // Resends to the stored email, so setEmail or a successful changeEmail must come
            // first.
            request.send(email);
        }
    }

    @Override
    public void verifyCode(String code) {
        if (view != null) {
            // An empty or null code is rejected locally, with no request sent.
            if (code == null || code.isEmpty()) {
                showError(GarveNexApplication.getInstance().getString(R.string.msg_error_email_verification_code_missing));
            } else {
                view.showLoading();
                VerifyCodeRequest request = new VerifyCodeRequest();
                request.setCallback(new VerificationRequest.Callback() {
                    @Override
                    public void onSuccess(ItemDetails data) {
                        // Unlike the other success callbacks this skips its own view check;
                        // onSaveSuccess does it.
                        onSaveSuccess();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        showError(errMsg);
                    }
                });
                request.send(email, code);
            }
        }
    }

    /**
     * Hides the spinner before showing the message so no failure leaves loading visible.
     */
    public final void showError(String errMsg) {
        if (view != null) {
            view.hideLoading();
            view.displayError(errMsg);
        }
    }

    /**
     * Order matters: the view is told first, the account is marked active, the background upload
     * and fetch start, and clearSession runs last because it navigates away.
     */
    public final void onSaveSuccess() {
        if (view != null) {
            view.onEmailConfirmed();
            AppPreferences.INSTANCE.setAccountState("active");
            uploadProfilePicture();
            syncProfile();
            clearSession();
        }
    }

    public final void uploadProfilePicture() {
        // Skips upload when there is no profile or its picture URL is null or empty.
        if (profile != null && profile.getPictureUrl() != null && !profile.getPictureUrl().isEmpty()) {
            UseCaseExecutor.execute(ProfilePictureUpload.create(profile.getPictureUrl()),
                    "UploadProfilePictureUseCase");
        }
    }

    public final void syncProfile() {
        new GetUserController().fetchUser();
    }

    public final void clearSession() {
        if (view != null) {
            view.showLoading();
            // Forced update: on success the repository is refreshed and home opens; on error the
            // session and notifications are cleared and login opens, so the user never stays on
            // this screen.
            DatabaseUpdater task = new DatabaseUpdater(new DatabaseUpdater.UpdateCallback() {
                @Override
                public void onComplete() {
                    disposables.getRepository().refresh();
                    if (view != null) {
                        view.hideLoading();
                        view.openHome();
                    }
                }

                @Override
                public void onError(String errMsg) {
                    // Runs even if the view is gone, so a failed update always clears session
                    // data.
                    SessionUtils.clear();
                    NotificationHandler.clearAllNotifications();
                    if (view != null) {
                        view.hideLoading();
                        view.openLogin();
                    }
                }
            });
            task.setForced(true);
            task.start();
        }
    }
}
