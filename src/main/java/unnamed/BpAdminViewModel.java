/*
 * Backs a screen that lists a business partner's users page by page and tracks which user ids are
 * selected or pending. A MediatorLiveData named state merges three feeds: paging snapshots, errors
 * posted to errorEvent (which is also handed to the paging source factory), and the preselected
 * users fetched in the constructor. Each snapshot or error pushes loading(false) first, then its
 * success or failure. toggleUser and addUser change the id lists that the view model owns.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.garvenex.android.R;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BpAdminViewModel extends DisposingViewModel {
    public static final Companion Companion;
    public final MutableLiveData<Throwable> errorEvent;
    public final MediatorLiveData<Resource<List<BpManagerViewModel>>> state;
    public final LiveData<List<BpManagerViewModel>> pagedUsers;

    public final String bpId;
    public final List<String> selectedUserIds;
    public final List<String> pendingUserIds;
    public final String dateFormat;
    public final int avatarSize;

    public BpAdminViewModel(String bpId, List<String> selectedUserIds, List<String> pendingUserIds) {
        super();
        this.bpId = bpId;
        errorEvent = new MutableLiveData<>();
        state = new MediatorLiveData<>();
        // Both id lists are copied into new mutable lists, so later toggles never write into the
        // caller's lists. A null argument becomes an empty list.
        List<String> cloned = selectedUserIds != null ? CollectionsKt.toMutableList(selectedUserIds) : null;
        this.selectedUserIds = cloned == null ? new ArrayList<>() : cloned;
        List<String> cloned2 = pendingUserIds != null ? CollectionsKt.toMutableList(pendingUserIds) : null;
        this.pendingUserIds = cloned2 == null ? new ArrayList<>() : cloned2;
        // The format string and avatar size are resolved once, and every item built by this view
        // model, from paging or from addUser, uses the same pair.
        dateFormat = ResourceUtils.getString(R.string.bp_admin_datetime_format);
        avatarSize = ResourceUtils.getDimension(R.dimen._40dp);
        state.addSource(errorEvent, (error) -> {
            state.setValue(Resource.Companion.loading(false));
            state.setValue(Resource.Companion.failure(error));
        });
        // Each new PagedList is turned into a fixed list with snapshot, so state gets a copy of
        // what has loaded so far.
        LiveData<List<BpManagerViewModel>> mapped = Transformations.map(createPagingData(), PagedList::snapshot);
        pagedUsers = mapped;
        // loading(true) is set before the paging source is attached. MediatorLiveData only
        // observes its sources while state itself has an active observer.
        state.setValue(Resource.Companion.loading(true));
        state.addSource(pagedUsers, (list) -> {
            state.setValue(Resource.Companion.loading(false));
            state.setValue(Resource.Companion.success(list));
        });
        // Load the preselected users and publish them once all of them have arrived.
        List<Single<?>> singles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.selectedUserIds, 10));
        for (String id : this.selectedUserIds) {
            Single<Person> execute = UseCaseExecutor.execute(new UserUseCase(id));
            singles.add(execute);
        }
        // Single.zip over an empty list would signal NoSuchElementException, so with no
        // preselected ids nothing is subscribed and no error reaches state.
        if (!singles.isEmpty()) {
            Single<List<BpManagerViewModel>> combined = Single.zip(singles, (result) -> {
                List<Person> users = new ArrayList<>();
                // Results that are not Person are dropped, so the output can be shorter than the
                // id list. The rest keep the order of selectedUserIds, because zip combines
                // results by source position.
                for (Object obj : result) {
                    Object user = obj instanceof Person ? obj : null;
                    if (user != null) {
                        users.add((Person) user);
                    }
                }
                List<BpManagerViewModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
                for (Person person : users) {
                    items.add(BpManagerViewModel.Factory.fromUser(person, dateFormat, avatarSize));
                }
                return items;
            }
            );

            Disposable disposable = UseCaseExecutor.applySingleSchedulers(combined, null, null, 3, null)
                    .subscribe((list) -> {
                        // This sets success without a loading(false) before it. It can overwrite a
                        // paging snapshot, or be overwritten by one, depending on which arrives
                        // later.
                        state.setValue(Resource.Companion.success(list));
                    }, (error) -> {
                        // Errors are routed through errorEvent so they reach state by the same
                        // loading(false)-then-failure path as paging errors.
                        errorEvent.setValue(error);
                    });
            addDisposable(disposable);
        }
    }

    public final LiveData<PagedList<BpManagerViewModel>> createPagingData() {
        // nextOffset is not used. Each page source gets limit, bpId, the format, the size, and the
        // same pendingUserIds list object, not a copy.
        PagedSourceFactory<BpManagerViewModel> factory = new PagedSourceFactory<>(errorEvent, (limit, nextOffset) -> {
            return new BpUsersPageSource(
                    limit, bpId, dateFormat, avatarSize, pendingUserIds);
        }
        );
        LiveData<PagedList<BpManagerViewModel>> result = new LivePagedListBuilder<>(
                factory,
                new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build())
                .build();
        return result;
    }

    public final List<String> getSelectedUserIds() {
        return selectedUserIds;
    }

    public final List<String> getPendingUserIds() {
        return pendingUserIds;
    }

    public final LiveData<Resource<List<BpManagerViewModel>>> getState() {
        return state;
    }

    /**
     * Calling this twice with an id that is not selected adds that id to pending and then removes it
     * again.
     */
    public final void toggleUser(final String userId) {
        // Undo a pending selection, otherwise remember the user in the pending list.
        int indexOf = pendingUserIds.indexOf(userId);
        // Worked cases: an id in pending is removed from pending; an id in selected is removed
        // from selected and pending is left alone; an id in neither is appended to pending.
        if (indexOf >= 0) {
            pendingUserIds.remove(indexOf);
        } else if (!selectedUserIds.remove(userId)) {
            pendingUserIds.add(userId);
        }
    }

    public final void addUser(final Person user) {
        // The id is appended without a duplicate check. The one-item success list replaces
        // whatever list state held before.
        selectedUserIds.add(user.getId());
        BpManagerViewModel addModel = BpManagerViewModel.Factory.fromUser(
                user, dateFormat, avatarSize);
        state.setValue(Resource.Companion.success(CollectionsKt.listOf(addModel)));
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
