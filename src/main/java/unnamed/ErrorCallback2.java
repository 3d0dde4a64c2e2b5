package unnamed;

/**
 * Callbacks for the stages of a load, including empty, retry, cancel and error outcomes.
 */
public interface ErrorCallback2 {

    void onLoading();

    void onEmpty();

    void onRetry();

    void onStart();

    void onFinish();

    void onCancel();

    void onError(final String message);

}
