/*
 * Lets the user pick store locations for a caller that started this screen for a result. The user
 * either taps a single location, which finishes the screen at once, or builds a multi-selection
 * with select-all and confirm. Launcher packs a BpLocationSelectionState into the PARAMS extra;
 * the activity lazily reads it back and hands that same object to BranchSelectionController. The
 * controller's list state, select-all flag and selected count reach the screen through three
 * LiveData observers. Selection changes mutate the shared SelectableOperations, and
 * confirmAndFinish puts it, with the state's ids, into the result intent. onCreate must inflate
 * the layout before the toolbar, views and observers are set up, because every view comes from
 * findCachedView.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ArabicDigits;
import unnamed.BpLocationSelectionState;
import unnamed.BranchSelectionController;
import unnamed.BaseActivity;
import unnamed.BranchDTO;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ProductList;
import unnamed.PageData;
import unnamed.Place3;
import unnamed.Product;
import kotlin.jvm.internal.Reflection;
import unnamed.Resource;
import unnamed.ResourceUtils;
import unnamed.ContentItem2;
import unnamed.SelectableOperations;
import unnamed.BpLocationsAdapter;
import unnamed.ViewModelFactoryImpl;
import androidx.lifecycle.ViewModelLazy;

/**
 * Screen for choosing one or many locations; its mode flags, selection list and result ids all
 * come from the BpLocationSelectionState passed under the "PARAMS" extra, and it returns them to the
 * caller in a result intent.
 */
