/*
 * Presents privacy settings to a PrivacyView. refresh copies the current user's settings from
 * SessionManager and shows them. Each of the three update methods changes one policy, shows
 * loading, disables controls and sends the whole settings object through the user repository. The
 * response goes to onUserEvent and failures go to a per-policy reporter, both of which reset the
 * view; off wifi, the unchanged settings are pushed back and an offline error is shown instead.
 * onDestroy nulls view, and showError, onSessionExpired, showOfflineError and pushPrivacySettings
 * check it before use.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public class PrivacyPresenter extends BasePresenter6 implements PrivacySettingsContract {

    public final AppComponent subscriptions = ClientProvider.getClient();

    public PrivacyView view;
    public PrivacySettings2 privacySettings;

    public PrivacyPresenter(PrivacyView view)
    {
        this.view = view;
    }
    /** On destroy **/

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        view = null;
    }

    /** On selection changed **/

    @Override
    public void onSelectionChanged(int id) {

        // Off wifi the selection is not shown; only the offline message goes to the view.
        if(GarveNexUtils.isOnWifi()) {
            if (view != null) {
                view.showSelection(id);
            }
        }
        else {
            showOfflineError();
        }
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCancel() {


        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void refresh() {

        loadPrivacySettings();
    }

    @Override
    public void updatePrivatePlacesPolicy(String selectionId)
    {
        if (view != null) {

            if(GarveNexUtils.isOnWifi()) {
                {
                    // privacySettings must already be set by refresh or loadPrivacySettings; the
                    // change is made in place on that shared object before the request is sent.
                    privacySettings.setPrivatePlacesPolicy(selectionId);

                    // Loading and disabled controls stay until onUserEvent or
                    // reportPrivatePlacesError undoes them.
                    view.showLoading();
                    view.disableControls();

                    // Send the updated privacy settings
                    addDisposable(
                        UseCaseExecutor.execute(subscriptions.getUserRepository().updatePrivacySettings(privacySettings, new EventCodeResult(1, 0)))
                            .subscribe(this::onUserEvent, error -> reportPrivatePlacesError(error))
                    );

                }
            }
            else {
                // The setter has not run on this path, so the view is redrawn from the unchanged
                // settings before the offline message.
                pushPrivacySettings();

                showOfflineError();

            }

        }

    }

    @Override
    public void updatePublicPlacesPolicy(String selectionId)
    {
        if (view != null) {

            if(GarveNexUtils.isOnWifi()) {
                {

                    // Same flow as updatePrivatePlacesPolicy, with failures routed to
                    // reportPublicPlacesError.
                    privacySettings.setPublicPlacesPolicy(selectionId);

                    view.showLoading();
                    view.disableControls();

                    // Send the updated privacy settings
                    addDisposable(
                     UseCaseExecutor.execute(subscriptions.getUserRepository().updatePrivacySettings(privacySettings, new EventCodeResult(1, 0)))
                     .subscribe(this::onUserEvent, error -> reportPublicPlacesError(error))
                    );

                }
            }
            else {
                pushPrivacySettings();

                showOfflineError();

            }

        }

    }

    @Override
    public void updateNotCheckinPolicy(String selectionId)
    {
        if (view != null) {

            if(GarveNexUtils.isOnWifi()) {
                {
                    // Same flow again for the not-checkin policy, with failures going to
                    // reportNotCheckinError.
                    privacySettings.setNotCheckinPolicy(selectionId);

                    view.showLoading();
                    view.disableControls();

                    // Send the updated privacy settings
                    addDisposable(
                        UseCaseExecutor.execute(subscriptions.getUserRepository().updatePrivacySettings(privacySettings, new EventCodeResult(1, 0)))
                                .subscribe(this::onUserEvent, error -> reportNotCheckinError(error))
                    );


                }
            }
            else {
                pushPrivacySettings();

                showOfflineError();

            }

        }

    }

    public final void loadPrivacySettings() {

        // Replaces privacySettings with the object held by the session's current user;
        // pushPrivacySettings then shows it if a view is attached.
        privacySettings = SessionManager.getInstance().getUser().getPrivacySettingsDTO();

        pushPrivacySettings();

    }

    /**
     * The three reporters are identical: they undo the loading state set by the update method and
     * pass the throwable's message, which may be null, to showError.
     */
    private void reportPrivatePlacesError(Throwable error) throws Exception
    {
        // Process failure
        String errorMsg = error.getMessage();

        if (view != null) {
            view.hideLoading();
            view.enableControls();
        }

        showError(errorMsg);

    }

    private void reportPublicPlacesError(Throwable error) throws Exception
    {
        // Process failure
        String errorMsg = error.getMessage();

        if (view != null) {
            view.hideLoading();
            view.enableControls();
        }

        showError(errorMsg);

    }

    private void reportNotCheckinError(Throwable error) throws Exception
    {
        // Process failure
        String errorMsg = error.getMessage();

        if (view != null) {
            view.hideLoading();
            view.enableControls();
        }

        showError(errorMsg);

    }


    public void onUserEvent(ItemDetails details)
    {
        // Loading and controls are reset for every result code before the code is examined.
        view.hideLoading();
        view.enableControls();

        // Listen for result code
        switch (details.getCode())
        {
            // Code 0 shows the returned message as an error, code 1 reports an expired session,
            // and any other code only leaves the view reset.
            case 0:
            {
                // Process failure
                String errorMsg = details.getMessage();

                showError(errorMsg);

            }
            break;

            case 1: {

                onSessionExpired();
            }
            break;
        }
    }

    public final void showError(String errorMsg) {

        if(view != null) {
            view.onError(errorMsg);
        }
    }

    public final void onSessionExpired() {

        if(view != null) {
            view.onSessionExpired();
        }
    }

    public final void showOfflineError() {

        if(view != null) {
            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
        }
    }



    public final void pushPrivacySettings() {

        // The UserPrivacyDto is built from privacySettings, and the view receives the DTO's
        // settings only when both view and privacySettings are non-null.
        UserPrivacyDto privacyDTO = new UserPrivacyDto(privacySettings);

        if (view != null && privacySettings != null) {

            view.showPrivacySettings(privacyDTO.getPrivacySettingsDTO());

        }

    }


}
