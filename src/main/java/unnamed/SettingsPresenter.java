/*
 * Presenter for a settings screen. It loads the user's preferences from the session, shows them,
 * and sends edits to distance units, saving media copies and the batch-like count through the user
 * repository. A change is sent only on Wi-Fi and when canSubmit allows, and the local preferences
 * object is changed before sending. Replies reach onUserEvents keyed by the request code: some
 * codes deliver fresh preferences, and codes 1 and 2 flip the local value back and show the reply
 * message. After onDestroy the view is null, so view-dependent work becomes a no-op.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import org.joda.time.DateTime;

public class SettingsPresenter extends BasePresenter6 implements SettingsContract
{
    public SettingsView view;
    public MyPreferencesDto preferences;
    public long lastUpdateTime, lastSaveTime;
    /**
     * The client is fetched once per presenter, when it is constructed.
     */
    public final AppComponent userService = ClientProvider.getClient();

    public SettingsPresenter(SettingsView view)
    {
        this.view = view;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onStop()
    {

    }

    @Override
    public void subscribe2() {
        // Loading here reads only the session copy and makes no network request.
        loadPreferences();
    }

    @Override
    public void onDetach()
    {
        if(view != null)
            view.hideProgress();
    }

    private void onDistanceError(Throwable e) throws Exception
    {
        showError(e.getMessage());
    }

    private void onBatchError(Throwable e) throws Exception
    {
        showError(e.getMessage());
    }

    private void onSaveError(Throwable e) throws Exception
    {
        showError(e.getMessage());
    }

    public void loadPreferences() {
        // The preferences come from the session user. This object is later changed in place by the
        // toggles and the change handlers.
        preferences = SessionManager.getInstance().getUser().getMyPreferencesDTO();
        if(view != null)
            view.showPreferences(preferences);
    }

    // Both update timestamps must have expired before another update is sent
    public final boolean canSubmit()
    {
        // lastSaveTime is set only by the save-copy change; lastUpdateTime is set by the distance
        // and batch changes. Either one blocks all three.
        return GarveNexUtils.isExpired(lastUpdateTime) && GarveNexUtils.isExpired(lastSaveTime);
    }

    public final void showError(String err)
    {
        if(view != null)
            view.onError(err);
    }

    /**
     * When the view is null, the incoming preferences are discarded and not stored.
     */
    public final void onPreferencesLoaded(MyPreferencesDto preferences)
    {
        if(view != null)
        {
            view.hideProgress();
            this.preferences = preferences;
            view.onPreferencesSaved();
            view.showPreferences(preferences);
        }
    }

    public final void toggleDistanceUnits()
    {
        if(view != null && preferences != null)
        {
            view.hideProgress();
            if(preferences.getDistanceUnits() != null)
                preferences.setDistanceUnits(preferences.getDistanceUnits().equals("km") ? "mi" : "km");
            view.showPreferences(preferences);
        }
    }

    public final void toggleSaveCopyMedia()
    {
        if(view != null && preferences != null)
        {
            view.hideProgress();
            // Flips the flag back, which undoes the value set in onSaveCopyChanged before the
            // request.
            preferences.setSaveCopyMediaDevice(!preferences.isSaveCopyMediaDevice());
            view.showPreferences(preferences);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is removed from the event bus and drops its view, so later callbacks do
        // nothing.
        EventBusHolder.getInstance().unregister(this);
        view = null;
    }

    @Override
    public void onSaveCopyChanged(boolean value)
    {
        if(view != null)
        {
            // Offline and rate-limited attempts send nothing and pass the value to
            // setSaveCopyChecked.
            if(GarveNexUtils.isOnWifi())
            {
                if(canSubmit())
                {
                    view.showProgress();

                    preferences.setSaveCopyMediaDevice(value);
                    // The request carries code 2, which onUserEvents uses to find this change.
                    // Errors go to onSaveError.
                    addDisposable(UseCaseExecutor.execute(userService.getUserRepository().updatePreferences(preferences, new EventCodeResult(0, 2)))
                            .subscribe(this::onUserEvents, e -> onSaveError(e)));

                    // Set after subscribing, this makes canSubmit refuse further sends until
                    // GarveNexUtils.isExpired accepts this time.
                    lastSaveTime = DateTime.now().getMillis();
                }

                else
                    view.setSaveCopyChecked(value);
            }

            else
            {
                view.setSaveCopyChecked(value);
                showOfflineError();
            }
        }
    }

    @Override
    public void onDistanceUnitsChanged(boolean value)
    {
        if(view != null)
        {
            if(GarveNexUtils.isOnWifi())
            {
                if(canSubmit())
                {
                    view.showProgress();

                    // true maps to "km" and false to "mi". The request carries code 1.
                    preferences.setDistanceUnits(value ? "km" : "mi");
                    addDisposable(UseCaseExecutor.execute(userService.getUserRepository().updatePreferences(preferences, new EventCodeResult(0, 1)))
                            .subscribe(this::onUserEvents, e -> onDistanceError(e)));
                    lastUpdateTime = DateTime.now().getMillis();
                }

                else
                    view.setKilometersChecked(value);
            }

            else
            {
                view.setKilometersChecked(value);
                showOfflineError();
            }
        }
    }

    @Override
    public void onBatchLikeNumberChanged(String value)
    {
        try
        {
            // Non-numeric or empty text throws NumberFormatException, which the catch below turns
            // into the batch error message.
            int number = Integer.parseInt(value);
            if(view != null)
            {
                // The count must be at least 1: "0" shows the batch error, while "5" continues to
                // the Wi-Fi check.
                if(number >= Integer.parseInt("1"))
                {
                    if(GarveNexUtils.isOnWifi())
                    {
                        // When canSubmit is false, nothing is sent and no message is shown.
                        if(canSubmit())
                        {
                            view.showProgress();

                            preferences.setBatchLikeNotificationNumber(number);
                            // The request carries code 3, and failures go to onBatchError.
                            addDisposable(UseCaseExecutor.execute(userService.getUserRepository().updatePreferences(preferences, new EventCodeResult(0, 3)))
                                    .subscribe(this::onUserEvents, e -> onBatchError(e)));

                            lastUpdateTime = DateTime.now().getMillis();
                        }
                    }

                    else
                        showOfflineError();
                }

                else
                    view.onError(GarveNexApplication.getInstance().getString(R.string.msg_batch_error));
            }
        }
        catch(RuntimeException e)
        {
            // The catch covers any RuntimeException in the block, not only parse failures, so
            // those also show the batch error message.
            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_batch_error));
            e.printStackTrace();
        }
    }

    public void onUserEvents(ItemDetails nb)
    {
        // codes 1-3 are the request codes sent with each update; 0 and 9315 deliver the preferences
        switch(nb.getCode())
        {
            case 0:
            case 9315:
            {
                onPreferencesLoaded(nb.getContact());
                break;
            }

            case 1:
            {
                // This reverts the units set before the request. For example, "km" sent locally
                // becomes "mi" again.
                toggleDistanceUnits();
                showError(nb.getMessage());
                break;
            }

            case 2:
            {
                toggleSaveCopyMedia();
                showError(nb.getMessage());
                break;
            }

            case 3:
            {
                // The batch count is not reverted locally; only the message is shown.
                showError(nb.getMessage());
                break;
            }
        }
    }

    public final void showOfflineError()
    {
        showError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }
}
