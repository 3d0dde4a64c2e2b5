/*
 * Loads a line's attendees page by page and publishes each result to one of two LiveData streams.
 * Refresh resets paging and reports to attendeesLiveData; load more continues from the stored page
 * and reports to moreAttendeesLiveData. Both share one query object whose page and no-more-data
 * flag are updated from each response, so refreshAttendees must run before loadMoreAttendees to
 * create it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class LineAttendeesViewModel extends DisposingViewModel {
    public final String branchId;
    public final String lineId;
    public final MutableLiveData<Resource<Pair<List<JobItem>, Boolean>>> moreAttendeesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<Pair<List<JobItem>, Boolean>>> attendeesLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    /**
     * Set only by createQueryParams; a load more before the first refresh finds it unset and
     * throws.
     */
    public LineAttendeesQuery lineAttendeesQueryParams;

    public LineAttendeesViewModel(String branchId, String lineId) {
        super();
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        this.branchId = branchId;
        this.lineId = lineId;
    }

    public final LiveData<Resource<Pair<List<JobItem>, Boolean>>> getMoreAttendeesLiveData() {
        return this.moreAttendeesLiveData;
    }

    public final LiveData<Resource<Pair<List<JobItem>, Boolean>>> getAttendeesLiveData() {
        return this.attendeesLiveData;
    }

    public final void createQueryParams() {
        // Starts at page 1 with the no-more-data flag false and 20 items per page.
        LineAttendeesQuery lineAttendeesQuery = new LineAttendeesQuery(this.branchId, this.lineId, 1, false);
        lineAttendeesQuery.setLimit(20);
        this.lineAttendeesQueryParams = lineAttendeesQuery;
    }

    public final void loadMoreAttendees() {
        fetchAttendees(this.moreAttendeesLiveData, false);
    }

    public final void refreshAttendees() {
        fetchAttendees(this.attendeesLiveData, true);
    }

    public final void fetchAttendees(MutableLiveData<Resource<Pair<List<JobItem>, Boolean>>> usersLiveData, boolean cleanList) {
        // Skips the call while this stream already shows loading, so a second refresh or load more
        // is dropped rather than run twice.
        if (Intrinsics.areEqual(usersLiveData.getValue(), Resource.Companion.loading(true))) {
            return;
        }
        if (cleanList) {
            // A refresh replaces the query object, dropping the page reached by earlier loads.
            createQueryParams();
        }
        usersLiveData.setValue(Resource.Companion.loading(true));
        LineAttendeesQuery lineAttendeesQuery = this.lineAttendeesQueryParams;
        if (lineAttendeesQuery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineAttendeesQueryParams");
            lineAttendeesQuery = null;
        }
        // The callbacks update this captured object, not whatever the field holds when the
        // response arrives.
        final LineAttendeesQuery requestQuery = lineAttendeesQuery;
        Disposable subscribe = UseCaseExecutor.execute(new LineAttendeesSingle(lineAttendeesQuery)).doFinally(() -> {
            // Runs after the success or error callback, so the stream's last value is
            // loading(false) and a late observer sees that rather than the result.
            usersLiveData.setValue(Resource.Companion.loading(false));
        }).subscribe(n -> {
            LineAttendeesQuery lineAttendeesQuery2 = requestQuery;
            if (lineAttendeesQuery2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineAttendeesQueryParams");
                lineAttendeesQuery2 = null;
            }
            Integer nextPage = n.getNextPage();
            // Stores the page to ask for next; a response without a next page falls back to 1.
            lineAttendeesQuery2.setPage(nextPage == null ? 1 : nextPage.intValue());
            LineAttendeesQuery lineAttendeesQuery3 = requestQuery;
            if (lineAttendeesQuery3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineAttendeesQueryParams");
                lineAttendeesQuery3 = null;
            }
            lineAttendeesQuery3.setNoMoreData(n.getNoMoreData());
            List<JobItem> attendeeItems = AttendeeItemMapper.INSTANCE.toAttendeeItems(n.getUsers());
            Resource.Companion companion = Resource.Companion;
            LineAttendeesQuery lineAttendeesQuery4 = requestQuery;
            if (lineAttendeesQuery4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lineAttendeesQueryParams");
                lineAttendeesQuery4 = null;
            }
            // The pair's second value is true while more pages remain, e.g. noMoreData false gives
            // true.
            Boolean hasMoreData = !lineAttendeesQuery4.getNoMoreData();
            usersLiveData.setValue(companion.success(new Pair<>(attendeeItems, hasMoreData)));
        }, e -> {
            usersLiveData.setValue(Resource.Companion.failure(e));
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "it");
        addDisposable(subscribe);
    }
}
