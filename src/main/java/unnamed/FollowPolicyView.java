package unnamed;

/**
 * The "who may follow me" privacy screen as FollowPolicyPresenter drives it: the saving state, the
 * policy shown, and the outcome of a change.
 */
public interface FollowPolicyView {

    void onLoadingStarted();

    void onLoadingFinished();

    void selectAnyone();

    void selectNoOne();

    void onPolicyUpdated();

    void onUpdateError(String error);
}
