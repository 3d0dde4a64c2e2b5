/*
 * Loads, page by page, the dates on which a line of a business place is available, and publishes
 * them as epoch milliseconds through LiveData. fetchAvailableDates does the work: it skips when a
 * load is already running, and it rebuilds the query parameters when a page number is given.
 * Otherwise it reuses the stored parameters, whose page the last response advanced.
 * handleAvailableDates stores the next page and the no-more-data flag back into queryParams,
 * converts each date and posts success; postError posts failure, and finishLoading then posts
 * loading(false). bpId and lineId must be set before any request is sent.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * ViewModel used to get all available dates for given lineId and business profile:
 * - [getAvailableDates] - get all available dates for given lineId and business profile
 * - [loadNextPage] - loads next amount of available dates
 */
public final class AvailableDatesViewModel extends DisposingViewModel {
    public static final Companion Companion = new Companion(null);
    public final MutableLiveData<Resource<List<Long>>> availableDatesLiveData;
    public String bpId;
    public String lineId;
    /**
     * Shared between calls: createQueryParams replaces it, and handleAvailableDates mutates its
     * page and noMoreData so a later fetch with a null page continues where the last response
     * ended.
     */
    public LineAvailableDatesQueryParams queryParams;
    public final MutableLiveData<Resource<List<Long>>> pendingLiveData;


    public final void setBpId(String bpId) {
        this.bpId = bpId;
    }

    public final void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * all available dates for given lineId and business profile
     */
    public final LiveData<Resource<List<Long>>> getAvailableDates() {
        return availableDatesLiveData;
    }

    /**
     * loads next amount of available dates
     *
     * @param page
     */
    public final void loadNextPage(int page) {
        // The page is never null here, so queryParams is always rebuilt with noMoreData cleared;
        // paging restarts at the given page rather than continuing from the stored one.
        fetchAvailableDates(availableDatesLiveData, page);
    }

    public final String getLineId() {
        return lineId;
    }

    /**
     * Every call starts a fresh parameter set with noMoreData false and a limit of 100, discarding
     * the page and flag stored by earlier responses.
     */
    public final void createQueryParams(String businessPlaceId, String lineId, int page) {
        LineAvailableDatesQueryParams lineAvailableDatesQueryParams =
                new LineAvailableDatesQueryParams(businessPlaceId, lineId, page, 1);

        lineAvailableDatesQueryParams.setNoMoreData(false);
        lineAvailableDatesQueryParams.setLimit(100);
        queryParams = lineAvailableDatesQueryParams;
    }

    public final void fetchAvailableDates(final MutableLiveData<Resource<List<Long>>> availableDatesLiveData, final Integer page) {
        Object it = availableDatesLiveData.getValue();
        Resource.Companion resource = Resource.Companion;
        // A value equal to loading(true) means a request is in flight, so a second call during
        // loading does nothing; the check relies on Resource's equals.
        if (!Intrinsics.areEqual(it, resource.loading(true))) {
            String businessPlaceId = this.bpId;

            // With bpId or lineId null the method returns without posting anything, so observers
            // see no change.
            if (businessPlaceId != null) {
                String currentLineId = this.getLineId();

                if (currentLineId != null) {
                    // A null page keeps the current queryParams and continues from the page stored
                    // by handleAvailableDates. If no parameters were ever created, this path
                    // throws an uninitialized property exception.
                    if (page != null) {
                        this.createQueryParams(businessPlaceId, currentLineId, page);
                    }

                    QueryParams params = this.queryParams;
                    if (params == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lineAvailableDatesQueryParams");
                    }

                    // Once a response has reported no more data, further calls with a null page
                    // send nothing until createQueryParams clears the flag.
                    if (!params.getNoMoreData()) {
                        availableDatesLiveData.setValue(resource.loading(true));
                        LineAvailableDatesQueryParams requestParams = this.queryParams;
                        if (requestParams == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lineAvailableDatesQueryParams");
                        }

                        // doFinally runs after the success or error handler, so loading(false) is
                        // the last value posted for each request, and that lifts the in-flight
                        // guard above.
                        Disposable dispose = UseCaseExecutor.execute(new AvailableDatesRequest(requestParams))
                                                            .doFinally(() -> finishLoading(availableDatesLiveData))
                                                            .subscribe((r) -> handleAvailableDates(AvailableDatesViewModel.this, availableDatesLiveData, r), (e2) -> postError(availableDatesLiveData, e2));
                        Intrinsics.checkNotNullExpressionValue(dispose, "it");
                        this.addDisposable(dispose);
                    }
                }
            }
        }
    }

    public static final void postError(MutableLiveData $availableDatesLiveData, Throwable it) {
        Intrinsics.checkNotNullParameter($availableDatesLiveData, "$availableDatesLiveData");
        MutableLiveData liveData = $availableDatesLiveData;
        Resource.Companion resource = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        liveData.setValue(resource.failure(it));
    }

    public static final void finishLoading(MutableLiveData $availableDatesLiveData) {
        Intrinsics.checkNotNullParameter($availableDatesLiveData, "$availableDatesLiveData");
        $availableDatesLiveData.setValue(Resource.Companion.loading(false));
    }

    public static final void handleAvailableDates(AvailableDatesViewModel this$0, MutableLiveData $availableDatesLiveData, LineAvailableDatesDto it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($availableDatesLiveData, "$availableDatesLiveData");
        LineAvailableDatesQueryParams params = this$0.queryParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineAvailableDatesQueryParams");
        }

        // The response's next page is stored so a later call with a null page requests it.
        params.setPage(it.getNextPage());
        params = this$0.queryParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineAvailableDatesQueryParams");
        }

        params.setNoMoreData(it.getNoMoreData());
        Iterable availableDates = it.getAvailableDates();
        // The list is presized to the number of dates when the iterable is a collection, and to 10
        // otherwise.
        Collection dates = new ArrayList(CollectionsKt.collectionSizeOrDefault(availableDates, 10));

        Iterator iterator = availableDates.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            AvailableDate availableDate = (AvailableDate) item;
            // Each date string is parsed with the pattern yyyyMMdd (four-digit year, then
            // two-digit month and day) into epoch milliseconds, keeping the response order.
            dates.add(TimeHelper.INSTANCE.parseDateToEpochMillis(availableDate.getDate(), "yyyyMMdd"));
        }

        $availableDatesLiveData.setValue(Resource.Companion.success((List) dates));
    }

    public AvailableDatesViewModel(String bpId, String lineId) {
        this.bpId = bpId;
        this.lineId = lineId;
        this.availableDatesLiveData = new MutableLiveData<>();
        this.pendingLiveData = new MutableLiveData<>();
    }

    public AvailableDatesViewModel(String bpId, String lineId, int mask, DefaultConstructorMarker marker) {
        // Each mask bit selects a default: bit 1 nulls bpId and bit 2 nulls lineId, so mask 3
        // (binary 11) nulls both.
        this((mask & 1) != 0 ? null : bpId, (mask & 2) != 0 ? null : lineId);
    }

    public AvailableDatesViewModel() {
        // Uses mask 3, so both identifiers start null and must be set through setBpId and
        // setLineId before fetching does anything.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