public class BPSelectLocationsActivity extends BaseActivity
        implements ProductList.Listener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static entry point used to start this screen for a result.
     */
    public static final Launcher Companion = new Launcher();

    /**
     * Set in onCreateOptionsMenu and null until the menu exists, so updateSelectAllTitle skips the
     * title until then.
     */
    public MenuItem selectAllItem;

    /**
     * Views found by resource id, filled by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final Lazy<BpLocationSelectionState> params;
    public final Lazy<BpLocationsAdapter> adapter;
    public final Lazy<BranchSelectionController> viewModel;

    public BPSelectLocationsActivity() {
        // Evaluated on first use, so getIntent() is only read after the activity is attached; a
        // missing extra falls back to a default BpLocationSelectionState rather than null.
        params = LazyKt.lazy(() -> {
            BpLocationSelectionState parcelableExtra = (BpLocationSelectionState) getIntent().getParcelableExtra("PARAMS");
            return parcelableExtra == null ? new BpLocationSelectionState() : parcelableExtra;
        });
        adapter = LazyKt.lazy(() -> new BpLocationsAdapter(this));
        // The controller is kept in the activity's ViewModelStore, so it survives configuration
        // changes, and it is built from the same selection state that getSelectionParams returns.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BranchSelectionController.class),
                new ViewModelStoreSupplier(this),
                () -> new ViewModelFactoryImpl<>(new SelectLocationsViewModelCreator(this)),
                new CreationExtrasSupplier(null, this));
    }

    /**
     * Applies the default argument: when bit 1 of mask is set the item becomes null, so
     * confirmAndFinish writes no per-location extras; a non-null marker is rejected. For example,
     * mask 1 with any item confirms with null.
     */
    public static void confirmAndFinishDefault(BPSelectLocationsActivity activity, Product item, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: confirmAndFinish");
        }
        activity.confirmAndFinish((mask & 1) != 0 ? null : item);
    }

    /**
     * Routes a controller state to the screen: Success submits the page of products, Failure shows
     * the throwable's message in a snackbar on the root layout, and Loading drives the
     * swipe-refresh spinner; other states are ignored.
     */
    public static final void handleListState(BPSelectLocationsActivity activity, Resource state) {
        if (state instanceof Resource.Success) {
            activity.updateList((PageData<Product>) ((Resource.Success) state).getElement());
        } else if (state instanceof Resource.Failure) {
            activity.showSnackbar((ConstraintLayout) activity.findCachedView(R.id.root_layout),
                    ((Resource.Failure) state).getThrowable().getMessage());
        } else if (state instanceof Resource.Loading) {
            activity.setLoading(((Resource.Loading) state).isLoading());
        }
    }

    /**
     * Marks every product currently in the adapter as selected or not, matching the controller's
     * select-all value, then redraws the list and updates the menu title; a null list changes
     * nothing.
     */
    public static final void handleSelectAll(BPSelectLocationsActivity activity, Boolean selectAll) {
        Iterable items = activity.getAdapter().getCurrentList();
        if (items != null) {
            for (Object listItem : items) {
                ContentItem2 selectableItem = (Product) listItem;
                selectableItem.setSticky(selectAll);
                activity.getAdapter().notifyDataSetChanged();

                activity.updateSelectAllTitle(selectAll);
            }
        }
    }

    /**
     * Stores the controller's selected count as the total shown in the menu title, then refreshes
     * that title with the current select-all flag.
     */
    public static final void handleTotalCount(BPSelectLocationsActivity activity, Integer total) {
        SelectableOperations selectableList = activity.getSelectionParams().getSelectableOperations();
        selectableList.setTotalCount(total);
        activity.updateSelectAllTitle(activity.getSelectionParams().getSelectableOperations().getSelectAll());
    }

    /**
     * Toolbar navigation acts like the back button.
     */
    public static final void onNavigationClick(BPSelectLocationsActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final void onCancelClick(BPSelectLocationsActivity activity, View view) {
        activity.finish();
    }

    /**
     * Confirms with no specific item, because mask 1 makes the default null item apply.
     */
    public static final void onConfirmClick(BPSelectLocationsActivity activity, View view) {
        confirmAndFinishDefault(activity, null, 1, null);
    }

    @Override
    public void onItemChecked(Product item) {
        // The controller flips the item's selection first, so the isSticky checks below see the
        // new state.
        getViewModel().toggleItem(item);

        // with everything selected, deselecting one item keeps the remaining selected ones by id
        if (!item.isSticky() && getSelectionParams().getSelectableOperations().getSelectAll()) {
            Iterable items = getAdapter().getCurrentList();
            if (items != null) {
                for (Product listItem : (Iterable<Product>) items) {
                    if (listItem.isSticky()) {
                        getSelectionParams().getSelectableOperations().getSelectedInScreen().add(listItem.getDetail().getBranchDTO().getId());
                    }
                }
            }
        }

        // In coupon, line-participant and BP-location-form modes one tap is the whole choice, so
        // the tapped item is returned at once.
        if (getSelectionParams().isForCoupon() || getSelectionParams().isFromLineParticipants()
                || getSelectionParams().isFromBPLocationForm()) {
            confirmAndFinish(item);
        }
    }

    @Override
    public void onRefresh() {
        getViewModel().refresh();
    }

    public final void confirmAndFinish(Product item) {
        // Under select-all the flag alone stands for the selection, so the explicit id list is
        // emptied; remove-all likewise empties the removal list.
        if (getSelectionParams().getSelectableOperations().getSelectAll()) {
            getSelectionParams().getSelectableOperations().getSelectedInScreen().clear();
        }
        if (getSelectionParams().getSelectableOperations().getRemoveAll()) {
            getSelectionParams().getSelectableOperations().getElementsToRemove().clear();
        }

        // When only active branches are required, confirming with nothing picked and select-all
        // off shows a prompt and keeps the screen open without setting a result.
        if (getSelectionParams().getRequireOnlyActiveBranches() && getSelectionParams().getSelectableOperations().getSelectedInScreen().isEmpty()
                && !getSelectionParams().getSelectableOperations().getSelectAll()) {
            showSnackbar((ConstraintLayout) findCachedView(R.id.root_layout),
                    ResourceUtils.getString(R.string.please_select_location));
            return;
        }

        // The result carries the shared SelectableOperations plus the ids from the launch state;
        // the extras inside the null check describe only a tapped location.
        Intent i = new Intent();
        i.putExtra("selectable_list", getSelectionParams().getSelectableOperations());
        i.putExtra("promo", getSelectionParams().getPromoDTO());
        i.putExtra("jobid", getSelectionParams().getJobId());
        i.putExtra("lineId", getSelectionParams().getLineId());
        i.putExtra("planId", getSelectionParams().getPlanId());
        i.putExtra("itemId", getSelectionParams().getItemId());
        if (item != null) {
            i.putExtra("name", item.getBrandName());
            i.putExtra("nickname", item.getSize());
            Place3 detail = item.getDetail();
            // Branch id stays null when the product has no detail or the detail has no branch.
            String branchId = null;
            if (detail != null) {
                BranchDTO branchDTO = detail.getBranchDTO();
                if (branchDTO != null) {
                    branchId = branchDTO.getId();
                }
            }
            i.putExtra("branchid", branchId);
            i.putExtra("address", item.getMaterial());
            i.putExtra("place", item.getDetail());
        }
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    public final BpLocationsAdapter getAdapter() {
        return adapter.getValue();
    }

    public final BpLocationSelectionState getSelectionParams() {
        return params.getValue();
    }

    public BranchSelectionController getViewModel() {
        return viewModel.getValue();
    }

    public final void setLoading(boolean loading) {
        ((SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout)).setRefreshing(loading);
    }

    /**
     * Shows a loaded page and adjusts the confirm button, select-all state and empty-state views
     * to it.
     */
    public final void updateList(PageData<Product> storeLocation) {
        getAdapter().submitList(storeLocation.getItems());

        ((Button) findCachedView(R.id.btn_confirm)).setEnabled(!storeLocation.getItems().isEmpty());

        // If the caller asked for select-all and nothing has been picked yet, the flag is set
        // (false when launched from a product) and the controller selects all items; once
        // selectedInScreen holds ids, this is skipped.
        if (getSelectionParams().getSelectableOperations().getSelectedInScreen().isEmpty() && getSelectionParams().isSelectAll()) {
            getSelectionParams().getSelectableOperations().setSelectAll(!getSelectionParams().isFromProduct());
            getViewModel().toggleAllSelected();
        }

        // Only coupon and form modes swap the list for an empty-state group when the page has no
        // items.
        if (getSelectionParams().isForCoupon() || getSelectionParams().isFromBPLocationForm()) {
            findCachedView(R.id.group_empty_locations).setVisibility(storeLocation.getItems().isEmpty() ? View.VISIBLE : View.GONE);
            findCachedView(R.id.rec_vw_sel_loc).setVisibility(storeLocation.getItems().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Each observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
     */
    public final void observeViewModel() {
        getViewModel().stateLiveData().observe(this, state -> handleListState(this, state));

        getViewModel().getAllSelected().observe(this, selectAll -> handleSelectAll(this, selectAll));

        getViewModel().getSelectedCount().observe(this, total -> handleTotalCount(this, total));
    }

    public final void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The up arrow appears only in single-pick modes, but the navigation click listener
            // below is set in every mode.
            supportActionBar.setDisplayHomeAsUpEnabled(
                    getSelectionParams().isFromLineParticipants() || getSelectionParams().isForCoupon()
                            || getSelectionParams().isFromBPLocationForm()
            );
        }
        ((Toolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(view -> onNavigationClick(this, view));
    }

    public final void setupViews() {
        // The caller may pass a color resource under toolbar_color_key, defaulting to
        // nearby_color; it alternates with white in the refresh spinner.
        int toolbarColor = getIntent().getIntExtra("toolbar_color_key", R.color.nearby_color);
        ((SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout)).setColorSchemeResources(
                toolbarColor,
                R.color.white,
                toolbarColor,
                R.color.white
        );

        ((SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout))
                .setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        ((SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout)).setOnRefreshListener(this);

        ((RecyclerView) findCachedView(R.id.rec_vw_sel_loc)).setAdapter(getAdapter());

        ((Button) findCachedView(R.id.btn_cancel)).setOnClickListener(view -> onCancelClick(this, view));
        ((Button) findCachedView(R.id.btn_confirm)).setOnClickListener(view -> onConfirmClick(this, view));

        // Single-pick modes hide the footer layout, since a tap already returns the result.
        if (getSelectionParams().isForCoupon() || getSelectionParams().isFromLineParticipants()
                || getSelectionParams().isFromBPLocationForm()) {
            findCachedView(R.id.rel_lay_sec_loc_footer).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the setup calls, which look up views in this layout.
        setContentView(R.layout.activity_bp_select_locations);

        setupToolbar();
        setupViews();
        // Observers are attached last, after the adapter and views they update exist.
        observeViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.bp_locations_menu, menu);

        // Kept so select-all title updates from the observers can reach the menu item.
        selectAllItem = menu.findItem(R.id.select_all);
        if (getSelectionParams().isForCoupon() || getSelectionParams().isFromLineParticipants()
                || getSelectionParams().isFromBPLocationForm()) {
            menu.findItem(R.id.select_all).setVisible(false);
        }
        // Shows the current total and select-all flag, which may have arrived before the menu
        // existed.
        updateSelectAllTitle(
                getSelectionParams().getSelectableOperations().getSelectAll()
        );

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.select_all) {
            // The controller flips select-all; the new value comes back through getAllSelected and
            // handleSelectAll.
            getViewModel().toggleAllSelected();
        }

        // Every item is reported as consumed, whether handled or not.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Picks the remove-all label when everything is selected and the select-all label otherwise,
     * then fills in the total count formatted by ArabicDigits' number format. For a total of 5
     * under select-all, the remove-all string receives the formatted 5.
     */
    public final void updateSelectAllTitle(boolean selectAll) {
        int resource = selectAll ? R.string.lbl_remove_all_n : R.string.lbl_select_all_n;
        String nFormat = String.format(
                getString(resource),
                ArabicDigits.INSTANCE.getNumberFormat().format(
                        Integer.valueOf(getSelectionParams().getSelectableOperations().getTotalCount())
                )
        );

        MenuItem menuItem = selectAllItem;
        if (menuItem != null) {
            menuItem.setTitle(nFormat);
        }
    }

    // looks a view up by id once and keeps it for later calls
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        // A failed lookup is not cached, so a later call searches again.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onItemClick(Product item) {
        //do nothing
    }

    @Override
    public void onTypeClick(Product item) {
        //do nothing
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance of this screen in
         * the task, and the state's result code becomes the request code the caller receives in
         * onActivityResult.
         */
        public final void start(Activity context, BpLocationSelectionState bpLocationSelectionVM) {
            Intent intentToStart = new Intent(context, BPSelectLocationsActivity.class);
            intentToStart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentToStart.putExtra("PARAMS", bpLocationSelectionVM);
            context.startActivityForResult(intentToStart, bpLocationSelectionVM.getResultCode());
        }
    }
}
