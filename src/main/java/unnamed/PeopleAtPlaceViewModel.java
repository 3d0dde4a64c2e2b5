/*
 * Holds the people list for a place and loads it one page at a time. The constructor seeds the
 * list from any profiles passed in and creates default paging if none was given. loadNextPage then
 * starts at most one request at a time, and the success handler advances paging, drops entries
 * with id "-1" and appends the rest. people accumulates every row, peopleLiveData carries only the
 * latest page, and peopleState reports loading, success or failure.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.garvenex.v2.misc.Constants;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class PeopleAtPlaceViewModel extends DisposingViewModel {
    public final ArrayList<UserProfile2> initialPeople;
    /**
     * Emits only the rows of the most recent page, not the accumulated list.
     */
    public final MutableLiveData<List<PersonViewModel>> peopleLiveData;
    /**
     * Accumulates every row: the initial profiles first, then each loaded page in order.
     */
    public final List<PersonViewModel> people;
    public final MutableLiveData<Resource<List<PersonViewModel>>> peopleState;
    public final String placeId;
    public QueryParams paging;
    /**
     * Ensures the moment of the first request is stamped only once per view model.
     */
    private boolean momentInitialRequestSet;

    public PeopleAtPlaceViewModel(String placeId, QueryParams paging, ArrayList<UserProfile2> initialPeople) {
        super();
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.placeId = placeId;
        this.paging = paging;
        this.initialPeople = initialPeople;
        people = new ArrayList();
        peopleState = new MutableLiveData<>();
        peopleLiveData = new MutableLiveData<>();
        people.clear();
        // Seeding runs before initPaging, and initPaging only fills in a null paging, so a
        // caller-supplied paging object is kept as is.
        loadInitialPeople();
        initPaging();
    }

    /**
     * Updates paging before the list: next page, the noMoreData flag and loading false, each step
     * skipped if paging is null.
     */
    public static final void onPeopleLoaded(PeopleAtPlaceViewModel this$0, PeopleAtPlacesPage it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        QueryParams paging = this$0.paging;
        if (paging != null) {
            paging.setPage(it.getNextPage());
        }

        paging = this$0.paging;
        if (paging != null) {
            paging.setNoMoreData(it.getNoMoreData());
        }

        paging = this$0.paging;
        if (paging != null) {
            paging.setLoading(false);
        }

        PersonViewModel.Factory factory = PersonViewModel.FACTORY;
        List<UserProfile2> peopleAtPlaceDTOS = it.getPeopleAtPlaceDTOS();
        Intrinsics.checkNotNullExpressionValue(peopleAtPlaceDTOS, "it.peopleAtPlaceDTOS");
        List loadedPeople = factory.toViewModels(peopleAtPlaceDTOS);
        Function1 filter = (Function1) PlaceholderPersonFilter.INSTANCE;
        // Drops every row whose id is "-1" from this page before it is stored or emitted.
        CollectionsKt.removeAll(loadedPeople, filter);
        this$0.people.addAll(loadedPeople);
        this$0.peopleLiveData.setValue(loadedPeople);
    }

    public static final void onPeopleError(PeopleAtPlaceViewModel this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MutableLiveData state = this$0.peopleState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Wraps the throwable in a failure resource and leaves the accumulated people list
        // unchanged.
        state.setValue(companion.failure(it));
    }

    public static final void onLoadingFinished(PeopleAtPlaceViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.peopleState.setValue(Resource.Companion.loading(false));
    }

    public final LiveData<List<PersonViewModel>> getPeople() {
        return (LiveData) this.peopleLiveData;
    }

    public final void loadInitialPeople() {
        List initialPeopleList = this.initialPeople;
        if (initialPeopleList != null) {

            Function1 filter = (Function1) PlaceholderIdFilter.INSTANCE;
            // Removes the "-1" entries in place, so the list passed to the constructor is modified
            // as well.
            CollectionsKt.removeAll(initialPeopleList, filter);
            this.people.addAll(PersonViewModel.FACTORY.toViewModels(initialPeopleList));
            // Emits success with the people list itself, which later pages keep appending to.
            this.peopleState.setValue(Resource.Companion.success(this.people));
        }

    }

    public final LiveData<Resource<List<PersonViewModel>>> getPeopleState() {
        return (LiveData) this.peopleState;
    }


    public final void sendRelationship(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Looks up the cached relationship for the user, converts it to the legacy type and posts
        // it in a RelationshipEvent with code 7507 on the shared event bus.
        FriendRelation relationship = (new FriendRepository()).getRelationshipCache().findRelationship(userId);
        Person person = new Person();
        person.setId(userId);
        person.setRelationship(MessageHelper.getLegacyType(relationship));
        RelationshipEvent event = new RelationshipEvent();
        event.setCode(7507);
        event.setPerson(person);
        EventBusHolder.getInstance().post(event);
    }

    public final void initPaging() {
        // Defaults are page 1, limit 20 and more data expected; a non-null paging is left
        // untouched.
        if (this.paging == null) {
            this.paging = new QueryParams();
            QueryParams paging = this.paging;
            if (paging != null) {
                paging.setNoMoreData(false);
            }

            paging = this.paging;
            if (paging != null) {
                paging.setPage(1);
            }

            paging = this.paging;
            if (paging != null) {
                paging.setLimit(20);
            }
        }

    }

    public final void loadNextPage() {
        // Skips the call while the state equals a loading(true) resource, so overlapping requests
        // are not started.
        if (!Intrinsics.areEqual(this.peopleState.getValue(), Resource.Companion.loading(true))) {
            QueryParams paging = this.paging;
            boolean hasMoreData;
            if (paging != null) {
                // Only an explicit false counts as more data; a null flag stops loading just as
                // true does.
                hasMoreData = Intrinsics.areEqual(paging.getNoMoreData(), false);
            } else {
                hasMoreData = false;
            }

            if (hasMoreData) {
                this.peopleState.setValue(Resource.Companion.loading(true));
                paging = this.paging;
                if (paging != null && !this.momentInitialRequestSet) {
                    this.momentInitialRequestSet = true;
                    // Stamped with local time plus the MATCH_SERVER_TIME offset; for example, a
                    // clock of 1000 ms and an offset of 250 give 1250.
                    long now = System.currentTimeMillis();
                    Number serverTimeOffset = Constants.MATCH_SERVER_TIME;
                    Intrinsics.checkNotNullExpressionValue(serverTimeOffset, "MATCH_SERVER_TIME");
                    paging.setMomentInitialRequest(now + serverTimeOffset.longValue());
                }

                paging = this.paging;
                if (paging != null) {
                    PeopleAtPlaceViewModel this$0 = this;
                    // doFinally sets loading(false) when the request ends either way, success and
                    // error go to the static handlers, and the subscription is registered through
                    // addDisposable.
                    Disposable disposable = UseCaseExecutor.execute(new PeopleAtPlaceRequest(this.placeId, paging)).doFinally(() -> {
                        PeopleAtPlaceViewModel.onLoadingFinished(this$0);
                    }).subscribe((r) -> {
                        PeopleAtPlaceViewModel.onPeopleLoaded(this$0, r);
                    }, (r) -> {
                        PeopleAtPlaceViewModel.onPeopleError(this$0, r);
                    });
                    Intrinsics.checkNotNullExpressionValue(disposable, "it");
                    this.addDisposable(disposable);
                }
            }
        }

    }


}
