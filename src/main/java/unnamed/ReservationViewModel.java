/*
 * Loads a venue line's available reservation intervals and publishes them as LiveData of Resource
 * states. loadIntervals needs lineId and venueId set, plus a date and range. It rebuilds the query
 * params, publishes loading, and runs the interval use case. The static handlers store paging
 * info, map the DTOs to IntervalVM and publish success or failure, and then publish
 * loading(false). Each subscription is handed to the base view model's disposable set.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class ReservationViewModel extends DisposingViewModel {

    public static final Companion Companion = new Companion(null);
    /**
     * The single stream the view observes; its current value also acts as the busy flag that
     * loadIntervals checks.
     */
    public final MutableLiveData<Resource<List<IntervalVM>>> intervals;
    public String lineId;
    /**
     * Rebuilt by createQueryParams on each load; the handlers treat null as an uninitialized late
     * property and throw.
     */
    public LineAvailableIntervalsQueryParams queryParams;
    public String venueId;

    public ReservationViewModel() {
        // Mask 3 sets bits 1 and 2, so both ids default to null.
        this(null, null, 3, null);
    }

    public ReservationViewModel(String lineId, String venueId) {
        super();
        this.lineId = lineId;
        this.venueId = venueId;
        this.intervals = new MutableLiveData<>();
    }

    /**
     * Always starts at page 1 with a limit of 100 and noMoreData false, replacing any earlier
     * params.
     */
    public final void createQueryParams(String lineId, String venueId, String date, int from, int to) {
        LineAvailableIntervalsDTO lineAvailableIntervals = new LineAvailableIntervalsDTO(venueId, lineId, date, from, to);
        LineAvailableIntervalsQueryParams lineAvailableIntervalsQueryParams = new LineAvailableIntervalsQueryParams(lineAvailableIntervals);
        lineAvailableIntervalsQueryParams.setNoMoreData(false);
        lineAvailableIntervalsQueryParams.setLimit(100);
        lineAvailableIntervalsQueryParams.setPage(1);
        this.queryParams = lineAvailableIntervalsQueryParams;
    }

    /**
     * doFinally runs this after the success or failure handler, so observers see the result and
     * then loading(false), which also clears the busy guard.
     */
    public static final void onLoadFinished(ReservationViewModel reservationViewModel) {
        Intrinsics.checkNotNullParameter(reservationViewModel, "this$0");
        reservationViewModel.intervals.setValue(Resource.Companion.loading(false));
    }

    public static final void onIntervalsLoaded(ReservationViewModel reservationViewModel, AvailableIntervalsResponse availableIntervalsResponse) {
        Intrinsics.checkNotNullParameter(reservationViewModel, "this$0");
        LineAvailableIntervalsQueryParams params = reservationViewModel.queryParams;
        if (params == null) {
            // Throws when params were never created, so the null assignment is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("lineAvailableIntervalsQueryParams");
            params = null;
        }
        // Copies the next page and the end flag from the response into the shared params.
        params.setPage(availableIntervalsResponse.getNextPage());
        params = reservationViewModel.queryParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineAvailableIntervalsQueryParams");
            params = null;
        }
        params.setNoMoreData(availableIntervalsResponse.getNoMoreData());
        Iterable<IntervalDto> intervalDtos = availableIntervalsResponse.getIntervals();
        // Converts each interval in response order, into a list presized to the response's size
        // when it is a Collection and to 10 otherwise.
        List<IntervalVM> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intervalDtos, 10));
        for (IntervalDto intervalDto : intervalDtos) {
            collection.add(IntervalVM.Companion.fromIntervalDTO(intervalDto));
        }
        reservationViewModel.intervals.setValue(Resource.Companion.success(collection));
    }

    public static final void onLoadFailed(ReservationViewModel reservationViewModel, Throwable throwable) {
        Intrinsics.checkNotNullParameter(reservationViewModel, "this$0");
        MutableLiveData<Resource<List<IntervalVM>>> liveData = reservationViewModel.intervals;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(throwable, "it");
        liveData.setValue(companion.failure(throwable));
    }

    public final void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public final void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public final LiveData<Resource<List<IntervalVM>>> getIntervals() {
        return this.intervals;
    }

    public final void loadIntervals(String date, int from, int to) {
        Intrinsics.checkNotNullParameter(date, "date");
        Object value = this.intervals.getValue();
        Resource.Companion companion = Resource.Companion;
        // Returns early while a load is running, judged by equality with a freshly built
        // loading(true) resource.
        if (Intrinsics.areEqual(value, companion.loading(true))) {
            return;
        }
        String lineId = this.lineId;
        String venueId;
        // Both ids are required; if either is unset the call does nothing and publishes nothing.
        if (lineId == null || (venueId = this.getVenueId()) == null) {
            return;
        }
        this.createQueryParams(lineId, venueId, date, from, to);
        LineAvailableIntervalsQueryParams params = this.queryParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineAvailableIntervalsQueryParams");
            params = null;
        }
        if (params.getNoMoreData()) {
            return;
        }
        // Published before subscribing, so a second call made during the request is stopped by the
        // guard above.
        this.intervals.setValue(companion.loading(true));
        params = this.queryParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineAvailableIntervalsQueryParams");
            params = null;
        }
        ReservationViewModel viewModel = this;
        // The lambdas capture this view model and forward to the static handlers.
        Disposable disposable = UseCaseExecutor.execute(new LineAvailableIntervalsSingle(params))
                .doFinally(() -> onLoadFinished(viewModel))
                .subscribe(response -> onIntervalsLoaded(viewModel, response), throwable -> onLoadFailed(viewModel, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        // Registered so the base view model can dispose of the request.
        this.addDisposable(disposable);
    }

    public final String getVenueId() {
        return this.venueId;
    }

    public ReservationViewModel(String lineId, String venueId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: each set mask bit replaces that argument with null, so
        // mask 2 keeps lineId and makes venueId null.
        this((mask & 1) != 0 ? null : lineId, (mask & 2) != 0 ? null : venueId);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
