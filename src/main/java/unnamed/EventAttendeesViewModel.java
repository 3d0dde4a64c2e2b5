/*
 * Loads paged attendee lists for one event and exposes them, plus a per-attendee action, as
 * LiveData for a view to observe. loadAttendees runs an AttendeesSingle through UseCaseExecutor
 * with the shared attendeesQueryParams. On success it advances that object's page, publishes the
 * header and the mapped items, and stores the creator ID. A refresh starts again from page 1 and
 * posts to attendeesLiveData, while loadMoreAttendees posts to moreAttendeesLiveData.
 * initQueryParams or refreshAttendees must run before loadMoreAttendees, since reading the unset
 * params throws. Every subscription is handed to the base class through addDisposable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class EventAttendeesViewModel extends DisposingViewModel {
    /**
     * Holds loading(true) while an action runs; success carries the ID of the user the action was
     * for.
     */
    public final MutableLiveData<Resource<String>> actionResultLiveData;
    /**
     * Each success pairs the mapped items with a flag that stays true until the server reports the
     * last page.
     */
    public final MutableLiveData<Resource<Pair<List<JobItem>, Boolean>>> attendeesLiveData;
    /**
     * Unset until initQueryParams runs; every read checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    public AttendeesQueryParams attendeesQueryParams;
    /**
     * Set from each loaded page's creator and compared with the current user in
     * updateOwnEventFlag.
     */
    public String creatorId;
    public final String eventId;
    /**
     * The page title paired with a full-screen request for its first picture, or with null when
     * there are no pictures.
     */
    public final MutableLiveData<Pair<String, ImageRequest>> headerLiveData;
    public boolean isOwnEvent;
    public final MutableLiveData<Resource<Pair<List<JobItem>, Boolean>>> moreAttendeesLiveData;
    public final MutableLiveData<Boolean> ownEventLiveData;
    // Created but never read in this class.
    public final MutableLiveData<String> textLiveData;

    public EventAttendeesViewModel(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.eventId = eventId;
        this.attendeesLiveData = new MutableLiveData();
        this.moreAttendeesLiveData = new MutableLiveData();
        this.actionResultLiveData = new MutableLiveData();
        this.headerLiveData = new MutableLiveData();
        this.ownEventLiveData = new MutableLiveData();
        this.textLiveData = new MutableLiveData();
    }

    public final LiveData<Resource<Pair<List<JobItem>, Boolean>>> getAttendeesLiveData() {
        return this.attendeesLiveData;
    }

    public final LiveData<Resource<String>> getActionResultLiveData() {
        return this.actionResultLiveData;
    }

    public final LiveData<Pair<String, ImageRequest>> getHeaderLiveData() {
        return this.headerLiveData;
    }

    public final LiveData<Resource<Pair<List<JobItem>, Boolean>>> getMoreAttendeesLiveData() {
        return this.moreAttendeesLiveData;
    }

    public final LiveData<Boolean> getOwnEventLiveData() {
        return this.ownEventLiveData;
    }

    /**
     * Success handler for one page. The params are advanced first, so the flag posted at the end
     * reads the new noMoreData, and loading(false) is posted just before success. Example: a page
     * with nextPage 3 and noMoreData false sets page 3 and posts the items paired with true.
     */
    public static final void loadAttendees$lambda$1(EventAttendeesViewModel this$0, MutableLiveData liveData, AttendeesPage attendeesPage) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(liveData, "$usersLiveData");
        AttendeesQueryParams attendeesQueryParams = this$0.attendeesQueryParams;
        if (attendeesQueryParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventAttendeesQueryParams");
            attendeesQueryParams = null;
        }
        Integer nextPage = attendeesPage.getNextPage();
        // A missing next page falls back to page 1.
        attendeesQueryParams.setPage(nextPage != null ? nextPage.intValue() : 1);
        AttendeesQueryParams attendeesQueryParams2 = this$0.attendeesQueryParams;
        if (attendeesQueryParams2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventAttendeesQueryParams");
            attendeesQueryParams2 = null;
        }
        attendeesQueryParams2.setNoMoreData(attendeesPage.getNoMoreData());
        MutableLiveData<Pair<String, ImageRequest>> mutableLiveData = this$0.headerLiveData;
        String title = attendeesPage.getTitle();
        List<ContentItem> pictures = attendeesPage.getPictures();
        mutableLiveData.setValue(new Pair<>(title, this$0.toFullScreenRequest(pictures != null ? CollectionsKt.firstOrNull(pictures) : null)));
        AttendeeItemMapper attendeeItemMapper = AttendeeItemMapper.INSTANCE;
        List<AttendeeUserDTO> users = attendeesPage.getUsers();
        // A null creator ID throws here, before anything is posted to liveData.
        String id = attendeesPage.getCreatedBy().getId();
        Intrinsics.checkNotNullExpressionValue(id, "it.createdBy.id");
        List<JobItem> attendeeItemsForOrganizer = attendeeItemMapper.toAttendeeItemsForOrganizer(users, id);
        liveData.setValue(Resource.Companion.loading(false));
        MutableLiveData mutableLiveData2 = liveData;
        Resource.Companion companion = Resource.Companion;
        AttendeesQueryParams attendeesQueryParams3 = this$0.attendeesQueryParams;
        if (attendeesQueryParams3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventAttendeesQueryParams");
            attendeesQueryParams3 = null;
        }
        mutableLiveData2.setValue(companion.success(new Pair(attendeeItemsForOrganizer, Boolean.valueOf(!attendeesQueryParams3.getNoMoreData()))));
        this$0.creatorId = attendeesPage.getCreatedBy().getId();
        this$0.updateOwnEventFlag();
    }

    /**
     * Posts the failure to whichever LiveData started the request, replacing loading(true) so the
     * busy check lets the next load through.
     */
    public static final void loadAttendees$lambda$2(MutableLiveData liveData, Throwable th) {
        Intrinsics.checkNotNullParameter(liveData, "$usersLiveData");
        MutableLiveData mutableLiveData = liveData;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        mutableLiveData.setValue(companion.failure(th));
    }

    public final void performAction(final String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Ignores the call while an earlier action is still loading; the check compares the
        // current value with a new loading(true) through equals.
        if (Intrinsics.areEqual(this.actionResultLiveData.getValue(), Resource.Companion.loading(true))) {
            return;
        }
        this.actionResultLiveData.setValue(Resource.Companion.loading(true));
        // doFinally runs after the success or error callback, so observers see success(userId) or
        // the failure first and loading(false) last.
        final Disposable disposable = UseCaseExecutor.execute(new AttendeeAction(this.eventId, userId)).doFinally(new Action() {
            @Override
            public final void run() {
                EventAttendeesViewModel.performAction$lambda$3(EventAttendeesViewModel.this);
            }
        }).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                EventAttendeesViewModel.performAction$lambda$4(EventAttendeesViewModel.this, userId, (Unit) obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                EventAttendeesViewModel.performAction$lambda$5(EventAttendeesViewModel.this, (Throwable) obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        addDisposable(disposable);
    }

    public static final void performAction$lambda$3(EventAttendeesViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.actionResultLiveData.setValue(Resource.Companion.loading(false));
    }

    public static final void performAction$lambda$4(EventAttendeesViewModel this$0, String userId, Unit unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(userId, "$userId");
        this$0.actionResultLiveData.setValue(Resource.Companion.success(userId));
    }

    public static final void performAction$lambda$5(EventAttendeesViewModel this$0, Throwable th) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MutableLiveData mutableLiveData = this$0.actionResultLiveData;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        mutableLiveData.setValue(companion.failure(th));
    }

    public final void initQueryParams() {
        // Starts at page 1 with noMoreData false and a page size of 20.
        AttendeesQueryParams attendeesQueryParams = new AttendeesQueryParams(this.eventId, 1, false);
        attendeesQueryParams.setLimit(20);
        this.attendeesQueryParams = attendeesQueryParams;
    }

    public final void refreshAttendees() {
        loadAttendees(this.attendeesLiveData, true);
    }

    public final void loadAttendees(final MutableLiveData<Resource<Pair<List<JobItem>, Boolean>>> liveData, boolean isRefresh) {
        // The reset happens before the busy check, so a refresh while that LiveData is still
        // loading resets the page without starting a new request.
        if (isRefresh) {
            initQueryParams();
        }
        // The busy check is per LiveData, so a refresh and a load-more can run at the same time,
        // and both advance the shared params.
        if (Intrinsics.areEqual(liveData.getValue(), Resource.Companion.loading(true))) {
            return;
        }
        liveData.setValue(Resource.Companion.loading(true));
        AttendeesQueryParams attendeesQueryParams = this.attendeesQueryParams;
        if (attendeesQueryParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventAttendeesQueryParams");
            attendeesQueryParams = null;
        }
        final Disposable disposable = UseCaseExecutor.execute(new AttendeesSingle(attendeesQueryParams)).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                EventAttendeesViewModel.loadAttendees$lambda$1(EventAttendeesViewModel.this, liveData, (AttendeesPage) obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                EventAttendeesViewModel.loadAttendees$lambda$2(liveData, (Throwable) obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        addDisposable(disposable);
    }

    public final void loadMoreAttendees() {
        loadAttendees(this.moreAttendeesLiveData, false);
    }

    public final void setOwnEvent(boolean isOwn) {
        this.isOwnEvent = isOwn;
        updateOwnEventFlag();
    }

    /**
     * Only ever sets true. It needs setOwnEvent(true), a loaded creatorId and a current user with
     * the same ID; otherwise the LiveData keeps its previous value. Both setOwnEvent and each page
     * load call it, so the check runs again after whichever of them comes last.
     */
    public final void updateOwnEventFlag() {
        String str;
        if (this.isOwnEvent && (str = this.creatorId) != null) {
            Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
            if (Intrinsics.areEqual(str, currentUser != null ? currentUser.getId() : null)) {
                this.ownEventLiveData.setValue(true);
            }
        }
    }

    /**
     * A null picture gives a null request; otherwise the picture's width, height, URL, aspect
     * ratio and non-null content type go to buildFullScreenRequest.
     */
    public final ImageRequest toFullScreenRequest(ContentItem $this$toFullScreenRequest) {
        if ($this$toFullScreenRequest == null) {
            return null;
        }
        String contentType = $this$toFullScreenRequest.getContentType();
        Intrinsics.checkNotNullExpressionValue(contentType, "picture.contentType");
        return ImageRequest.Companion.buildFullScreenRequest($this$toFullScreenRequest.getWidth(), $this$toFullScreenRequest.getHeight(), $this$toFullScreenRequest.getUrl(), $this$toFullScreenRequest.getAspectRatio(), contentType);
    }
}
