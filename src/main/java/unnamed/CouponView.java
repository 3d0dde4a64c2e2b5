/*
 * Declares the screen operations a presenter drives: loading, empty and success states, prompts
 * and confirmations, participant details, position, count and wait time, input hints, the
 * keyboard, dialogs and navigation back. The error and loading callbacks of its three parent
 * interfaces are inherited as well.
 */
package unnamed;

public interface CouponView extends ErrorCallback, LoadingView2, LoadingView {
    void showSummary();

    void showLoading();

    void showEmpty();

    void showPrompt(String title, String message);


    void showDetails(String title, String message);

    void showSelection(ContentActionRequest result);

    void showProgress();

    void showSource(ImageRequest source);


    void setPosition(int position);

    void showConfirm();

    void hideLoading();

    void navigateBack();

    void clearInput();


    void showTitle(String name);



    void showRetry();

    void showMessage(String message);

    void setCount(Integer count);

    void showCancelled();

    void setEnabled(boolean enable);

    void showOption(TextContent networkQueuePosition);

    void setWaitTime(int waitTime);

    void showParticipant(AttachmentModel participant);

    void hideKeyboard();

    void showParticipantInfo(AttachmentModel participant);


    void dismissDialog();

    void showHeader();

    void setHint(String input);

    void refresh();



    void showEmptyState();

    void showSuccess();

}
