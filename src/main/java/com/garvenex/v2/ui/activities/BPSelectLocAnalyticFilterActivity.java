/*
 * Lets the user pick business locations for an analytic filter and hands the selection back to the
 * caller as an activity result. Launch inputs arrive as intent extras and are each read lazily on
 * first access. A BranchSelectionController view model loads pages of Product rows, and four of
 * its LiveData streams are observed to fill the list, show errors and the refresh spinner, and
 * keep the select-all label in step. Row and button events go back to the view model. Done packs
 * the same SelectableOperations instance, which onTotalChanged updates, together with the ids into
 * the result intent.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import com.garvenex.android.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BranchSelectionController;
import unnamed.ArabicHelper;
import unnamed.BaseActivity;
import unnamed.BusinessProfile;
import unnamed.PageData;
import unnamed.Product;
import unnamed.ProductList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PlaceListAdapter;
import unnamed.BPPromoRemoteDTO;
import kotlin.jvm.internal.Reflection;
import unnamed.Resource;
import unnamed.SelectableOperations;
import unnamed.ViewModelFactoryImpl;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

public class BPSelectLocAnalyticFilterActivity extends BaseActivity
        implements ProductList.Listener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared launcher, reached as a static field, so callers start the screen without building an
     * instance.
     */
    public static final BPSelectLocAnalyticFilterActivity.Launcher Companion =
            new BPSelectLocAnalyticFilterActivity.Launcher(null);
    /**
     * Views found by id are cached here, keyed by id, for findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Each Lazy reads the intent only on first getValue, after the activity is attached. The
     * constructor itself never touches getIntent, where it would not yet be available.
     */
    public final Lazy bpDto;
    public final Lazy promo;
    public final Lazy jobId;
    public final Lazy lineId;
    public final Lazy planId;
    public final Lazy itemId;
    public final Lazy taxId;
    public final Lazy selectableList;
    public final Lazy adapter;
    public final Lazy viewModel;

    public BPSelectLocAnalyticFilterActivity() {
        bpDto = LazyKt.lazy(() -> {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("bpdto");
            // A missing "bpdto" extra makes this throw at the first getBpDto call, not when the
            // activity is created.
            Intrinsics.checkNotNull(parcelableExtra);
            return (BusinessProfile) parcelableExtra;
        });
        // The promo, jobid, lineId, planId, itemId and taxId extras are optional. An absent key
        // yields null.
        promo = LazyKt.lazy(() -> (BPPromoRemoteDTO) getIntent().getParcelableExtra("promo"));
        jobId = LazyKt.lazy(() -> getIntent().getStringExtra("jobid"));
        lineId = LazyKt.lazy(() -> getIntent().getStringExtra("lineId"));
        planId = LazyKt.lazy(() -> getIntent().getStringExtra("planId"));
        itemId = LazyKt.lazy(() -> getIntent().getStringExtra("itemId"));
        taxId = LazyKt.lazy(() -> getIntent().getStringExtra("taxId"));
        selectableList = LazyKt.lazy(() -> {
            SelectableOperations parcelableExtra =
                    (SelectableOperations) getIntent().getParcelableExtra("selectable_list");
            // When the extra is absent, an empty SelectableOperations is used, so
            // getSelectableList never returns null. The one instance is later mutated by
            // onTotalChanged and returned by returnResult.
            return parcelableExtra == null
                    ? new SelectableOperations()
                    : parcelableExtra;
        });
        adapter = LazyKt.lazy(() -> new PlaceListAdapter(this));
        // The factory producer runs only if the store has no BranchSelectionController yet, so
        // AnalyticFilterViewModelFactory is built at most once per store.
        Function0<ViewModelProvider.Factory> factoryProducer =
                () -> new ViewModelFactoryImpl<>(new AnalyticFilterViewModelFactory(this));
        // ViewModelLazy fetches or creates the controller on the first getViewModel call. It uses
        // the store, factory and extras providers given here.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BranchSelectionController.class),
                new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
    }

    /**
     * Static targets take the activity explicitly so the observer lambdas in observeViewModel stay
     * one-liners. Resource subtypes other than these three are ignored.
     */
    public static final void onPlacesResult(BPSelectLocAnalyticFilterActivity activity, Resource resource) {
        if (resource instanceof Resource.Success) {
            activity.showItems((PageData<Product>) ((Resource.Success) resource).getElement());
        } else if (resource instanceof Resource.Failure) {
            // The snackbar shows the throwable's message, which may be null.
            activity.showSnackbar((ConstraintLayout) activity.findCachedView(R.id.root_view),
                    ((Resource.Failure) resource).getThrowable().getMessage());
        } else if (resource instanceof Resource.Loading) {
            activity.showRefreshing(((Resource.Loading) resource).isLoading());
        }
    }

    /**
     * Sets every displayed product's sticky flag to the new value, refreshes the list and
     * relabels. A null or empty current list leaves everything untouched.
     */
    public static final void onSelectAllChanged(BPSelectLocAnalyticFilterActivity activity, Boolean selectAll) {
        Iterable iterable = activity.getAdapter().getCurrentList();
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Product item = (Product) iterator.next();
                item.setSticky(selectAll);
                activity.getAdapter().notifyDataSetChanged();
                activity.updateSelectAllLabel(selectAll);
            }
        }
    }

    public static final void onAllSelectedChanged(BPSelectLocAnalyticFilterActivity activity, Boolean selectAll) {
        activity.updateSelectAllLabel(selectAll);
    }

    /**
     * The label is rebuilt from the selectable list's own selectAll flag, not from the incoming
     * total. Only the count shown in the text changes here.
     */
    public static final void onTotalChanged(BPSelectLocAnalyticFilterActivity activity, Integer total) {
        SelectableOperations selectable = activity.getSelectableList();
        selectable.setTotalCount(total);
        activity.updateSelectAllLabel(activity.getSelectableList().getSelectAll());
    }

    public static final void onCancelClicked(BPSelectLocAnalyticFilterActivity activity, View view) {
        activity.finish();
    }

    public static final void onDoneClicked(BPSelectLocAnalyticFilterActivity activity, View view) {
        activity.returnResult();
    }

    /**
     * Collects the branch id of each row currently shown, for example three rows give three ids in
     * list order. The view model is left to decide the new selection, and the outcome arrives back
     * through the observers.
     */
    public static final void onSelectAllClicked(BPSelectLocAnalyticFilterActivity activity, View view) {
        Iterable iterable = activity.getAdapter().getCurrentList();
        List<String> ids = new ArrayList<>();
        if (iterable != null) {
            for (Product item : (Iterable<Product>) iterable) {
                String id = item.getDetail().getBranchDTO().getId();
                ids.add(id);
            }
        }
        activity.getViewModel().selectAll(ids);
    }

    /** The row's check (the item already holds its new state). */
    @Override
    public void onItemChecked(Product item) {
        getViewModel().onItemClicked(item);
    }



    /**
     * The swipe gesture shows the spinner itself. Only showRefreshing, driven by a Loading
     * resource from stateLiveData, changes it after that.
     */
    @Override
    public void onRefresh() {
        getViewModel().refresh();
    }

    /**
     * Extras use the same keys as the launch intent, so the caller reads them back unchanged.
     * bpdto and taxId are not included, and promo is null unless it came in with the launch
     * intent.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("selectable_list", getSelectableList());
        intent.putExtra("promo", getPromo());
        intent.putExtra("jobid", getJobId());
        intent.putExtra("lineId", getLineId());
        intent.putExtra("planId", getPlanId());
        intent.putExtra("itemId", getItemId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Each getter below unwraps its Lazy. The first call reads the intent extra, and later calls
     * return the cached value.
     */
    public final PlaceListAdapter getAdapter() {
        return (PlaceListAdapter) adapter.getValue();
    }

    public final BusinessProfile getBpDto() {
        return (BusinessProfile) bpDto.getValue();
    }

    public final String getItemId() {
        return (String) itemId.getValue();
    }

    public final String getJobId() {
        return (String) jobId.getValue();
    }

    public final String getLineId() {
        return (String) lineId.getValue();
    }

    public final String getPlanId() {
        return (String) planId.getValue();
    }

    public final BPPromoRemoteDTO getPromo() {
        return (BPPromoRemoteDTO) promo.getValue();
    }

    public final SelectableOperations getSelectableList() {
        return (SelectableOperations) selectableList.getValue();
    }

    public final String getTaxId() {
        return (String) taxId.getValue();
    }

    public BranchSelectionController getViewModel() {
        return (BranchSelectionController) viewModel.getValue();
    }

    public final void showRefreshing(boolean isRefreshing) {
        ((SwipeRefreshLayout) findCachedView(R.id.swipe_refresh)).setRefreshing(isRefreshing);
    }

    /**
     * Done stays enabled only while the current page has at least one item, so an empty result
     * cannot be confirmed.
     */
    public final void showItems(PageData<Product> result) {
        getAdapter().submitList(result.getItems());
        ((Button) findCachedView(R.id.done_btn)).setEnabled(!result.getItems().isEmpty());
    }

    /**
     * Each observer is tied to this activity's lifecycle, so LiveData stops delivering once the
     * activity is destroyed and resumes with the latest value after restart.
     */
    public final void observeViewModel() {
        BPSelectLocAnalyticFilterActivity activity = this;
        getViewModel().stateLiveData().observe(this, resource -> onPlacesResult(activity, resource));
        getViewModel().getAllSelected().observe(this, selectAll -> onSelectAllChanged(activity, selectAll));
        getViewModel().getPendingSelection().observe(this, selectAll -> onAllSelectedChanged(activity, selectAll));
        getViewModel().getSelectedCount().observe(this, total -> onTotalChanged(activity, total));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout must be set before setupToolbar and setupViews, because findCachedView would
        // otherwise find nothing. A null result is not cached, so it would be searched for again
        // next time.
        super.onCreate(savedInstanceState);
        setContentView(com.garvenex.android.R.layout.activity_bp_select_loc_analytic_filter);
        setupToolbar();
        setupViews();
        observeViewModel();
        // Shows the initial label from the launch selection before the view model has posted any
        // count.
        updateSelectAllLabel(getSelectableList().getSelectAll());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar goes through the back path, which leaves without setting a result.
        onBackPressed();
        return true;
    }

    public final void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedView(R.id.toolProfileBusinessPlaceList));
    }

    public final void setupViews() {
        // The extra holds a color resource id, not a color value. The spinner alternates it with
        // white across its four scheme slots.
        int color = getIntent().getIntExtra("toolbar_color_key", com.garvenex.android.R.color.nearby_color);
        int swipeRefreshId = R.id.swipe_refresh;
        ((SwipeRefreshLayout) findCachedView(swipeRefreshId))
                .setColorSchemeResources(color, com.garvenex.android.R.color.white, color,
                com.garvenex.android.R.color.white);
        ((SwipeRefreshLayout) findCachedView(swipeRefreshId))
                .setProgressBackgroundColorSchemeResource(com.garvenex.android.R.color.places_card_bg);
        ((SwipeRefreshLayout) findCachedView(swipeRefreshId)).setOnRefreshListener(this);
        ((RecyclerView) findCachedView(R.id.places_rv)).setAdapter(getAdapter());
        BPSelectLocAnalyticFilterActivity activity = this;
        ((Button) findCachedView(R.id.cancel_btn)).setOnClickListener(view -> onCancelClicked(activity, view));
        ((Button) findCachedView(R.id.done_btn)).setOnClickListener(view -> onDoneClicked(activity, view));
        ((TextView) findCachedView(R.id.txt_select_all_label))
                .setOnClickListener(view -> onSelectAllClicked(activity, view));
    }

    /**
     * For example, with the flag true and a total count of 12, the remove-all string is chosen and
     * its placeholder is filled with 12 written in ArabicHelper's number format.
     */
    public final void updateSelectAllLabel(boolean isAllSelected) {
        int resource = isAllSelected
                ? com.garvenex.android.R.string.lbl_remove_all_n
                : com.garvenex.android.R.string.lbl_select_all_n;
        String string = getString(resource);
        String label = String.format(string,
                ArabicHelper.INSTANCE.getNumberFormat().format(Integer.valueOf(getSelectableList().getTotalCount())));
        ((TextView) findCachedView(R.id.txt_select_all_label)).setText(label);
    }

    /**
     * Only non-null lookups are cached, so an id that is missing from the layout is looked up
     * again on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Taps on the row's card and on its type icon are deliberately ignored on this screen.
     */
    @Override
    public void onItemClick(Product item) {
    }

    @Override
    public void onTypeClick(Product item) {
    }

    /**
     * Two entry points: start takes every id explicitly, and startWithDefaults drops ids according
     * to a bit mask.
     */
    public static final class Launcher {
        public Launcher() {}

        // Passes null for each optional id whose bit is set in the mask.
        public static void startWithDefaults(BPSelectLocAnalyticFilterActivity.Launcher launcher, Activity activity,
                SelectableOperations selectableList, BusinessProfile bpDto, String jobId, String lineId, String planId,
                String itemId, int requestCode, int mask, Object marker) {
            // Bit 8 clears jobId, 0x10 clears lineId, 0x20 clears planId and 0x40 clears itemId.
            // For example, mask 0x18 passes null for jobId and lineId and keeps planId and itemId.
            // Other bits and marker are ignored.
            launcher.start(activity, selectableList, bpDto, (mask & 8) != 0 ? null : jobId,
                    (mask & 0x10) != 0 ? null : lineId, (mask & 0x20) != 0 ? null : planId,
                    (mask & 0x40) != 0 ? null : itemId, requestCode);
        }

        public final void start(Activity context, SelectableOperations selectableOperationsLocation, BusinessProfile bpDTO,
                String jobId, String lineId, String planId, String itemId, int requestCode) {
            Intent intent = new Intent(context, BPSelectLocAnalyticFilterActivity.class);
            // With CLEAR_TOP, if this activity already runs in the task, the activities above it
            // are closed rather than stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("selectable_list", selectableOperationsLocation);
            intent.putExtra("bpdto", bpDTO);
            intent.putExtra("jobid", jobId);
            intent.putExtra("lineId", lineId);
            intent.putExtra("planId", planId);
            intent.putExtra("itemId", itemId);
            // The result comes back to context's onActivityResult under requestCode, carrying the
            // extras set in returnResult.
            context.startActivityForResult(intent, requestCode);
        }

        /**
         * The marker argument is ignored and only lets the static Companion be built with an extra
         * constructor signature.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
