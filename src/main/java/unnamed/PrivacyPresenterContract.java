package unnamed;

/**
 * The "who may follow me" privacy screen's presenter as the screen drives it: its lifecycle and the
 * chosen policy ("anyone" or "no_one").
 */
public interface PrivacyPresenterContract {

    void onStart();

    void onStop();

    void onDestroy();

    void setFollowPolicy(String followPolicy);
}
