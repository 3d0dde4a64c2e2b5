/*
 * Presenter that submits a referral value through a use case and reports loading, success and
 * failure to its view, and that can prefill the view from a pending referral in ReferralStore.
 * onDestroy sets the view to null, and every callback checks for null, so results that arrive
 * afterwards are dropped.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class SendReferredByPresenter extends BasePresenter6 implements SendReferredByContract {

    public ReferredByView view;

    public SendReferredByPresenter(ReferredByView view) {
        this.view = view;
    }

    /**
     * The static callbacks read the presenter's view when the result arrives, not when the request
     * started.
     */
    public static final void onSendComplete(SendReferredByPresenter presenter) {
        ReferredByView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            view.onReferralSent();
        }
    }

    public static final void onSendError(SendReferredByPresenter presenter, Throwable e) {
        ReferredByView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            view.showError(e.getMessage());
        }
    }

    @Override
    public void submitReferral(String value) {
        // Only the empty string is rejected; a null value would throw here, and whitespace passes.
        if (value.length() == 0) {
            ReferredByView view = this.view;
            if (view != null) {
                view.showEmptyReferralError();
            }
            return;
        }
        LoadingView view2 = this.view;
        if (view2 != null) {
            view2.showLoading();
        }
        SendReferredByPresenter presenter = this;
        Disposable disposable = UseCaseExecutor.execute(new SendReferredByUseCase(value)).subscribe(() -> {
            SendReferredByPresenter.onSendComplete(presenter);
        }, e -> {
            SendReferredByPresenter.onSendError(presenter, e);
        });
        addDisposable(disposable);
    }

    @Override
    public void prefillReferral() {
        // Prefills only when both a pending referral and its code exist.
        PendingReferral referral = ReferralStore.INSTANCE.getPendingReferral();
        if (referral != null) {
            String string = referral.getCode();
            if (string != null) {
                ReferredByView view = this.view;
                if (view != null) {
                    view.setReferredBy(string);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        this.view = null;
        super.onDestroy();
    }
}
