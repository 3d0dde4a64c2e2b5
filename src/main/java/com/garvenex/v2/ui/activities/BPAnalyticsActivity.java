/*
 * Hosts the business-profile analytics screen: it builds a presenter for the profile in the
 * "bpdto" extra, adds the analytics fragment once, and routes to detail and filter screens.
 * onCreate must run initToolbar, initPresenter and initFragment in that order, because
 * initFragment and most later handlers read the presenter field, which throws an
 * uninitialized-property error while null. The filter goes to BpAnalyticsFilterActivity under
 * request code 8382, and the filter and selectable list that come back replace the current ones.
 * Tapping a chart entry opens a detail screen picked by the filter's stat type, coloured tangerine
 * for sales profiles and aquamarine otherwise.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.AnalyticsFilter;
import unnamed.AnalyticsPresenter;
import unnamed.AnalyticsPresenterImpl;
import unnamed.BaseActivity;
import unnamed.BpAnalyticsFragment;
import unnamed.BusinessProfile;
import androidx.core.content.ContextCompat;
import unnamed.EntryListener;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PresenterLifecycle;
import unnamed.ProfileStatType;
import unnamed.SelectableOperations;
import unnamed.StatusBarHelper;

public final class BPAnalyticsActivity extends BaseActivity implements EntryListener  {
    public AnalyticsPresenter presenter;
    public Map<Integer, View> views = new LinkedHashMap<>();
    /**
     * Sent to the filter screen on each open and replaced by the copy it returns, so choices
     * persist between visits.
     */
    public SelectableOperations selectableList = new SelectableOperations();

    /**
     * Maps four stat types to their detail activities; any other type yields null, and
     * launchAnalytics then opens nothing.
     */
    public final Intent getIntentForStatType(ProfileStatType statType) {
        Intent intent;
        switch (statType) {
            case CHECKINS:
                intent = new Intent(this, AnalyticsCheckinsActivity.class);
                break;
            case COUPONS_CLAIMED:
                intent = new Intent(this, AnalyticsCouponsRdmActivity.class);
                break;
            case POLL_PARTICIPANTS:
                intent = new Intent(this, AnalyticsPollParticipantsActivity.class);
                break;
            case POLLS:
                intent = new Intent(this, AnalyticsPollsActivity.class);
                break;
            default:
                intent = null;
                break;
        }

        return intent;
    }

    public final void initFragment() {
        BusinessProfile profile = (BusinessProfile) getIntent().getParcelableExtra("bpdto");
        BpAnalyticsFragment fragment = BpAnalyticsFragment.Companion.newFragment(profile);
        Bundle arguments = fragment.getArguments();
        AnalyticsPresenter currentPresenter = null;
        // The filter is taken from the new fragment's arguments, so the presenter starts with the
        // filter the fragment was built with, or null when it has no arguments.
        AnalyticsFilter filter = arguments == null ? null : (AnalyticsFilter) arguments.getParcelable("bp_analytics_filter");
        AnalyticsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        } else {
            currentPresenter = presenter;
        }
        currentPresenter.applyFilter(filter);
        // When the frame already holds a fragment, as after re-creation, adding is skipped so none
        // is duplicated; the filter above is still applied.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_bp_analytics) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.add(R.id.frame_bp_analytics, fragment, fragment.getFragmentTag());
        transaction.commit();
    }

    public final void openFilter() {
        BusinessProfile bpdto = (BusinessProfile) getIntent().getParcelableExtra("bpdto");
        Intent intent = new Intent(this, BpAnalyticsFilterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AnalyticsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }
        intent.putExtra("bp_analytics_filter", presenter.getFilter());
        // Sales profiles get tangerine colours, and every other case, including a missing profile,
        // gets aquamarine. Resource ids are passed, not resolved colours, under the same keys
        // applyToolbarStyle reads.
        int statusBarColor = (bpdto != null && bpdto.isSalesProfile()) ? R.color.tangerine_dark
                : R.color.aquamarine_dark;
        int toolbarColor = (bpdto != null && bpdto.isSalesProfile()) ? R.color.tangerine
                : R.color.aquamarine;
        intent.putExtra("status_bar_color_key", statusBarColor);
        intent.putExtra("toolbar_color_key", toolbarColor);
        intent.putExtra("bpdto", bpdto);
        intent.putExtra("selectable_list", selectableList);
        // 8382 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 8382);
    }

    public final void launchAnalytics(AnalyticsFilter filter, BusinessProfile profile) {
        ProfileStatType statType;
        // Example: a null filter gives a null stat type, which falls back to CHECKINS and opens
        // AnalyticsCheckinsActivity with a null filter extra.
        if (filter == null) {
            statType = null;
        } else {
            statType = filter.getStatType();
        }

        // Default to check-ins when no stat type was chosen
        Intent intent = getIntentForStatType(statType == null ? ProfileStatType.CHECKINS : statType);
        if (intent != null) {
            intent.putExtra("bpdto", profile);
            intent.putExtra("bp_analytics_filter", filter);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The profile must be non-null here, because isSalesProfile is called on it directly.
            int statusBarColor = profile.isSalesProfile() ? R.color.tangerine_dark : R.color.aquamarine_dark;
            int toolbarColor = profile.isSalesProfile() ? R.color.tangerine : R.color.aquamarine;
            intent.putExtra("status_bar_color_key", statusBarColor);
            intent.putExtra("toolbar_color_key", toolbarColor);
            startActivity(intent);
        }
    }

    public final void initToolbar() {
        applyToolbarStyle();
    }

    public final void initPresenter() {
        Intent intent = getIntent();
        AnalyticsPresenter startable = null;
        BusinessProfile profile;
        // A missing intent or "bpdto" extra makes checkNotNull throw, so the screen cannot start
        // without a profile.
        if (intent == null) {
            profile = null;
        } else {
            profile = (BusinessProfile) intent.getParcelableExtra("bpdto");
        }
        Intrinsics.checkNotNull(profile);
        Intrinsics.checkNotNullExpressionValue(profile, "intent?.getParcelableExtra(Constants.BPDTO_KEY)!!");
        AnalyticsPresenterImpl presenterImpl = new AnalyticsPresenterImpl(this, profile);
        presenter = presenterImpl;
        if (presenterImpl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        } else {
            startable = presenterImpl;
        }
        startable.start();
    }

    public final void applyToolbarStyle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.lbl_analytics);
            // Colours come from the caller's extras and fall back to the nearby colours when
            // absent. Nothing is styled when there is no action bar.
            int toolbarColor = getIntent().getIntExtra("toolbar_color_key", R.color.nearby_color);
            int statusBarColor = getIntent().getIntExtra("status_bar_color_key", R.color.nearby_color_dark);
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(GarveNexApplication.getInstance(), toolbarColor)));
            StatusBarHelper.setStatusBarColor(this, statusBarColor);
        }
    }

    @Override
    public void onEntryChanged(Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        AnalyticsPresenter presenter = this.presenter;
        AnalyticsPresenter currentPresenter = null;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
        }

        // The tapped entry itself is not used; the detail screen is built from the presenter's
        // current filter and profile.
        AnalyticsFilter filter = presenter.getFilter();
        AnalyticsPresenter samePresenter = this.presenter;
        if (samePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        } else {
            currentPresenter = samePresenter;
        }

        launchAnalytics(filter, currentPresenter.getBusinessProfile());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or a cancelled result is ignored. With null data, applyFilter still
        // runs with a null filter, and selectableList keeps its old value whenever no list comes
        // back.
        if (resultCode == RESULT_OK && requestCode == 8382) {
            AnalyticsPresenter currentPresenter = null;
            AnalyticsFilter filter = data == null ? null : (AnalyticsFilter) data.getParcelableExtra("bp_analytics_filter");
            SelectableOperations selectable;
            if (data == null) {
                selectable = null;
            } else {
                selectable = (SelectableOperations) data.getParcelableExtra("selectable_list");
            }
            if (selectable != null) {
                selectableList = selectable;
            }

            AnalyticsPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            } else {
                currentPresenter = presenter;
            }

            currentPresenter.applyFilter(filter);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_analytics);
        initToolbar();
        initPresenter();
        initFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base teardown.
        PresenterLifecycle lifecycle = this.presenter;
        if (lifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            lifecycle = null;
        }
        lifecycle.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The filter icon opens the filter screen, and the call still falls through to super for
        // every item.
        if (item.getItemId() == R.id.action_filter_ic) {
            openFilter();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
