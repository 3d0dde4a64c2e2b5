/*
 * Drives a business profile's branch list. load() shows the spinner and asks for one page, either
 * through the normal branch request or, in edit mode or on a forced refresh, through the
 * temporal-branch request; both requests page through the shared AdminsPagination. Every result
 * goes to a fresh createBranchesObserver. That observer advances the paging, turns branches into
 * places (buildResult), maps the places to row models and shows or appends them (handleResult),
 * then posts count events on the event bus. Pending branches (status "pend") can be checked one at
 * a time or all at once. Their ids collect in selectionState.toAdd, and the addAll flag is kept in
 * step by updateSelectionState. Bus events arrive only between onStart and onStop, and view is
 * nulled in onDestroy, which is why every view call checks it for null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.annotation.SuppressLint;
import android.location.Location;
import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BranchListPresenter extends BasePresenter6 implements BranchActions {
    public static final Companion companion = new Companion(null);

    /**
     * Holds the current page parameters (load-more flag, loading flag, next page, no-more-data)
     * that both request paths and the observer read and change.
     */
    public final AdminsPagination paginationHelper;
    public BranchListView view;


    public BusinessProfile place;

    /**
     * Not final: a bus event with code 14 replaces it and reloads, which switches load() between
     * the two request paths.
     */
    public boolean editMode;

    /**
     * Together with editMode this picks the temporal request in load(). It also stops handleResult
     * from posting the empty-list event.
     */
    public final boolean forceRefresh;

    public BranchItemBinder viewModelFactory = new BranchItemBinder();
    public boolean isActive;

    /**
     * Set from the last non-empty page's pending total. It is the number that updateSelectionState
     * compares against the checked rows it can see.
     */
    public int pendingCount;
    public BranchOperationsSelection selectionState = new BranchOperationsSelection();

    public BranchListPresenter(BranchListView view, BusinessProfile place, boolean editMode, boolean forceRefresh) {
        this.view = view;
        this.place = place;
        this.editMode = editMode;
        this.forceRefresh = forceRefresh;
        paginationHelper = new AdminsPagination();
    }

    /**
     * These static helpers each build a new observer. The observer keeps no state of its own and
     * works only through this presenter's pagination, view and bus.
     */
    public static final void onBranchesSuccess(BranchListPresenter presenter, BusinessPartnerPage result) {
        presenter.createBranchesObserver().onComplete(result);
    }

    public static final void onBranchesFailure(BranchListPresenter presenter, Throwable error) {
        // A throwable without a message falls back to its toString, so the error text shown is
        // never null.
        presenter.createBranchesObserver().onError(error.getMessage() != null ? error.getMessage() : error.toString());
    }

    public static final void onTemporalBranchesSuccess(BranchListPresenter presenter, BusinessPartnerPage result) {
        presenter.createBranchesObserver().onComplete(result);
    }

    public static final void onTemporalBranchesFailure(BranchListPresenter presenter, Throwable error) {
        presenter.createBranchesObserver().onError(error.getMessage() != null ? error.getMessage() : error.toString());
    }

    public static final AdminsPagination getPaginationHelper(BranchListPresenter presenter) {
        return presenter.paginationHelper;
    }

    public static final void postCounts(BranchListPresenter presenter, int totalCount, int pendingCount) {
        presenter.postCountEvent(totalCount, pendingCount);
    }

    public static final void postPendingCountFor(BranchListPresenter presenter, int pendingCount) {
        presenter.postPendingCount(pendingCount);
    }

    /**
     * Errors whose message is null are dropped without showing anything.
     */
    public static final void onErrorMessage(BranchListPresenter presenter, Throwable error) {
        String message = error.getMessage();
        if (message != null) {
            presenter.showError(message);
        }
    }

    public static final void onBranchUpdated(BranchListPresenter presenter, BranchDTO branch) {
        // The returned branch's pin and nickname are copied onto its place before that place is
        // stored. A branch without a place skips the store but still opens the form.
        if (branch.getPlaceDTO() != null) {
            branch.getPlaceDTO().setPin(branch.getPin());
            branch.getPlaceDTO().setNickName(branch.getNickname());
            // The device's place tables are written off the main thread.
            Place3 place = branch.getPlaceDTO();
            Schedulers.io().scheduleDirect(() -> CityLoadTask.places().savePlaces(Collections.singletonList(place)));
        }
        BranchListView branchView = presenter.view;
        if (branchView != null) {
            branchView.openBranchForm(branch, presenter.place);
        }
    }

    /**
     * Does nothing when there is no profile or it has no id. In that case the spinner shown by
     * load() is not hidden here.
     */
    public final void loadTemporalBranches() {
        BusinessProfile profile = place;
        if (profile != null) {
            String placeId = profile.getId();
            if (placeId != null) {
                // A fresh request starts paging from the beginning. A load-more keeps the page
                // that the last result moved the helper to.
                if (!paginationHelper.currentPage().isLoadMore()) {
                    paginationHelper.reset();
                }

                // Marks a request in flight so onLoadMore ignores further scrolls until the
                // observer calls finishLoading.
                paginationHelper.startLoading();
                Disposable disposable = UseCaseExecutor.applySingleSchedulers(new RequestTemporalBranchesUseCase(placeId, paginationHelper.currentPage()), null, null, 3, null).subscribe(result -> onTemporalBranchesSuccess(this, result), error -> onTemporalBranchesFailure(this, error));
                Intrinsics.checkNotNullExpressionValue(disposable, "RequestTemporalBranchesU…) }\n                    )");
                // The subscription is registered with the base presenter's disposables rather than
                // kept here.
                addDisposable(disposable);
            }

        }
    }


    public final void postCountEvent(int totalCount, int pendingCount) {
        LocationsTotalEvent event = new LocationsTotalEvent(totalCount, pendingCount);
        EventBusHolder.getInstance().post(event);
    }

    /**
     * Posted in edit mode in place of postCountEvent, carrying only the pending count.
     */
    public final void postPendingCount(int pendingCount) {
        LegacyLineDetails event = new LegacyLineDetails();
        event.setCode(24);
        event.setCount(pendingCount);
        EventBusHolder.getInstance().post(event);
    }


    public final void showError(String message) {
        BranchListView errorView = view;
        if (errorView != null) {
            errorView.showMessage(message);
        }

    }

    public final void showLoading() {
        BranchListView loadingView = view;
        if (loadingView != null) {
            loadingView.showLoading();
        }

    }

    /**
     * Runs after buildResult and handleResult have read the load-more flag. Clearing the flag here
     * means the next plain load() resets paging to the first page.
     */
    public final void showBranches(List<? extends Product> items) {
        BranchListView loadingView = view;
        if (loadingView != null) {
            loadingView.hideLoading();
        }

        Boolean isLoadMore = paginationHelper.currentPage().isLoadMore();
        Intrinsics.checkNotNullExpressionValue(isLoadMore, "paginationHelper.params.isLoadMore");
        if (isLoadMore) {
            paginationHelper.currentPage().setLoadMore(false);
            BranchListView branchView = view;
            if (branchView != null) {
                branchView.appendItems((List) items);
            }

        } else {
            BranchListView branchView = view;
            if (branchView != null) {
                branchView.showItems((List) items);
            }

        }
    }

    /**
     * Counts loaded rows that are pending and checked. addAll becomes true only when that count
     * equals pendingCount and is above zero. With pendingCount 3 and only 2 of them loaded and
     * checked, addAll stays false. With 0 pending and 0 checked it is also false.
     */
    public final void updateSelectionState() {
        BranchListView branchView = view;
        int selectedBranchesCount = 0;
        if (branchView != null) {
            Iterable items = branchView.getItems();
            if (items != null) {
                for (Object element : items) {
                    Product it = (Product) element;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (isPendingBranch(it) && it.isSticky()) {
                        ++selectedBranchesCount;
                    }
                }
            }
        }

        selectionState.setAddAll(pendingCount == selectedBranchesCount && selectedBranchesCount > 0);
    }


    @Override
    public void toggleBranchStatus(Product vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        Single<BranchDTO> single;

        if (BusinessProfileHelper.INSTANCE.isBranchEnabled(vm.getDetail())) {
            String branchId = vm.getDetail().getBranchDTO().getId();
            Intrinsics.checkNotNullExpressionValue(branchId, "vm.placeDTO.branchDTO.id");
            single = new GetBranchUseCase(branchId, false);
        } else {
            String branchId = vm.getDetail().getBranchDTO().getId();
            Intrinsics.checkNotNullExpressionValue(branchId, "vm.placeDTO.branchDTO.id");
            single = new GetBranchUseCase(branchId, true);
        }

        Disposable disposable = UseCaseExecutor.applySingleSchedulers(single, null, null, 3, null).subscribe(branch -> onBranchUpdated(this, branch), error -> onErrorMessage(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "single\n                .…(it) }\n                })");
        addDisposable(disposable);
    }

    @Override
    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void onLoadMore() {
        // Skipped when the server reported no more data or a page is already loading. The
        // load-more flag is set before load() so the request keeps its page and showBranches
        // appends.
        if (!paginationHelper.currentPage().getNoMoreData() && !paginationHelper.currentPage().isLoading()) {
            paginationHelper.currentPage().setLoadMore(true);
            load();
        }

    }

    @Override
    public void onSelectionToggled(Product vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        String branchId = vm.getDetail().getBranchDTO().getId();
        if (vm.isSticky()) {
            if (!selectionState.getToAdd().contains(branchId)) {
                selectionState.getToAdd().add(branchId);
            }
        } else {
            List<String> toAdd = selectionState.getToAdd();
            if (toAdd != null) {
                Place3 detail = vm.getDetail();
                String removedId = null;
                if (detail != null) {
                    BranchDTO branch = detail.getBranchDTO();
                    if (branch != null) {
                        removedId = branch.getId();
                    }
                }

                toAdd.remove(removedId);
            }
        }

        updateSelectionState();
    }

    @Override
    public void refreshAll() {
        // Reloads the list and re-checks whether the add-location control may be shown.
        load();
        updateLocationPermission();
    }


    public final void postPendingStatus(BusinessPartnerPage result) {
        PendingStatusEvent event = new PendingStatusEvent();
        // The event carries only whether any branch is pending, not how many.
        event.setPending(result.getPendingCount() > 0);
        EventBusHolder.getInstance().post(event);
    }

    public final void updateLocationPermission() {
        BranchListView branchView = view;
        if (branchView != null) {
            // The add-location control follows the profile's location-add privilege.
            branchView.setAddLocationVisible(hasLocationPrivilege());
        }

    }


    /**
     * Needs a row with a detail and a location, otherwise nothing happens. Latitude and longitude
     * are formatted twice, as the map centre and as the query point, with an empty label. For
     * example, 1.5 and 2.5 give "geo:1.5,2.5?q=1.5,2.5()".
     */
    public final void openMap(Product vm) {
        if (vm != null) {
            if (vm.getDetail() != null && vm.getDetail().getLocation() != null) {
                Location location = new Location("gps");
                location.setLatitude(vm.getDetail().getLocation().getLatitude());
                location.setLongitude(vm.getDetail().getLocation().getLongitude());
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                Object[] formatArgs = new Object[5];
                formatArgs[0] = location.getLatitude();
                formatArgs[1] = location.getLongitude();
                formatArgs[2] = location.getLatitude();
                formatArgs[3] = location.getLongitude();
                formatArgs[4] = "";
                String geoUri = String.format(LocaleProvider.getLocale(), "geo:%s,%s?q=%s,%s(%s)", Arrays.copyOf(formatArgs, 5));
                Intrinsics.checkNotNullExpressionValue(geoUri, "format(locale, format, *args)");
                Uri uri = Uri.parse(geoUri);
                BranchListView branchView = view;
                if (branchView != null) {
                    branchView.openMap(location, uri);
                }

            }
        }
    }

    public void updateVisibility(List<? extends Product> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        for (Product model : items) {
            // In edit mode pending branches show their select check (status hidden); the others get
            // the mapper's own display values back.
            if (editMode && isPendingBranch(model)) {
                model.setLikes(4);
                model.setReleaseYear(8);
                model.setWeightGrams(0);
            } else {
                viewModelFactory.bindPlaceDetails(model);
            }
        }

    }

    public final void postProgressEvent() {
        // Posted by handleResult when a first page comes back empty and no refresh was forced.
        BPEmptyLocationsEvent event = new BPEmptyLocationsEvent(true);
        EventBusHolder.getInstance().post(event);
    }

    /**
     * onComplete updates the paging with the next page and the no-more-data flag before
     * finishLoading, and only then builds and shows rows. Outside edit mode it posts total and
     * pending counts. In edit mode it posts the pending count alone.
     */
    public final BpCallback<BusinessPartnerPage> createBranchesObserver() {
        return new BpCallback<BusinessPartnerPage>() {
            @Override
            public void onComplete(BusinessPartnerPage result) {
                Intrinsics.checkNotNullParameter(result, "result");
                getPaginationHelper(BranchListPresenter.this).update(result.getNextPage(), result.getNoMoreData());
                getPaginationHelper(BranchListPresenter.this).finishLoading();
                NearbyResponse response = buildResult(result);
                handleResult(response);
                if (!isEditMode()) {
                    postCounts(BranchListPresenter.this, result.getTotalCount(), result.getPendingCount());
                } else {
                    postPendingCountFor(BranchListPresenter.this, result.getPendingCount());
                }
            }

            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                // finishLoading lets later load-mores run. The load-more flag is left set, so the
                // next load continues from the same page.
                getPaginationHelper(BranchListPresenter.this).finishLoading();
                BranchListView loadingView = view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                showError(message);
            }
        };
    }

    public final boolean isEditMode() {
        return editMode;
    }

    @Override
    @SuppressLint("CheckResult")
    public synchronized void load() {
        showLoading();
        if (!editMode && !forceRefresh) {
            requestBranches();
        } else {
            loadTemporalBranches();
        }

    }

    public final boolean hasLocationPrivilege() {
        PrivilegeHelper helper = PrivilegeHelper.INSTANCE;
        BusinessProfile profile = place;
        List privileges;
        // A missing profile or a null privilege list is checked as an empty list.
        if (profile == null) {
            privileges = null;
        } else {
            privileges = profile.getPrivileges();
        }

        if (privileges == null) {
            privileges = CollectionsKt.emptyList();
        }

        return helper.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.BP_LOCATION, ActionType2.ADD);
    }

    public final boolean isPendingBranch(Product vm) {
        // A row counts as pending only when its detail and branch exist and the status equals
        // "pend" exactly. Anything missing yields false.
        return vm.getDetail() != null && vm.getDetail().getBranchDTO() != null && Intrinsics.areEqual(vm.getDetail().getBranchDTO().getStatus(), "pend");
    }


    @Override
    public void onLocationClick(Product vm) {
        openMap(vm);
    }

    @Subscribe
    public final void onBPEvent(LegacyLineDetails event) {
        Intrinsics.checkNotNullParameter(event, "event");
        BranchListView branchView;
        switch (event.getCode()) {
            case 14:
                branchView = view;
                if (branchView != null) {
                    branchView.refreshItems();
                }

                editMode = event.isActive();
                load();
                break;
            case 15:
            case 17:
            default:
                break;
            case 16:
                updateAllBranchesStatus(event.isActive());
                break;
            case 18:
                event.setVehicle(selectionState);
                event.setCode(20);
                EventBusHolder.getInstance().post(event);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the view after the base teardown makes late results and events skip all view
        // calls.
        view = null;
    }


    @Override
    public void onStart() {
        // Registration here and removal in onStop tie bus delivery to the start/stop window. The
        // two calls must stay paired so the presenter is never registered twice.
        EventBusHolder.getInstance().register(this);
    }


    @Override
    public void onStop() {
        EventBusHolder.getInstance().unregister(this);
    }

    /**
     * Each loaded pending row is checked or unchecked and then routed through onSelectionToggled
     * so toAdd matches the rows. Rows not yet loaded are untouched.
     */
    public final void updateAllBranchesStatus(boolean isActive) {
        BranchListView branchView = view;
        if (branchView != null) {
            Iterable items = branchView.getItems();
            if (items != null) {
                for (Object element : items) {
                    Product it = (Product) element;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (isPendingBranch(it)) {
                        it.setSticky(isActive);
                        onSelectionToggled(it);
                    }
                }
            }
        }

        // Recomputed once more after the loop. The loop already recomputes on every toggle, and
        // this covers the case of no pending rows.
        updateSelectionState();
        BranchListView loadingView = view;
        if (loadingView != null) {
            loadingView.hideLoading();
        }

        BranchListView listView = view;
        if (listView != null) {
            listView.refreshItems();
        }

    }

    /**
     * A null or empty page yields a response with an empty place list, and leaves pendingCount,
     * the pending-status event and the selection list unchanged.
     */
    public final NearbyResponse buildResult(BusinessPartnerPage result) {
        NearbyResponse response = new NearbyResponse();
        response.setPlaces(new ArrayList());
        if (result != null) {
            Collection branches = result.getBranchDTOS();
            if (branches != null && !branches.isEmpty()) {
                postPendingStatus(result);
                // A non-empty first page resets the selection list; a load-more keeps earlier
                // selections.
                if (!paginationHelper.currentPage().isLoadMore()) {
                    selectionState.setToAdd(new ArrayList());
                }
                // Taken from the server page, so it can exceed the number of pending rows loaded
                // so far.
                pendingCount = result.getPendingCount();

                for (BranchDTO branch : result.getBranchDTOS()) {
                    // Branches without a place are skipped. The others get nickname, pin and the
                    // branch itself copied onto the place, plus the parent's place and status when
                    // a parent exists.
                    if (branch.getPlaceDTO() != null) {
                        Place3 placeDTO = branch.getPlaceDTO();
                        placeDTO.setNickName(branch.getNickname());
                        placeDTO.setPin(branch.getPin());
                        placeDTO.setBranchDTO(branch);
                        BranchDTO parentBranch = branch.getParentPlaceDTO();
                        if (parentBranch != null) {
                            placeDTO.setParentPlaceDTO(parentBranch.getPlaceDTO());
                            placeDTO.setParentStatus(parentBranch.getStatus());
                        }

                        response.getPlaces().add(placeDTO);
                    }
                }
            }
        }

        return response;

    }

    /**
     * The flag passed to buildList is the inverse of load-more. In edit mode pending rows get
     * their select-mode values and the list is refreshed. Otherwise the empty state is first
     * cleared.
     */
    public final void handleResult(NearbyResponse event) {
        Intrinsics.checkNotNullParameter(event, "event");
        BranchItemBinder mapper = viewModelFactory;
        boolean isLoadMore = paginationHelper.currentPage().isLoadMore();
        List<Product> vms = mapper.buildList(event, !isLoadMore, false, false, false, false, false, false);

        if (editMode && vms != null) {
            updateVisibility(vms);
            BranchListView editView = view;
            if (editView != null) {
                editView.refreshItems();
            }
        } else {
            BranchListView listView = view;
            if (listView != null) {
                listView.showEmptyState(false);
            }

        }

        // Only an empty first page posts the empty event; an empty later page does not.
        if ((vms == null || vms.isEmpty()) && !forceRefresh && !paginationHelper.currentPage().isLoadMore()) {
            postProgressEvent();
        }

        // An empty load-more page keeps the rows already shown instead of switching to the empty
        // state.
        boolean isEmpty = (vms == null || vms.isEmpty()) && !paginationHelper.currentPage().isLoadMore();

        BranchListView branchView = view;
        if (branchView != null) {
            branchView.showEmptyState(isEmpty);
        }

        // From here on the list must be non-null. A null result from buildList fails at this
        // check.
        Intrinsics.checkNotNullExpressionValue(vms, "vms");
        showBranches(vms);
    }

    /**
     * Follows the same paging steps as loadTemporalBranches with a different request. It is used
     * when neither edit mode nor a forced refresh is set.
     */
    public final void requestBranches() {
        BusinessProfile profile = place;
        if (profile != null) {
            String placeId = profile.getId();
            if (placeId != null) {
                if (!paginationHelper.currentPage().isLoadMore()) {
                    paginationHelper.reset();
                }

                paginationHelper.startLoading();
                Disposable disposable = UseCaseExecutor.applySingleSchedulers(new BpFinancialsRequest(placeId, paginationHelper.currentPage()), null, null, 3, null).subscribe(result -> onBranchesSuccess(this, result), error -> onBranchesFailure(this, error));
                Intrinsics.checkNotNullExpressionValue(disposable, "RequestBranchesUseCase(i…) }\n                    )");
                addDisposable(disposable);
            }

        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
