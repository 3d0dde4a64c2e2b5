/*
 * Drives a screen that lists the user's business profiles, selects one and builds its feature
 * menus from that profile's privileges. run registers with the event bus, creates the fixed
 * locations and create items, then loads the first page of profiles. handlePageResponse either
 * selects the profile matching parentBp or applies the handleProfiles rules, and then rebuilds the
 * item list. Selection goes through selectBp and then onBpUpdated, which sets selectedBp, rebuilds
 * both menu lists and pushes them to the view. selectedBp is the shared state: privilege checks,
 * menu labels and most requests read it, while fetchBp, setInitialBp and a bus event overwrite it.
 * view becomes null in onDestroy, so every use of it is null-checked first.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.view.View;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class BusinessProfilePresenter extends BasePresenter6 implements PresenterContract {

    /**
     * One view model per loaded profile, rebuilt by setProfiles and trimmed by onBpDeleted; its
     * order is the order the server returned.
     */
    public final List<BpItemViewModel> bpItems;
    /**
     * Feature menu items shown in the main group; rebuildMenuItems clears and refills this list
     * and secondaryMenuItems together.
     */
    public final List<SelectionState> primaryMenuItems;
    public final List<SelectionState> secondaryMenuItems;
    /**
     * Paging state for the profile request; fetchBpPage always resets it, so only the first page
     * of up to 100 profiles is ever requested.
     */
    public final AdminsPagination paginator;
    /**
     * The profile the menus, privilege checks and requests act on; null until one is set, and a
     * null value makes the privilege checks use an empty list.
     */
    public BusinessProfile selectedBp;
    public SelectionState addMenuItem;
    public final ScreenDTO screenDTO;
    /**
     * Total and pending figures from the last LocationsTotalEvent; onSelectAllToggled reads the
     * pending one.
     */
    public int locationCount;
    public int locationVisibleCount;

    /**
     * Counter for item ids; createBpItem increments it before use, so the first item gets id 1 and
     * ids keep growing across reloads.
     */
    public long nextItemId;
    public SelectionState locationsMenuItem;
    public BpItemViewModel currentItem;
    /**
     * Profile passed in through setInitialBp; while non-null, each page load selects the profile
     * with the same id instead of applying the handleProfiles rules.
     */
    public BusinessProfile parentBp;
    /**
     * Set to null in onDestroy, so any callback that arrives later skips its view updates.
     */
    public BusinessProfileView view;

    /**
     * view may be null and is not checked; mScreenDTO must be non-null, since it is used for every
     * logo request.
     */
    public BusinessProfilePresenter( BusinessProfileView view, ScreenDTO mScreenDTO) {
        Intrinsics.checkNotNullParameter(mScreenDTO, "mScreenDTO");
        this.view = view;
        this.screenDTO = mScreenDTO;


        bpItems = new ArrayList<>();
        primaryMenuItems = new ArrayList<>();
        secondaryMenuItems = new ArrayList<>();
        paginator = new AdminsPagination();
    }

    /**
     * Fetches the selected profile again and reselects it so that state reflects the finished
     * payment; does nothing when no profile is selected.
     */
    @Override
    public void onPaymentFlowFinished() {
        if (selectedBp != null) {
            openBp(selectedBp);
        }
    }

    /**
     * True when the selected profile's privileges allow the activate-pending action on locations;
     * with no profile the check runs against an empty list.
     */
    @Override
    public boolean isActivePendingVisible() {
        PrivilegeHelper privilegeHelper = PrivilegeHelper.INSTANCE;
        BusinessProfile businessProfile = selectedBp;
        List<LineDto> privileges = businessProfile == null ? null : businessProfile.getPrivileges();
        if (privileges == null) {
            privileges = CollectionsKt.emptyList();}

        return privilegeHelper.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.BP_LOCATION,
                ActionType2.ACTIVATE_PENDING);
    }

    /**
     * Concatenates the selected profile id with the item's position, so labels change when the
     * selection changes; for example, id "abc" and position 5 give "abc5".
     */
    public final String keyForItem(SelectionState item) {
        String businessProfileId = selectedBp == null ? null : selectedBp.getId();
        return Intrinsics.stringPlus(businessProfileId, item.getPosition());
    }

    /**
     * Forwards a count to the view's selected-count display; it is driven by code 24 bus events.
     */
    public final void updateLocationCount(int total) {
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.updateSelectedCount(total);
        }
    }

    /**
     * Shorthand for a GET action check on the selected profile.
     */
    public final boolean hasPrivilege(BpPermissionType bpPermissionType) {
        return hasPrivilegeFor(bpPermissionType, ActionType2.GET);
    }


    public final void updateLocationBadge(int value) {
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.updateItemTotal(value);
        }
    }

    /**
     * Reads the privileges from selectedBp at call time, so its result changes once
     * showBusinessProfile swaps the selection.
     */
    public final boolean hasPrivilegeFor(BpPermissionType permissionType, ActionType2 actionDTO) {
        PrivilegeHelper privilegeHelper = PrivilegeHelper.INSTANCE;
        BusinessProfile businessProfile = selectedBp;
        List<LineDto> privileges = businessProfile == null ? null : businessProfile.getPrivileges();
        if (privileges == null) {
            privileges = CollectionsKt.emptyList();
        }
        return privilegeHelper.hasSatisfiedPrivilegeAction(privileges, permissionType, actionDTO);
    }

    /**
     * Registration comes first so that bus events raised by the load below reach this presenter.
     * The locations item, at position 2, is kept outside both menu lists and is opened directly by
     * updateProfileMenu; the create item, at position 8, is opened by onCreateBpClicked.
     */
    @Override
    public void run() {
        EventBusHolder.getInstance().register(this);

        BusinessProfileRepository repo = BusinessProfileRepository.INSTANCE;
        repo.clearCache();
        // Cache is cleared before any request so that the first page reflects server state.
        repo.refreshCountries();

        locationsMenuItem =createMenuItem(R.string.lbl_locations, R.drawable.ic_store_white_circle, 100,2);
        // Uses selectedBp as set by setInitialBp, if any, so the initial menus can already hold
        // that profile's features.
        rebuildMenuItems();

        addMenuItem = createMenuItem(R.string.lbl_create_new_business_profile, R.drawable.ic_add_circular, 0, 8);

        BusinessProfileView mView = view;
        if (mView != null) {
            mView.onMenuItemsChanged(primaryMenuItems,secondaryMenuItems);
        }
        loadFirstPage();
    }

    /**
     * Always opens the drawer, because selected is passed as true.
     */
    public final void selectBp(BusinessProfile bp) {
        selectBp(bp, true);
    }

    /**
     * A profile that is awaiting confirmation is not selected; the view is asked for a
     * representative decision instead. The drawer loading is hidden on both paths.
     */
    @Override
    public void selectBp(BusinessProfile bpdto, boolean selected) {
        Intrinsics.checkNotNullParameter(bpdto, "bpdto");
        if (BusinessProfileRepository.INSTANCE.isAwaitingConfirmation(bpdto)) {
            BusinessProfileView mView = view;
            if (mView != null) {
                mView.onRepresentativeRequested(bpdto);
            }
        } else {
            onBpUpdated(bpdto, selected);
        }

        BusinessProfileView currentView = view;
        if (currentView != null) {
            currentView.hideDrawerLoading();
        }
    }

    /**
     * Unregisters before super.onDestroy and clears view last, so no bus event arrives once
     * teardown has started.
     */
    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
        super.onDestroy();
        view = null;
    }


    /**
     * Reached when a page holds no profiles; the view is sent to profile creation.
     */
    public final void showEmptyState() {
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.onCreateBpRequested();
        }
    }

    /**
     * Points the locations item at the new profile, refreshes its key and opens it, so each
     * non-incorporated update also shows that profile's locations.
     */
    public final void updateProfileMenu(BusinessProfile businessProfile) {
        if (locationsMenuItem != null)
            locationsMenuItem.setPlace(businessProfile);

        if (locationsMenuItem != null)
            locationsMenuItem.setLabel(keyForItem(locationsMenuItem));

        BusinessProfileView mView = view;
        if (mView != null) {
            mView.onViewModelOpened(locationsMenuItem);
        }
    }

    @Override
    public void onRepresentativeDismissed() {
        // Leave when nothing is selected and there is no other profile to pick, else reload the list
        if (selectedBp == null && bpItems.size() <= 1) {
            BusinessProfileView mView = view;
            if (mView != null) {
                mView.finish();
            }
        } else {
            loadFirstPage();
        }
    }

    public final void showBpList(List<BusinessProfile> entity) {
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.openSelection(entity);
        }
    }

    /**
     * Sends the view to openSteps for the profile; onBpUpdated routes incorporated profiles here.
     */
    public final void showIneligible(BusinessProfile businessProfile) {
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.openSteps(businessProfile);
        }
    }

    /**
     * Removes the deleted profile's item by id. If none remain the screen finishes; otherwise the
     * first active remaining profile is selected and the remaining list is shown.
     */
    @Override
    public void onBpDeleted(BusinessProfile businessProfile) {

        if (bpItems.isEmpty()) {
            finishIfNone();
        } else {
            // Throws NullPointerException when the list is non-empty but no profile was passed.
            Intrinsics.checkNotNull(businessProfile);
            BpItemViewModel vm = findItemFor(businessProfile);

            if (vm != null) {
                bpItems.remove(vm);
                if (bpItems.isEmpty()) {
                    finishIfNone();
                } else {
                    BpItemViewModel vmenabled = findFirstEnabled();

                    // Snapshot of the remaining profiles, taken before onBpUpdated runs;
                    // onBpUpdated does not change bpItems.
                    List<BusinessProfile> extracted = extractBps();
                    if (vmenabled != null && vmenabled.getBp() != null) {
                        BusinessProfile businessProfile1 = vmenabled.getBp();
                        if (businessProfile1 != null) {
                            onBpUpdated(businessProfile1, true);
                        }
                    }

                    showBpList(extracted);
                }
            } else if (bpItems.isEmpty()) {
                finishIfNone();
            }
        }
    }

    /**
     * Unlike loadFirstPage, this only replaces the item list; no selection rules run and the
     * paginator is not updated from the response.
     */
    public final void loadFirstPageForLocations() {
        fetchBpPage(response -> {
            BusinessProfileView mView = view;
            if (mView != null) {
                mView.hideDrawerLoading();
            }
            setProfiles(response.getEntity().getProfiles());
            return Unit.INSTANCE;
        });
    }

    public final void finishIfNone() {
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.finish();
        }
    }

    /**
     * Keeps bpItems order, so index 0 of the result is the first item in the list.
     */
    public final List<BusinessProfile> extractBps() {
        ArrayList<BusinessProfile> newBps = new ArrayList<>();
        for (BpItemViewModel vm : bpItems) {
            newBps.add(vm.getBp());
        }
        return newBps;
    }

    /**
     * Rebuilds both menus from the selected profile's privileges in a fixed order; every item gets
     * priority 100 and its own position number. Promotions and coupons share one privilege, as do
     * the jobs pair and the lines pair. The view is not told here, so callers must call
     * onMenuItemsChanged themselves.
     */
    public final void rebuildMenuItems() {

        primaryMenuItems.clear();
        secondaryMenuItems.clear();

        // Promotions
        if (hasPrivilege(BpPermissionType.BP_PROMOTIONS)) {
            SelectionState mi = createMenuItem( R.string.lbl_smart_promotions, R.drawable.ic_bp_promotions_item, 100, 5);

            primaryMenuItems.add(mi);
        }

        // coupons
        if (hasPrivilege(BpPermissionType.BP_PROMOTIONS)) {
            SelectionState mi = createMenuItem(R.string.lbl_coupons, R.drawable.ic_bp_coupons_item, 100, 32);

            primaryMenuItems.add(mi);
        }

        // jobs
        if (hasPrivilege(BpPermissionType.BP_JOBS)) {
            SelectionState mi = createMenuItem( R.string.jobs, R.drawable.ic_bp_jobs_item, 100, 13);
            primaryMenuItems.add(mi);
        }

        // Job Applicants
        if (hasPrivilege(BpPermissionType.BP_JOBS)) {
            SelectionState mi = createMenuItem( R.string.lbl_job_applicants, R.drawable.ic_bp_job_applicants_item, 100, 33);

            primaryMenuItems.add(mi);
        }

        // Lines
        if (hasPrivilege(BpPermissionType.BP_LINES)) {
            SelectionState mi = createMenuItem( R.string.lines, R.drawable.ic_bp_queues_item, 100, 30);

            primaryMenuItems.add(mi);
        }

        // Line Participants
        if (hasPrivilege(BpPermissionType.BP_LINES)) {
            SelectionState mi = createMenuItem( R.string.title_queue_participants, R.drawable.ic_bp_queue_particip_item, 100, 31);

            primaryMenuItems.add(mi);
        }

        // Shopping
        if (hasPrivilege(BpPermissionType.BP_SHOPPING)) {
            SelectionState mi = createMenuItem( R.string.lbl_items, R.drawable.ic_bp_items_item, 100, 14);

            primaryMenuItems.add(mi);
        }

        // Analytics
        if (hasPrivilege(BpPermissionType.BP_ANALYTICS)) {
            SelectionState mi = createMenuItem( R.string.lbl_analytics, R.drawable.ic_bp_analytics_item, 100, 9);
            primaryMenuItems.add(mi);
        }


        // Products
        if (hasPrivilege(BpPermissionType.BP_PRODUCTS)) {
            SelectionState mi = createMenuItem( R.string.lbl_subscriptions, R.drawable.ic_bp_subscriptions_item, 100, 4);
            secondaryMenuItems.add(mi);
        }

        // Profit Sharing
        if (hasPrivilege(BpPermissionType.BP_PROFIT_SHARING)) {
            SelectionState mi = createMenuItem( R.string.lbl_profit_sharing, R.drawable.ic_bp_profit_sharing_item, 100, 3);
            secondaryMenuItems.add(mi);
        }

        // Payouts
        if (hasPrivilege(BpPermissionType.BP_PAYOUT)) {
            SelectionState mi = createMenuItem( R.string.btn_sp_payout, R.drawable.ic_bp_payouts_item, 100, 12);
            secondaryMenuItems.add(mi);
        }

        // Financials
        if (hasPrivilege(BpPermissionType.BP_FINANCIALS)) {

            SelectionState mi = createMenuItem( R.string.lbl_financials, R.drawable.ic_bp_financials_item, 100, 15);
            secondaryMenuItems.add(mi);
        }

        // Credit Card
        if (hasPrivilege(BpPermissionType.BP_CREDIT_CARD)) {

            SelectionState mi = createMenuItem( R.string.lbl_credit_card, R.drawable.ic_bp_credit_cards_item, 100, 6);
            secondaryMenuItems.add(mi);
        }

        // Administrators
        if (hasPrivilege(BpPermissionType.BP_ADMINISTRATORS)) {

            SelectionState mi = createMenuItem( R.string.lbl_administrators, R.drawable.ic_bp_administrators_item, 100, 10);
            secondaryMenuItems.add(mi);
        }

        if (hasPrivilege(BpPermissionType.BP_PROFILE)) {
            SelectionState mi =  createMenuItem( R.string.btn_profile, R.drawable.ic_bp_profile_item, 100, 1);

            secondaryMenuItems.add(mi);
        }

        // Transfer
        if (hasPrivilegeFor(BpPermissionType.BP_TRANSFER, ActionType2.TRANSFER)) {

            SelectionState mi = createMenuItem( R.string.lbl_transfer_business_profile, R.drawable.ic_bp_transfer_profile_item, 100, 11);
            secondaryMenuItems.add(mi);
        }

        // Shows or hides the options group to match whether any secondary item survived.
        onProfilesCollapsed();
    }

    /**
     * Loads a fresh copy of the profile by id. Success stores it in selectedBp even when null but
     * calls onSuccess only for a non-null profile; errors show the message and leave selectedBp
     * unchanged.
     */
    public final void fetchBp(BusinessProfile origBp,UnaryFunction<? super BusinessProfile,Unit > onSuccess) {
        BusinessProfileView view1 = view;
        if (view1 != null) {
            // Before the request the view gets onDrawerLoadingHidden; both callbacks below call
            // hideDrawerLoading.
            view1.onDrawerLoadingHidden();
        }
        BusinessProfileRepository.INSTANCE.fetchBusinessProfile(origBp.getId(), new BpCallback<BusinessProfile>() {
            @Override
            public void onComplete(BusinessProfile loaded) {
                BusinessProfileView view2 = BusinessProfilePresenter.this.view;
                if (view2 != null) {
                    view2.hideDrawerLoading();
                }

                selectedBp = loaded;

                if (loaded != null) {
                    onSuccess.invoke(loaded);
                }
            }

            @Override
            public void onError(String message) {
                BusinessProfileView view2 = view;
                if (view2 != null) {
                    view2.hideDrawerLoading();
                }

                BusinessProfileView view3 = view;
                if (message != null && view3 != null) {
                    view3.showMessage(message);
                }
            }
        });
    }

    /**
     * Finishes when there is no selected profile, or its id is null or empty; otherwise refetches
     * it, and refreshIncompleteBp finishes only if the profile is still "inc".
     */
    @Override
    public void onBpActionCancelled() {
        if (selectedBp == null || selectedBp.getId() == null || selectedBp.getId().isEmpty()) {
            BusinessProfileView view1 = view;
            if (view1 != null) {
                view1.finish();
            }
        } else {
            BusinessProfile selected = selectedBp;
            if (selected == null) return;
            refreshIncompleteBp(selected);
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * Sets both fields, so the first menu build uses this profile and every page load then selects
     * its match by id.
     */
    @Override
    public void setInitialBp(BusinessProfile bp) {
        parentBp = bp;
        selectedBp = bp;
    }

    /**
     * Each call consumes a new id, so the same profile gets a different id each time its item is
     * rebuilt. The icon starts as a placeholder, and the logo request is attached as its source.
     */
    public final BpItemViewModel createBpItem(BusinessProfile businessProfile) {
        nextItemId += 1;
        BpItemViewModel vm = new BpItemViewModel();

        String title = BusinessProfileHelper.INSTANCE.getDisplayName(businessProfile);
        ImageRequest imgReq = BusinessProfileHelper.INSTANCE.createLogoRequest(businessProfile, screenDTO);

        vm.setTitle(title);
        vm.setItemId(nextItemId);
        vm.setIconRes(R.drawable.colored_place_holder);
        vm.setBp(businessProfile);

        vm.setSource(imgReq);
        bindStatusLabel(vm, businessProfile);

        return vm;
    }

    public final void showErrorResource(int msg) {
        BusinessProfileView errorView = view;
        if (errorView != null) {
            errorView.showMessage(GarveNexApplication.getInstance().getString(msg));
        }
    }

    /**
     * Incorporated profiles go to openSteps without changing selectedBp, so the rebuilt menus then
     * follow whatever profile was selected before. Other profiles become current, fill the header
     * and open the locations item.
     */
    @Override
    public void onBpUpdated(BusinessProfile bpDTO, boolean selected) {
        Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");
        if (BusinessProfileHelper.INSTANCE.isIncorporated(bpDTO)) {
            showIneligible(bpDTO);
        } else {
            currentItem = createBpItem(bpDTO);

            showBusinessProfile(bpDTO);
            updateProfileMenu(bpDTO);
        }

        rebuildMenuItems();
        // When the profile is not awaiting confirmation, the items at positions 11 and 12
        // (transfer and payout) are dropped from the secondary menu after the rebuild.
        if (!BusinessProfileRepository.INSTANCE.isAwaitingConfirmation(bpDTO)) {
            secondaryMenuItems.removeIf(LocationTypePredicate.INSTANCE::invoke);
        }

        BusinessProfileView mView = view;
        if (mView != null) {
            // The drawer opens only for a user-driven selection; the menus and the pending flag
            // are pushed to the view in every case.
            if (selected) {
                mView.openDrawer();
            }
            mView.onMenuItemsChanged(primaryMenuItems,secondaryMenuItems);
            mView.setActivePendingVisible(isActivePendingVisible());
        }
    }

    /**
     * Returns the first item whose profile id equals the given id, or null; Intrinsics.areEqual
     * also treats two null ids as equal.
     */
    public final BpItemViewModel findItemFor( BusinessProfile businessProfile) {

        Iterable items = bpItems;
        Collection matches = new ArrayList<>();

        for (Object element : items) {

            BpItemViewModel it = (BpItemViewModel) element;
            if (Intrinsics.areEqual(it.getBp().getId(), businessProfile.getId())) {

                matches.add(element);

            }
        }

        return !matches.isEmpty() ? (BpItemViewModel) Iterables.get((Iterable) matches, 0) : null;
    }

    /**
     * Returns the first item whose profile BusinessProfileHelper reports as active, or null when
     * the list is empty or no profile is active.
     */
    public final BpItemViewModel findFirstEnabled() {
        if (!bpItems.isEmpty()) {
            Iterable items = bpItems;
            Collection matches = new ArrayList();

            for (Object element : items) {

                BpItemViewModel it = (BpItemViewModel) element;
                if (BusinessProfileHelper.INSTANCE.isActive(it.getBp())) {
                    matches.add(element);
                }

            }

            if (!matches.isEmpty()) {
                return (BpItemViewModel) Iterables.get((Iterable) matches, 0);
            }
        }

        return null;
    }

    public final void showError(String msg) {
        BusinessProfileView errorView = view;
        if (errorView != null) {
            errorView.showMessage(msg);
        }
    }

    /**
     * Picks what to show from the page's profiles: none leads to creation, and one is selected
     * directly only when its status is not "inc", it is marked default and its representative is
     * not "pend".
     */
    public final void handleProfiles(List<BusinessProfile> profiles) {

        int profileCount = profiles == null ? 0 : profiles.size();
        switch (profileCount) {
            case 0:
                showEmptyState();
                break;

            case 1:
                if (profiles != null) {

                    BusinessProfile bpDTO = profiles.get(0);
                    RepresentativeDTO repDTO = bpDTO.getRepresentativeDTO();
                    // A missing representative counts as not pending.
                    boolean isPending = repDTO != null ? Intrinsics.areEqual(repDTO.getStatus(), "pend") : false;
                    // getDefault must be Boolean.TRUE; a null default sends even a single profile
                    // through handleMultipleBps.
                    if (!Intrinsics.areEqual(bpDTO.getStatus(),"inc") && Intrinsics.areEqual(bpDTO.getDefault(),
                            true) && !isPending) {
                        selectBp(bpDTO);
                    } else {
                        handleMultipleBps(profiles);
                    }

                }
                break;

            default:
                if (profiles != null) {
                    handleMultipleBps(profiles);
                }
        }
    }

    /**
     * Shows the list whenever any profile is "inc" or has a "pend" representative, or when some
     * profile is "act". Only when none is active does it select the first profile marked default,
     * and with no default it still shows the list. Example: statuses ["susp", "inact"] with the
     * first one default selects that first profile.
     */
    public final void handleMultipleBps(List<BusinessProfile> profiles) {
        boolean hasIncomplete = false;
        boolean hasPending = false;

        // An empty list leaves both flags false.
        if (profiles instanceof Collection && profiles.isEmpty()) {
            hasIncomplete = false;
        } else {

            for (BusinessProfile profile : profiles) {

                boolean isIncomplete = Intrinsics.areEqual(profile.getStatus(), "inc");
                if (isIncomplete) {
                    hasIncomplete = true;
                    break;
                }
            }
        }

        if (profiles instanceof Collection && profiles.isEmpty()) {
            hasPending = false;
        } else {

            for (BusinessProfile profile : profiles) {
                RepresentativeDTO rep = profile.getRepresentativeDTO();
                boolean isPending  =  rep != null ? Intrinsics.areEqual(rep.getStatus(),"pend") : false;
                if (isPending) {
                    hasPending = true;
                    break;
                }
            }
        }

        if (!(hasIncomplete || hasPending)) {

            if (Intrinsics.areEqual(hasNoActive(profiles), true)) {
                Collection bpDefaults = Collections2.filter(profiles,
                        xz -> xz == null ? false : Intrinsics.areEqual(xz.getDefault(), Boolean.TRUE));

                if (bpDefaults != null && !bpDefaults.isEmpty()) {
                    BusinessProfile bpDefault = (BusinessProfile) Iterables.get(bpDefaults, 0);
                    Intrinsics.checkNotNullExpressionValue(bpDefault, "bpDefault");
                    selectBp(bpDefault);
                } else {
                    showBpList(profiles);
                }
            } else {
                showBpList(profiles);
            }
        } else {
            showBpList(profiles);
        }
    }

    /**
     * A null list leaves the current items untouched; otherwise all items are rebuilt, with new
     * ids, and sent to the view.
     */
    public final void setProfiles(List<BusinessProfile> profiles) {
        if (profiles != null) {
            bpItems.clear();

            for (BusinessProfile profile : profiles) {

                BpItemViewModel vm = createBpItem(profile);
                bpItems.add(vm);
            }

            BusinessProfileView mView = view;
            if (mView != null) {
                mView.updateProfiles(bpItems);
            }
        }
    }

    /**
     * Runs after start, on refresh, after a declined representative role, on a dismissed
     * representative prompt and on an empty-locations event.
     */
    public void loadFirstPage() {
        fetchBpPage(response -> {
            handlePageResponse(response);
            return Unit.INSTANCE;
        });
    }

    /**
     * Every call resets the paginator and asks for one page of up to 100 profiles. Errors only
     * show the exception message, and the view's loading state is left as it was.
     */
    public final void fetchBpPage(UnaryFunction<? super ApiResponse<ResponseEntity>, Unit> onSuccess) {
        paginator.reset();
        paginator.currentPage().setLimit(100);
        paginator.startLoading();

        Disposable d = UseCaseExecutor.executeSingle(new EntityFetchSingle(paginator.currentPage())).subscribe(bpResponse -> {
            Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
            onSuccess.invoke(bpResponse);
        }, e -> {

            BusinessProfileView view2 = view;
            if (view2 != null) {
                view2.showMessage(e.getMessage());
            }

        });
        Intrinsics.checkNotNullExpressionValue(d, "RequestBPsUseCase(pagina\u2026e.message)\n            })");
        // Handed to the base presenter, which owns the subscription from here.
        addDisposable(d);
    }

    /**
     * Boolean boxed as Object: true when no profile has status "act", including for an empty list.
     * For example, ["inc", "act"] gives false.
     */
    public final Object hasNoActive(List<BusinessProfile> profiles) {
        return  (Collections2.filter(profiles, xz -> {

            return Intrinsics.areEqual(xz  == null ? null : xz.getStatus(),"act");
        }).isEmpty());
    }


    /**
     * Selection runs before setProfiles, so the selected profile's current item and header exist
     * before the list is rebuilt; the list is replaced even when a profile was selected.
     */
    public final void handlePageResponse(ApiResponse<ResponseEntity> response) {

        BusinessProfileView view1 = view;
        if (view1 != null) {
            view1.hideDrawerLoading();
        }

        paginator.update(response.getEntity().getNextPage(), response.getEntity().getNoMoreData());
        paginator.finishLoading();

        if (parentBp != null) {
            selectMatchingBp(parentBp,response.getEntity().getProfiles());
        } else {
            handleProfiles(response.getEntity().getProfiles());
        }
        setProfiles(response.getEntity().getProfiles());

    }

    /**
     * Selects the first profile whose id equals parentBp's; unit serves only as a found flag, and
     * with no match, or a null list, the view gets onFragmentDisplayed.
     */
    public final void selectMatchingBp(BusinessProfile parentBp, List<BusinessProfile> handleProfiles) {

        Unit unit = null;
        if (handleProfiles != null) {
            for (Object o : handleProfiles) {

                if (Intrinsics.areEqual(((BusinessProfile) o).getId(),parentBp.getId())) {
                    BusinessProfile match = (BusinessProfile) o;
                    selectBp(match);
                    unit = Unit.INSTANCE;
                    break;
                }
            }
        }

        if (unit == null) {
            BusinessProfileView mView = view;
            if (mView != null) {
                mView.onFragmentDisplayed();
            }
        }
    }

    /**
     * The title resource is stored through setCount and the action number through setPosition. The
     * label key and the place both come from selectedBp at creation time, and showBusinessProfile
     * rewrites them later.
     */
    public final SelectionState createMenuItem(int itemTitleRes, int menuIconRes, int priority, int actionRes) {

        SelectionState item = new SelectionState();
        item.setCount(itemTitleRes);
        item.setIcon(menuIconRes);
        item.setPriority(priority);
        item.setPosition(actionRes);
        item.setLabel( keyForItem(item));
        item.setPlace(selectedBp);

        return item;
    }

    /**
     * Only result position 1 is handled. A profile flagged deleted is removed only while the view
     * exists; in every other case it is reloaded and reselected.
     */
    @Override
    public void onBpReturned(int position, BusinessProfile businessProfile) {

        if (businessProfile != null && position ==1) {

            if (Intrinsics.areEqual(businessProfile.getDeleted(), true) && view != null) {
                onBpDeleted(businessProfile);
            } else {
                openBp(businessProfile);
            }
        }
    }

    /**
     * Finishes the screen if the refetched profile is still "inc"; otherwise it only updates
     * selectedBp, through fetchBp.
     */
    public final void refreshIncompleteBp(BusinessProfile origBp) {
        fetchBp(origBp,bp -> {
            Intrinsics.checkNotNullParameter(bp, "bp");
            if (Intrinsics.areEqual(bp.getStatus(),"inc")) {

                BusinessProfileView mView = view;
                if (mView != null) {
                    mView.finish();
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Reselection uses the fetched copy, not the argument, so the menus reflect the server's
     * privileges.
     */
    public final void openBp(BusinessProfile bp) {
        fetchBp(bp, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            selectBp(it);

            return Unit.INSTANCE;
        });
    }

    /**
     * The status label is shown only for an "act" profile whose default flag is exactly false; a
     * null default hides it. Unknown statuses get label 0, while a null status throws
     * NullPointerException from the string switch.
     */
    public final void bindStatusLabel(BpItemViewModel vm, BusinessProfile businessProfile) {

        int visibile = Intrinsics.areEqual(businessProfile.getStatus(),"act") && Intrinsics.areEqual(businessProfile.getDefault(),
                false) ? View.VISIBLE : View.GONE;

        int labelRes;
        switch (businessProfile.getStatus()) {

            case "act":
                labelRes = R.string.lbl_active;
                break;
            case "susp":
                labelRes = R.string.lbl_suspended;
                break;
            case "inc":
                labelRes = R.string.lbl_incomplete;
                break;
            case "inact":
                labelRes = R.string.lbl_inactive;
                break;
            default:
                labelRes = 0;
        }

        vm.setStatusLabel(labelRes);
        vm.setVisibility(visibile);
    }

    public final String getStatusLabel(String statusCode) {
        return BusinessProfileRepository.INSTANCE.getStatusLabel(statusCode);
    }

    /**
     * Only the past-due invoice reason has text; every other reason gives null, which is passed on
     * to showNotice.
     */
    public final String getSuspendedReason(InvoiceStatus statusReason) {

        return  statusReason== InvoiceStatus.PAST_DUE_INVOICE?ResourceUtils.getString(R.string.lbl_bp_suspended_reason_due_invoice):null;
    }

    public final void showBpInfo(BusinessProfile bp) {
        String displayName = BusinessProfileHelper.INSTANCE.resolveDisplayName(bp, true);
        String subtitle = BusinessProfileHelper.INSTANCE.getRepresentativeName(bp);
        String statusLabel = getStatusLabel(bp.getStatus());

        BusinessProfileView mView = view;
        if (mView != null) {
            mView.showBpInfo(displayName, subtitle,statusLabel);
            mView.onHeaderVisibilityChanged(true);
        }
    }

    /**
     * Builds the logo request from screenDTO; it is the same request createBpItem attaches to list
     * items.
     */
    public final void showHeaderDetails( BusinessProfile businessProfile) {
        ImageRequest imgReq = BusinessProfileHelper.INSTANCE.createLogoRequest(businessProfile, screenDTO);
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.onLogoLoaded(imgReq);
        }
    }

    /**
     * Depends only on secondaryMenuItems; an empty primary list does not hide anything.
     */
    @Override
    public void onProfilesCollapsed() {
        BusinessProfileView mView = view;
        if (mView != null) {
            if (secondaryMenuItems.isEmpty()) {
                mView.hideOptionsGroup();
            } else {
                mView.showOptionsGroup();
            }
        }
    }

    /**
     * selectedBp is set first so that keyForItem below already uses the new id. The view then gets
     * the header, a logo and a notice coloured by status: orange for "inact", red with an optional
     * reason for "susp", and hidden for any other status.
     */
    public final void showBusinessProfile(BusinessProfile profile) {

        selectedBp = profile;

        // update all menu items with parameter
        for (SelectionState item : primaryMenuItems) {
            item.setPlace(profile);
            item.setLabel(keyForItem(item));
        }

        for (SelectionState item : secondaryMenuItems) {
            item.setPlace(profile);
            item.setLabel(keyForItem(item));
        }

        showBpInfo(profile);

        onProfilesCollapsed();
        BusinessProfileView mView = view;
        if (mView != null) {
            showHeaderDetails(profile);



                Application application = GarveNexApplication.getInstance();
                String status = profile.getStatus();
                if (Intrinsics.areEqual(status,"inact")) {

                    mView.showNotice(R.color.orange, application.getString(R.string.lbl_your_bp_is_inactive), "",null);
                } else if (Intrinsics.areEqual(status,"susp")) {
                    mView.showNotice(R.color.red_2, application.getString(R.string.lbl_please_contact_bp_support), application.getString(R.string.lbl_your_bp_is_suspended),getSuspendedReason( profile.getStatusReason()));
                } else {
                    mView.onNoticeHidden();
                }
        }
    }

    /**
     * Handles only codes 20 and 24; any other code is ignored.
     */
    @Subscribe
    public final void onBPEvent( LegacyLineDetails event) {
        Intrinsics.checkNotNullParameter(event, "event");

        switch (event.getCode()) {
            case 20:
                BranchOperationsSelection request = event.getVehicle();
                Intrinsics.checkNotNullExpressionValue(request, "event.selectionDTO");
                submitReviewOrder(request);
                break;

            case 24:
                updateLocationCount(event.getCount());
                break;
            default:
                break;
        }

    }

    /**
     * Replaces selectedBp without refreshing menus, header or view.
     */
    @Subscribe
    public final void onBPRequestedEvent( BpRequestedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        selectedBp = event.getBusinessProfile();
    }

    /**
     * Clears toRemove first, then requires either add-all or at least one branch to add before
     * calling the server. On success the pending mode is turned off and the view gets the result
     * along with the profile selected at that moment.
     */
    public final void submitReviewOrder(BranchOperationsSelection changeRequest) {
        changeRequest.setToRemove(null);


        if (!changeRequest.isAddAll() && (changeRequest.getToAdd() == null || changeRequest.getToAdd().isEmpty())) {
            showErrorResource(R.string.lbl_you_must_select_at_least_one_branch);

        } else {
            BusinessProfile bps = selectedBp;
            if (bps != null) {
                String id = bps.getId();

                if (id != null) {
                    Disposable d = UseCaseExecutor.executeSingle(new GetReviewOrderUseCase(id, changeRequest)).subscribe(locationResponse -> {
                        Intrinsics.checkNotNullParameter(this, "this$0");

                        setActivePending(false);
                        BusinessProfileView mView = view;
                        if (mView != null) {
                            mView.onPaymentResult(locationResponse, selectedBp);
                        }

                    }, e -> {
                        Intrinsics.checkNotNullParameter(this, "this$0");

                        if (e.getMessage() != null) {
                            showError(e.getMessage());
                        }

                    });
                    Intrinsics.checkNotNullExpressionValue(d, "GetReviewOrderUseCase(bp\u2026 }\n                    })");
                    addDisposable(d);
                }

            }


        }

    }

    @Override
    public void setActivePending(boolean visible) {

        LegacyLineDetails loc= new LegacyLineDetails();
        loc.setActive(visible);
        // Code 14 turns the locations list's selection (edit) mode on or off. The presenter itself
        // only handles codes 20 and 24, so this post never calls back into it.
        loc.setCode(14);
        EventBusHolder.getInstance().post(loc);

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPaymentSucceeded() {
        setActivePending(false);
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.resetSelectionMode();
        }
    }

    /**
     * Builds a bare item with only a position and the selected profile, without title, icon or
     * label, and opens it.
     */
    @Override
    public void onFeatureSelected(int pos) {
        SelectionState mi = new SelectionState();
        mi.setPosition(pos);
        mi.setPlace(selectedBp);
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.onViewModelOpened(mi);
        }
    }

    @Override
    public void onPaymentFailed() {
        setActivePending(false);
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.resetSelectionMode();
        }
    }

    @Override
    public void onCreateBpClicked() {
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.onViewModelOpened(addMenuItem);
        }
    }

    /**
     * Asks the server to make this profile the default. On success only this item's profile is
     * flagged default locally and the list is not reloaded; on failure the message is shown.
     */
    @Override
    public void onBpItemAction(BpItemViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        BusinessProfileView mView = view;
        if (mView != null) {
            mView.onDrawerLoadingHidden();
        }

        BusinessProfile bp = vm.getBp();
        Intrinsics.checkNotNullExpressionValue(bp, "vm.bpdto");
        Disposable d = UseCaseExecutor.executeCompletable(new SetAsDefaultUseCase(bp)).subscribe(() -> {
            Intrinsics.checkNotNullParameter(vm, "$vm");
            Intrinsics.checkNotNullParameter(this, "this$0");

            BusinessProfile defaultBp = vm.getBp();
            if (defaultBp != null) {
                defaultBp.setDefault(Boolean.TRUE);
            }

            BusinessProfileView mView1 = view;
            if (mView1 != null) {
                mView1.hideDrawerLoading();
            }



        }, e -> {
            Intrinsics.checkNotNullParameter(this, "this$0");

            String message = e.getMessage();
            if (message != null) {
                showError(message);
            }

            BusinessProfileView mView2 = view;
            if (mView2 != null) {
                mView2.hideDrawerLoading();
            }

        });
        Intrinsics.checkNotNullExpressionValue(d, "SetAsDefaultUseCase(vm.b\u2026rLoading()\n            })");
        addDisposable(d);
    }

    /**
     * Accepting reloads and selects the profile; declining shows the removal message and reloads
     * the list.
     */
    @Override
    public void respondToRepresentative( boolean accept, BusinessProfile bpdto) {

        Intrinsics.checkNotNullParameter(bpdto, "bpdto");
        Disposable d =   UseCaseExecutor.executeSingle(new AcceptRepresentativeRoleUseCase(bpdto, accept)).subscribe(bpresult -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(bpdto, "$bpdto");

            if (accept) {
                openBp(bpdto);
            } else {
                showErrorResource(R.string.lbl_bp_has_been_remove);
                loadFirstPage();
            }



        }, e -> {
            Intrinsics.checkNotNullParameter(this, "this$0");

            String message = e.getMessage();
            if (message != null) {
                showError(message);
            }

        });
        Intrinsics.checkNotNullExpressionValue(d, "AcceptRepresentativeRole\u2026sage(it) }\n            })");
        addDisposable(d);
    }

    /**
     * The terms request uses the device language and the selected profile's terms version, which
     * is null when none is selected; the view opens the returned URL only when it is non-null.
     */
    @Override
    public void onTacClicked() {
        TermsDto req = new TermsDto();
        req.setLanguage(LocaleProvider.getCurrent().getLanguage());
        BusinessProfile businessProfile = selectedBp;
        req.setTosVersion(businessProfile == null ? null : businessProfile.getTosVersion());
        req.setSubtype(BpSubType.LOCAL_BUSINESS);

        Disposable d =  UseCaseExecutor.executeSingle(new RequestTosUseCase(req)).subscribe(response -> {
            Intrinsics.checkNotNullParameter(this, "this$0");

            String url = response.getUrl();
            if (url != null) {
                BusinessProfileView mView = view;
                if (mView != null) {
                    mView.openWebView(url);
                }

            }
        }, e -> {
            Intrinsics.checkNotNullParameter(this, "this$0");

            String message = e.getMessage();
            if (message != null) {
                showError(message);
            }

        });
        Intrinsics.checkNotNullExpressionValue(d, "RequestTOSUseCase(tosReq\u2026sage(it) }\n            })");
        addDisposable(d);
    }

    @Override
    public void onRefreshClicked() {
        loadFirstPage();
    }

    /**
     * Builds the same request as onTacClicked and handles the response the same way.
     */
    public void requestTermsAgain() {

        TermsDto req = new TermsDto();
        req.setLanguage(LocaleProvider.getCurrent().getLanguage());

        BusinessProfile businessProfile = selectedBp;
        req.setTosVersion(businessProfile == null? null: businessProfile.getTosVersion());
        req.setSubtype(BpSubType.LOCAL_BUSINESS);

        Disposable d = UseCaseExecutor.executeSingle(new RequestTosUseCase(req)).subscribe(response -> {
            Intrinsics.checkNotNullParameter(this, "this$0");


            String url = response.getUrl();
            if (url != null) {
                BusinessProfileView mView = view;
                if (mView != null) {
                    mView.openWebView(url);
                }

            }
        }, e -> {
            Intrinsics.checkNotNullParameter(this, "this$0");

            String message = e.getMessage();
            if (message != null) {
                showError(message);
            }

        });
        Intrinsics.checkNotNullExpressionValue(d, "RequestTOSUseCase(tosReq\u2026sage(it) }\n            })");
        addDisposable(d);
    }

    /**
     * Needs a selected profile with an id. The person id may be null, and the third request value
     * is always null. On success the view shows a done message and the profile selected at that
     * moment is reopened; a null selection by then throws.
     */
    @Override
    public void onRepresentativeSelected( Person person) {

        BusinessProfile businessProfile = selectedBp;
        if (businessProfile != null) {
            String id = businessProfile.getId();
            if (id != null) {
                BusinessProfileView mView = view;
                if (mView != null) {
                    mView.onDrawerLoadingHidden();
                }

                LinkBranchRequest request = new LinkBranchRequest(id,person == null ? null: person.getId(), null);

                Disposable d = UseCaseExecutor.executeCompletable(new SaveRepresentativeCompletable(id, request)).subscribe(() -> {
                    Intrinsics.checkNotNullParameter(this, "this$0");

                    BusinessProfileView mView1 = view;
                    if (mView1 != null) {
                        mView1.hideDrawerLoading();
                    }
                    BusinessProfileView mView2 = view;
                    if (mView2 != null) {
                        mView2.showMessage(GarveNexApplication.getInstance().getString(R.string.btn_done));
                    }

                    BusinessProfile bp = selectedBp;
                    Intrinsics.checkNotNull(bp);
                    openBp(bp);

                }, e -> {
                    Intrinsics.checkNotNullParameter(this, "this$0");

                    BusinessProfileView mView3 = view;
                    if (mView3 != null) {
                        mView3.hideDrawerLoading();
                    }

                    BusinessProfileView mView4 = view;
                    if (mView4 != null) {
                        mView4.showMessage(e.getMessage());
                    }

                });
                Intrinsics.checkNotNullExpressionValue(d, "BPTransferRepresentative\u2026ssage)\n                })");
                addDisposable(d);
            }
        }
    }

    /**
     * Only position 0 triggers a reload, and that reload only replaces the list without changing
     * the selection.
     */
    @Override
    public void onHeaderToggled(int position) {

        if (position == 0) {
            BusinessProfileView mView = view;
            if (mView != null) {
                mView.onDrawerLoadingHidden();
            }

            loadFirstPageForLocations();
        }

    }

    /**
     * Posts a code 18 event with no other fields set; onBPEvent does not handle this code.
     */
    @Override
    public void onPayClicked() {
        LegacyLineDetails event = new LegacyLineDetails();
        event.setCode(18);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void onSelectAllToggled(boolean enabled) {
        LegacyLineDetails event = new LegacyLineDetails();
        event.setActive(enabled);
        event.setCode(16);
        EventBusHolder.getInstance().post(event);
        // When enabled, the count shown is the pending figure from the last totals event, not the
        // total; otherwise it is zero.
        int count = enabled ? locationVisibleCount : 0;

        BusinessProfileView mView = view;
        if (mView != null) {
            mView.updateSelectedCount(count);
        }

    }

    @Override
    public BusinessProfile getBusinessProfile() {

        return selectedBp;
    }

    /**
     * The badge shows the total; the pending figure is kept for onSelectAllToggled.
     */
    @Subscribe
    public final void onLocationsEvent(LocationsTotalEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        updateLocationBadge(event.getTotal());
        locationCount = event.getTotal();
        locationVisibleCount = event.getPending();
    }

    @Subscribe
    public final void onPendingEvent( PendingStatusEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        BusinessProfileView mView  = this.view;
        if (mView != null) {
            mView.setActivePendingVisible(event.isPending());
        }
    }

    /**
     * Reloads the profile list only when the event carries true.
     */
    @Subscribe
    public final void onEmptyLocationsEvent(BPEmptyLocationsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getValue()) {
            loadFirstPage();
        }
    }

}
