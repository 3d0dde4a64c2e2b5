/*
 * Sends an email request through a use case and reports the result to the attached view: loading
 * is hidden, then a success dialog or the error message is shown. onDestroy clears the view, so
 * results that arrive later are ignored instead of reaching a dead screen.
 */
package unnamed;

public class RequestPresenter extends BasePresenter6 implements RequestContract.RequestPresenter {

    public RequestContract.RequestView view;

    public RequestPresenter(RequestContract.RequestView view) {
        this.view = view;
    }

    @Override
    public void sendRequest(String email) {
        addDisposable(UseCaseExecutor.execute(new SendEmailCompletable(email))
                .subscribe(this::onRequestSuccess, this::onRequestError));
    }

    public final void onRequestError(Throwable throwable) {
        if(view != null) {
            view.hideLoading();
            view.onError(throwable.getMessage());
        }
    }

    public final void onRequestSuccess() {
        if(view != null) {
            view.hideLoading();
            view.showSuccessDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
