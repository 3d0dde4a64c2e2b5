/*
 * Lists the jobs of one business profile, optionally scoped to a branch, and lets the user refresh
 * them, add them, open them in the add-job screen or pick activation locations for them. The
 * profile and branch arrive as "bpdto" and "branch" intent extras and are read lazily. They are
 * then handed to BPJobsViewModel through JobsViewModelInitializer when the ViewModel is first
 * requested. onCreate inflates the layout before wiring the toolbar, views and observers, because
 * every setup step looks views up through the view cache. The ViewModel's job resource drives the
 * refresh spinner, the list and error snackbars, while child screens report back through request
 * codes 500 and 14. Leaving by back returns the profile to the caller.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BPJobsViewModel;
import unnamed.BaseActivity;
import unnamed.BpJob;
import unnamed.BpJobsAdapter;
import unnamed.BranchDTO;
import unnamed.BusinessProfile;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemList;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.Resource;
import unnamed.BpLocationSelectionState;
import unnamed.SelectableOperations;
import unnamed.ViewExtensionsKt;
import unnamed.ViewModelFactoryImpl;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import unnamed.GarveNexUtils;

public final class BPJobsActivity
    extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, BpJobsAdapter.JobActionListener
{
    public static final Launcher Companion = new Launcher(null);
    /**
     * Reads the "bpdto" extra on first access; a missing extra makes the not-null check throw, so
     * every launch must supply it.
     */
    public final Lazy bpDtoLazy = LazyKt.lazy(new BpDtoProvider());
    /**
     * The branch is optional: an absent "branch" extra yields null, which JobsViewModelInitializer
     * passes straight to the ViewModel.
     */
    public final Lazy branchLazy = LazyKt.lazy(new BranchProvider());
    /**
     * Selection handed to the location-selection screen in onJobStatusClick; the edited selection
     * comes back through onActivityResult to the ViewModel rather than into this field.
     */
    public SelectableOperations selectionState = new SelectableOperations();
    /**
     * Built on the first getViewModel call from this activity's ViewModelStore, with a factory
     * that builds BPJobsViewModel from the profile and branch, and with the activity's default
     * creation extras.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BPJobsViewModel.class),
            new ActivityViewModelStoreProvider(this), new ViewModelFactoryProvider(),
            new ViewModelCreationExtrasProvider(null, this));
    /**
     * The adapter is given this activity, which implements the adapter's JobActionListener for row
     * and status clicks.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new JobsAdapterProvider());
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Static bridges that give JobsViewModelInitializer access to the lazily read profile and
     * branch.
     */
    public static final BusinessProfile access$getBpDto(BPJobsActivity activity) {
        return activity.getBpDto();
    }

    public static final BranchDTO access$getBranch(BPJobsActivity activity) {
        return activity.getBranch();
    }

    public final BpJobsAdapter getAdapter() {
        return (BpJobsAdapter) this.adapterLazy.getValue();
    }

    public final BusinessProfile getBpDto() {
        return (BusinessProfile) this.bpDtoLazy.getValue();
    }

    public final BranchDTO getBranch() {
        return (BranchDTO) this.branchLazy.getValue();
    }

    public final BPJobsViewModel getViewModel() {
        return (BPJobsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Both observers touch views, so they must be registered after setContentView; onCreate calls
     * this last.
     */
    public final void observeViewModel() {
        getViewModel().getAddJobVisibility().observe(this, visible -> {
            View view = (ImageButton) findCachedViewById(R.id.btn_add_bp_job);
            Intrinsics.checkNotNullExpressionValue(view, "btn_add_bp_job");
            view.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        });
        getViewModel().getJobs().observe(this, resource -> {
            // Only Loading states change the spinner, so a Success or Failure leaves it as the
            // last Loading state set it.
            if (resource instanceof Resource.Loading) {
                ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout)).setRefreshing(((Resource.Loading) resource).isLoading());
            } else if (resource instanceof Resource.Success) {
                showJobs((ItemList) ((Resource.Success) resource).getElement());
            } else if (resource instanceof Resource.Failure) {
                // A failure shows the throwable's message in a snackbar on the root layout, with
                // no action callback.
                GarveNexUtils.showSnackbarWithCallback((ConstraintLayout) findCachedViewById(R.id.root_layout), ((Resource.Failure) resource).getThrowable().getMessage(), null);
            }
        });
    }

    /**
     * Null comes from the add button and a job id from a row click; request code 500 is what
     * onActivityResult checks to reload after the add-job screen returns.
     */
    public final void openAddJob(String jobId) {
        BPAddJobActivity.Companion.start(this, getBpDto(), jobId, 500);
    }

    /**
     * Swipe gestures come back to onRefresh because this activity is registered as the refresh
     * listener.
     */
    public final void setupViews() {
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setAdapter(getAdapter());
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout)).setColorSchemeResources(new int[] { R.color.cyan, R.color.white, R.color.white });
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout)).setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout)).setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        ((ImageButton) findCachedViewById(R.id.btn_add_bp_job)).setOnClickListener(view -> openAddJob(null));
    }

    public final void setupToolbar()
    {
        // The up arrow is enabled only when an action bar exists; pressing it lands in
        // onSupportNavigateUp.
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final void showJobs(ItemList<BpJob> jobs)
    {
        // The empty-state widget is shown only for an empty list, but the adapter receives the
        // list in both cases.
        if (jobs.isEmpty()) {
            ViewExtensionsKt.show((WifiesteroWidget) findCachedViewById(R.id.wifiestero_empty_bp_jobs));
        }
        else {
            ViewExtensionsKt.hide((WifiesteroWidget) findCachedViewById(R.id.wifiestero_empty_bp_jobs));
        }
        // Scrolling to position 0 after every update brings the list back to its top.
        getAdapter().setItems(jobs);
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).scrollToPosition(0);
    }

    /**
     * Looks a view up once and then reuses it; misses are not stored, so an id absent from the
     * layout is searched again on each call and yields null.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(Integer.valueOf(id), view);
            }
            else
            {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onJobStatusClick(BpJob bpJob) {
        Intrinsics.checkNotNullParameter(bpJob, "bpJobVM");
        BPSelectLocForActivationActivity.Launcher launcher = BPSelectLocForActivationActivity.Companion;
        SelectableOperations selection = this.selectionState;
        BusinessProfile bpDto = getBpDto();
        Intrinsics.checkNotNullExpressionValue(bpDto, "bpDTO");
        String jobId = bpJob.getId();
        // Request code 14 is the one onActivityResult reads the "selectable_list" and "jobid"
        // extras back for.
        launcher.start(this, new BpLocationSelectionState(selection, bpDto, null, jobId, null, null, null, null, false, false, 14, null, false, false, false, false, false, false, false, false, null));
    }

    @Override
    public void onRefresh() {
        // Starts a reload; the spinner started by the swipe stops only when the ViewModel emits a
        // Loading state that is not loading.
        getViewModel().loadJobs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one with no data changes nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Code 500 is the add-job screen, and only a true "BPAddJobFragment" extra triggers a
            // reload. Code 14 carries back the edited selection and the job id, and both must be
            // present for the ViewModel to update that job.
            if (requestCode != 14)
            {
                if ((requestCode == 500) && (data.getBooleanExtra("BPAddJobFragment", false)))
                {
                    getViewModel().loadJobs();
                }
            }
            else
            {
                SelectableOperations selection = (SelectableOperations) data.getParcelableExtra("selectable_list");
                String rawId = data.getStringExtra("jobid");
                if ((selection != null) && (rawId != null))
                    getViewModel().updateJobSelection(rawId, selection);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK and returns the profile under "bpdto", the same key the
        // launcher used.
        Intent intent = new Intent();
        intent.putExtra("bpdto", getBpDto());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_jobs);
        setupToolbar();
        setupViews();
        observeViewModel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onJobClick(BpJob bpJob) {
        Intrinsics.checkNotNullParameter(bpJob, "bpJobVM");
        openAddJob(bpJob.getId());
    }

    /**
     * Starts this screen for result with request code 501; on back, the caller reads the profile
     * from the RESULT_OK intent.
     */
    public static final class Launcher {
        public Launcher() {}

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 4 of the mask means the branch argument was left out.
        public static void start$default(Launcher launcher, Activity activity, BusinessProfile bpDto, BranchDTO branch, int mask, Object marker) {
            launcher.start(activity, bpDto, (mask & 4) != 0 ? null : branch);
        }

        public final void start(Activity context, BusinessProfile bpDto, BranchDTO branch) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, BPJobsActivity.class);
            // It reuses an instance already in the task and
            // closes any activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("bpdto", bpDto);
            intent.putExtra("branch", branch);
            context.startActivityForResult(intent, 501);
        }
    }

    /**
     * The lazy bodies read getIntent() when they are first used, so the extras they expect must
     * already be on the launching intent.
     */
    private final class BpDtoProvider
        extends Lambda<BusinessProfile>
        implements Function0<BusinessProfile>
    {
        BpDtoProvider() {
            super(0);
        }

        @Override
        public BusinessProfile invoke() {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("bpdto");
            Intrinsics.checkNotNull(parcelableExtra);
            return (BusinessProfile) parcelableExtra;
        }
    }

    private final class BranchProvider
        extends Lambda<BranchDTO>
        implements Function0<BranchDTO>
    {
        BranchProvider() {
            super(0);
        }

        @Override
        public BranchDTO invoke() {
            return (BranchDTO) getIntent().getParcelableExtra("branch");
        }
    }

    private final class ViewModelFactoryProvider
        extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory>
    {
        ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            // A factory is created when the ViewModelLazy resolves, and the initializer runs only
            // if the store holds no BPJobsViewModel yet.
            return new ViewModelFactoryImpl<>(new JobsViewModelInitializer(BPJobsActivity.this));
        }
    }

    private final class JobsAdapterProvider
        extends Lambda<BpJobsAdapter>
        implements Function0<BpJobsAdapter>
    {
        JobsAdapterProvider() {
            super(0);
        }

        @Override
        public BpJobsAdapter invoke() {
            return new BpJobsAdapter(BPJobsActivity.this);
        }
    }
}
