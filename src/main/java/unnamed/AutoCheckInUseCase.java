/*
 * Runs one automatic check-in through the repository's checkInPlace stream and turns each emitted
 * PlaceEvent into a CheckInListener callback. execute routes events by their code to notifySuccess
 * or notifyCheckIn, errors to handleError and completion to reportComplete. Subscription and
 * observation both use the io scheduler, so listener callbacks run on an io thread, and each
 * callback is skipped when the listener is null.
 */
package unnamed;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

/**
 * Use case for the automatic check in to a place.
 */

public class AutoCheckInUseCase extends BasePresenter
{
    public final SyncRepositoryHolder disposables;
    public CheckInRequest request;
    public AutoCheckInUseCase.CheckInListener listener;

    public AutoCheckInUseCase(CheckInRequest request, AutoCheckInUseCase.CheckInListener listener)
    {
        disposables = new SyncRepositoryHolder();
        this.request = request;
        this.listener = listener;
    }

    /**
     * Runs the check in on the io scheduler.
     */
    public void execute()
    {
        // The two codes given to EventCodeResult are the same ones handleResult switches on, so
        // changing one pair without the other leaves events unhandled.
        disposables.getRepository().checkInPlace(request, new EventCodeResult(7972, 7973)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(this::handleResult, this::handleError, this::reportCompletion);
    }

    /**
     * Dispatches the event by its code.
     */
    private void handleResult(PlaceEvent event) throws Exception
    {
        // An event with any other code falls through the switch and reaches no listener method.
        switch (event.getCode())
        {
            case 7972:
                notifySuccess(event);
                break;
            case 7973:
                notifyCheckIn(event);
                break;
        }
    }

    /**
     * Handles error.
     */
    public void handleError(Throwable error)
    {
        // A null error is ignored; otherwise the listener gets a fresh PlaceEvent carrying only
        // the generic error message, not the original error text.
        if (error != null)
        {
            error.printStackTrace();
            GarveNexUtils.logToCrashlytics("CheckInAutomaticUseCase", "Exception during automatic check in use case: " + error.getMessage());
            if (listener != null)
            {
                PlaceEvent event = new PlaceEvent();
                event.setMessage(GarveNexApplication.genericErrorMessage);
                listener.onFailure(event);
            }
        }
    }

    /**
     * Reports completion.
     */
    private void reportCompletion() throws Exception
    {
        reportComplete("CheckInAutomaticUseCase");
    }

    /**
     * Notifies listener that the check in was successful.
     */
    public final void notifySuccess(PlaceEvent event)
    {
        if (listener != null)
        {
            listener.onSuccess(event);
        }
    }

    /**
     * Notifies listener that the check in failed or the user is already checked in.
     */
    public final void notifyCheckIn(PlaceEvent event)
    {
        if (listener != null)
        {
            // Only the already-checked-in backend code goes to onAlreadyCheckedIn; every other
            // error code under 7973 is reported as a failure.
            if (event.getErrorCode() == BackendErrorCode.AUTO_ERROR_USER_CHECKED_IN.getCode())
            {
                listener.onAlreadyCheckedIn(event);
            }
            else
            {
                listener.onFailure(event);
            }
        }
    }

    public interface CheckInListener extends WifiCheckInUseCase.Listener
    {
        void onAlreadyCheckedIn(PlaceEvent event);
    }
}
