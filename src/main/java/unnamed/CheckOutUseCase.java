package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the user out of the place they are checked in at (SessionManager's current place)
 * through CheckOutUseCase2 (the server's check-out, then the local state and event 6000). The
 * callback, if set, hears the outcome on the main thread; with no checked-in place it fails at
 * once.
 */
public class CheckOutUseCase {

    /** The outcome of a check-out (same shape as the Wi-Fi check-in's listener). */
    public interface Listener extends WifiCheckInUseCase.Listener {
    }

    public WifiCheckInUseCase.Listener callback;

    public void setCallback(WifiCheckInUseCase.Listener callback) {
        this.callback = callback;
    }

    public void execute() {
        Place3 place = SessionManager.getInstance().getCurrentPlace();
        if (place == null) {
            notifyFailure(null);
            return;
        }
        CheckOutUseCase2.checkOut(place)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> notifySuccess(place), this::notifyFailure);
    }

    public final void notifySuccess(Place3 place) {
        if (callback != null) {
            PlaceEvent event = new PlaceEvent();
            event.place = place;
            event.setCode(6000);
            callback.onSuccess(event);
        }
    }

    public final void notifyFailure(Throwable error) {
        if (callback != null) {
            PlaceEvent event = new PlaceEvent();
            if (error != null) {
                event.setMessage(error.getMessage());
            }
            callback.onFailure(event);
        }
    }
}
