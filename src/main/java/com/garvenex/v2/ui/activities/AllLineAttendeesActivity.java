/*
 * Shows a paged list of attendees for one branch and line, taking both ids from the launching
 * intent and giving them to a LineAttendeesViewModel. The activity watches two LiveData streams:
 * the first-page stream replaces the list and drives the loading indicator, while the load-more
 * stream appends rows and calls the inherited reset and refresh paging hooks. Resume loading,
 * pull-to-refresh and scroll paging all call into the view model and never touch the list
 * directly. Companion.start is the entry point that puts both ids on the intent.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.EventFactory;
import unnamed.JobItem;
import unnamed.LineAttendeesViewModel;
import unnamed.Resource;
import unnamed.ResourceUtils;
import unnamed.StatusBarHelper;
import unnamed.VersionUtil;
import unnamed.ViewModelFactoryImpl;

public final class AllLineAttendeesActivity extends PeopleInteractionActivity {
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Both id delegates read the intent on first access and keep the result, so a missing extra
     * becomes an empty string rather than null.
     */
    public final Lazy branchIdDelegate;
    public final Lazy lineIdDelegate;
    public final Lazy viewModelDelegate;

    public AllLineAttendeesActivity() {
        final class BranchIdProvider extends Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                // The key "branchid" is all lower case, unlike "lineId"; it must match the key
                // written in Companion.start exactly.
                String stringExtra = AllLineAttendeesActivity.this.getIntent().getStringExtra("branchid");
                return stringExtra == null ? "" : stringExtra;
            }

            public BranchIdProvider() {
                super(0);
            }
        }
        branchIdDelegate = LazyKt.lazy(new BranchIdProvider());
        final class LineIdProvider extends Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                String stringExtra = AllLineAttendeesActivity.this.getIntent().getStringExtra("lineId");
                return stringExtra == null ? "" : stringExtra;
            }

            public LineIdProvider() {
                super(0);
            }
        }
        lineIdDelegate = LazyKt.lazy(new LineIdProvider());
        // The factory builds the view model through AttendeesViewModelCreator, so the branch and
        // line ids reach its constructor.
        final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return new ViewModelFactoryImpl<>(new AttendeesViewModelCreator(AllLineAttendeesActivity.this));
            }

            public FactoryProvider() {
                super(0);
            }
        }
        FactoryProvider factoryProducer = new FactoryProvider();
        // Nothing is created here; ViewModelLazy asks its provider for the view model on the first
        // getViewModel call, and the factory is only used if no stored instance exists yet.
        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LineAttendeesViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
    }

    /**
     * Runs on the UI thread via addPersons and hands the new rows to the inherited adapter.
     */
    public static final void appendPersons(AllLineAttendeesActivity activity, List list) {
        activity.adapter.addItems(list);
    }

    /**
     * A Success carries a Pair whose first item is the row list, copied into a mutable list before
     * showItems, and whose second item is the overscroll flag. A Failure only hides the loading
     * indicator, and the list stays as it was.
     */
    public static final void onAttendeesState(AllLineAttendeesActivity activity, Resource state) {
        if (state instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) state;
            activity.showItems(CollectionsKt.toMutableList((Collection) ((Pair) success.getElement()).getFirst()));
            activity.setOverScroll((Boolean) ((Pair) success.getElement()).getSecond());
            activity.hideLoading();
        } else if (state instanceof Resource.Loading) {
            if (((Resource.Loading) state).isLoading()) {
                activity.showLoading();
            } else {
                activity.hideLoading();
            }
        } else if (state instanceof Resource.Failure) {
            activity.hideLoading();
        }
    }

    /**
     * Unlike onAttendeesState, a Success appends rows instead of replacing them. Loading(true)
     * calls reset(), while Loading(false), Success and Failure all end with refresh().
     */
    public static final void onMoreAttendeesState(AllLineAttendeesActivity activity, Resource state) {
        if (state instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) state;
            activity.addPersons(CollectionsKt.toMutableList((Collection) ((Pair) success.getElement()).getFirst()));
            activity.setOverScroll((Boolean) ((Pair) success.getElement()).getSecond());
            activity.refresh();
        } else if (state instanceof Resource.Loading) {
            if (((Resource.Loading) state).isLoading()) {
                activity.reset();
            } else {
                activity.refresh();
            }
        } else if (state instanceof Resource.Failure) {
            activity.refresh();
        }
    }

    /**
     * Public wrappers that AttendeesViewModelCreator uses to read the ids.
     */
    public static final String access$getBranchId(AllLineAttendeesActivity activity) {
        return activity.getBranchId();
    }

    public static final String access$getLineId(AllLineAttendeesActivity activity) {
        return activity.getLineId();
    }

    public final String getLineId() {
        return (String) lineIdDelegate.getValue();
    }

    /**
     * A true flag, for example the second item of a Success pair, gives OVER_SCROLL_NEVER, and
     * false gives OVER_SCROLL_ALWAYS.
     */
    public final void setOverScroll(boolean disable) {
        mRecyclerView.setOverScrollMode(disable ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
    }

    /**
     * The activity is the lifecycle owner, so LiveData delivers states only while it is started
     * and drops both observers when it is destroyed.
     */
    public final void observeViewModel() {
        AllLineAttendeesActivity activity = this;
        getViewModel().getAttendeesLiveData().observe(this, state -> onAttendeesState(activity, state));
        getViewModel().getMoreAttendeesLiveData().observe(this, state -> onMoreAttendeesState(activity, state));
    }

    @Override
    public void onNotificationPermissionRequired() {
        // A request is made only when the permission is not held and the device runs API 33
        // (TIRAMISU) or later; below that, nothing is requested.
        if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS)
                && VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS));
        }
    }

    @Override
    public void loadData() {
        // Loads the first page (on every resume), just as pull-to-refresh does.
        getViewModel().refreshAttendees();
    }

    @Override
    public void onLoadMore(int page, LinearLayoutManager linearLayoutManager, int totalItemsCount) {
        getViewModel().loadMoreAttendees();
    }

    @Override
    public void hideHeartAnimation() {
        super.hideHeartAnimation();
        mToolbar.collapseActionView();
        mToolbar.setCollapsible(false);
        mToolbarImgContainer.setVisibility(View.GONE);
        mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        mToolbar.setTitle(ResourceUtils.getString(com.garvenex.android.R.string.lbl_all_attendees));
        StatusBarHelper.setStatusBarColor(this, statusBarColor);
    }

    /**
     * May be called off the main thread, so the adapter change is posted to the UI thread.
     */
    public void addPersons(List<JobItem> persons) {
        AllLineAttendeesActivity activity = this;
        runOnUiThread(() -> appendPersons(activity, persons));
    }

    @Override
    public void onRefresh() {
        getViewModel().refreshAttendees();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app bar is set to full width with wrap-content height.
        mAppbarLayLikedBy.setLayoutParams(new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Called after super.onCreate so that mRecyclerView and the adapter exist before any state
        // arrives.
        observeViewModel();
    }

    public final String getBranchId() {
        return (String) branchIdDelegate.getValue();
    }

    public final LineAttendeesViewModel getViewModel() {
        return (LineAttendeesViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onSetupComplete() {}

    @Override
    public Activity getActivity() {
        return this;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance in the task.
         * Both ids are sent as strings under the keys that the lazy delegates read.
         */
        public final void start(Activity context, String branchId, String lineId) {
            Intent intent = new Intent(context, AllLineAttendeesActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("branchid", branchId);
            intent.putExtra("lineId", lineId);
            context.startActivity(intent);
        }

        /**
         * Used by the static Companion field initializer, which passes null; it just delegates to
         * the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
