/*
 * Fetches the event for a location and publishes its time-to-get-active value through
 * timeToActive. The constructor stores the location and fetches at once when it is non-null, and
 * fetchIfLocated repeats that check. fetchTimeToActive subscribes to an EventsSingle, and the
 * static callbacks write either the result or null. Each subscription is handed to addDisposable.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvenex.v2.misc.Constants;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LocationTimeViewModel extends DisposingViewModel {
    public final MutableLiveData<Long> timeToActive;
    public final MutableLiveData<String> messageData;
    public Location location;

    /**
     * Any error clears the value to null, so observers see the same value as for a missing event.
     */
    public static final void onTimeError(LocationTimeViewModel this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.timeToActive.setValue(null);
    }

    public final LiveData<Long> getActiveTime() {
        return this.timeToActive;
    }

    public final void fetchTimeToActive(Location location) {
        long currentTimeMillis = System.currentTimeMillis();
        Number serverTimeOffset = Constants.MATCH_SERVER_TIME;
        Intrinsics.checkNotNullExpressionValue(serverTimeOffset, "MATCH_SERVER_TIME");
        // The request time is device time shifted by the server offset. For example, 1000000 ms
        // now plus an offset of 5000 gives 1005000.
        long time = currentTimeMillis + serverTimeOffset.longValue();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String distanceUnit = SessionManager.getInstance().getDistanceUnit();
        Intrinsics.checkNotNullExpressionValue(distanceUnit, "getInstance().distanceUnit");
        // Sent with fixed zeros and false in the other fields, plus the session's distance unit.
        EventsParams params = new EventsParams(time, 0, 0, false, latitude, longitude, distanceUnit);
        LocationTimeViewModel viewModel = this;
        Consumer<EventDTO> onSuccess = (event) -> {
            LocationTimeViewModel.onTimeLoaded(viewModel, event);
        };
        Consumer<Throwable> onError = (error) -> {
            LocationTimeViewModel.onTimeError(viewModel, error);
        };
        // Each call subscribes anew, so overlapping calls can complete in any order and the last
        // callback to run sets timeToActive.
        Disposable disposable = UseCaseExecutor.applySingleSchedulers(new EventsSingle(params), null, null, 3, null)
                .subscribe(onSuccess, onError);
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        this.addDisposable(disposable);
    }

    public final Location getLocation() {
        return this.location;
    }

    public final void fetchIfLocated() {
        Location currentLocation = this.location;
        if (currentLocation != null) {
            this.fetchTimeToActive(currentLocation);
        }

    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    public LocationTimeViewModel(Location location) {
        super();
        this.location = location;
        // The LiveData fields are created before fetchIfLocated, so the callbacks always have a
        // target.
        this.timeToActive = new MutableLiveData<>();
        this.messageData = new MutableLiveData<>();
        this.fetchIfLocated();
    }

    public LocationTimeViewModel(Location location, int mask, DefaultConstructorMarker marker) {
        // When mask has the 1 bit set, the passed location is dropped. This gives the no-argument
        // constructor a null location and so no initial fetch.
        this((mask & 1) != 0 ? null : location);
    }

    public LocationTimeViewModel() {
        this((Location)null, 1, (DefaultConstructorMarker)null);
    }

    public static final void onTimeLoaded(LocationTimeViewModel this$0, EventDTO event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.timeToActive.setValue(event == null ? null : event.getTimeToGetActive());
    }
}
