/*
 * Shows and changes the user's follow policy, which lives in the privacy settings object held by
 * the session manager. onStart selects the current policy on the view; setFollowPolicy writes the
 * new value into that shared object, sends it through an update use case and then either reports
 * success and reselects or restores the old value and reports the error. onDestroy clears the
 * view, so listener callbacks check it before use.
 */
package unnamed;

public class FollowPolicyPresenter implements PrivacyPresenterContract {

    /**
     * Set to null by onDestroy, after which the listener callbacks skip every view update.
     */
    public FollowPolicyView view;

    public FollowPolicyPresenter(FollowPolicyView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onStart() {
        updateFollowPolicy(getPrivacySettings());
    }

    @Override
    public void onStop() {

    }

    /**
     * The shared session settings are changed before the request is sent, and a failed save restores
     * the previous policy in memory.
     */
    @Override
    public void setFollowPolicy(final String followPolicyToSet) {
        view.onLoadingStarted();
        final PrivacySettingsUpdateUseCase privacyRequest = new PrivacySettingsUpdateUseCase();
        final PrivacySettings2 privacySettings = getPrivacySettings();
        // Captured before the overwrite so onError can put it back in the shared settings.
        final String previousFollowPolicy = privacySettings.getFollowPolicy();
        privacySettings.setFollowPolicy(followPolicyToSet);
        privacyRequest.setListener(new PrivacySettingsUpdateUseCase.Listener() {
            @Override
            public void onSuccess(ItemDetails itemDetails) {
                if (view != null) {
                    view.onLoadingFinished();
                    view.onPolicyUpdated();
                }

                // Runs even when the view is gone; the selection is re-derived from the settings
                // object, which now holds the new policy.
                updateFollowPolicy(privacySettings);
            }

            @Override
            public void onError(String errorMessage) {
                privacySettings.setFollowPolicy(previousFollowPolicy);
                if (view != null) {
                    view.onLoadingFinished();
                    view.onUpdateError(errorMessage);
                }
            }
        });
        // The request carries the same shared object that was just changed in memory.
        privacyRequest.updatePrivacySettings(privacySettings);
    }

    public final PrivacySettings2 getPrivacySettings() {
        return SessionManager.getInstance().getUser().getPrivacySettingsDTO();
    }

    public final void updateFollowPolicy(PrivacySettings2 privacySettings) {
        final String followPolicy = privacySettings.getFollowPolicy();
        // The policy must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (followPolicy) {
            case "no_one":
                if (view != null) {
                    view.selectNoOne();
                }
                break;
            case "anyone":
            default:
                // Any policy other than "no_one" is shown as "anyone"
                if (view != null) {
                    view.selectAnyone();
                }
                break;
        }
    }

}
