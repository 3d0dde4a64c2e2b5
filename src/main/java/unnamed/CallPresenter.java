package unnamed;

/**
 * Sets up an outgoing call for the call initializer screen.
 */
public interface CallPresenter {
    void initialize();

    void requestCall(String callType);

    void onStart();

    void onStop();

    void onDestroy();
}
