/*
 * Lists poll participants for a business profile, with search turned on. The see-polls action on
 * each row goes through SeePollsRef to onSeePollsClicked and then openPollsScreen. That method
 * opens AnalyticsPollsActivity for the participant, passing on the profile, the filter and the
 * row's user. It also picks the colour resources for the toolbar and status bar based on whether
 * the profile is a sales profile. AnalyticsPollsActivity reads the same extra keys back, so the
 * two screens must agree on them.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AnalyticsFilter;
import unnamed.AnalyticsPollParticipantsVM;
import unnamed.BaseBpActivity;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.BusinessProfile;
import unnamed.FlowPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.PollParticipantsFlowPresenter;
import unnamed.PollParticipantsViewModel;
import unnamed.ResourceUtils;

public final class AnalyticsPollParticipantsActivity extends BaseBpActivity<AnalyticsPollParticipantsVM> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Built lazily with a SeePollsRef bound to this activity, so row actions call back into
     * onSeePollsClicked.
     */
    public final Lazy<PollParticipantsViewModel> viewModel;

    public AnalyticsPollParticipantsActivity() {
        final class PollParticipantsViewModelProvider extends Lambda<PollParticipantsViewModel> implements Function0<PollParticipantsViewModel> {
            @Override
            public final PollParticipantsViewModel invoke() {
                return new PollParticipantsViewModel(new SeePollsRef(AnalyticsPollParticipantsActivity.this));
            }

            public PollParticipantsViewModelProvider() {
                super(0);
            }
        }
        viewModel = LazyKt.lazy(new PollParticipantsViewModelProvider());
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return ResourceUtils.getString(com.garvenex.android.R.string.lbl_bp_analytics_poll_participants);
    }

    @Override
    public BaseListAdapter<AnalyticsPollParticipantsVM, BaseViewHolder<AnalyticsPollParticipantsVM>> getAdapter() {
        return getPollParticipantsViewModel();
    }

    public final PollParticipantsViewModel getPollParticipantsViewModel() {
        return viewModel.getValue();
    }

    @Override
    public FlowPresenter<AnalyticsPollParticipantsVM> buildFlow(BusinessProfile bpDTO, AnalyticsFilter bpAnalyticsFilter) {
        return new PollParticipantsFlowPresenter(bpDTO, bpAnalyticsFilter);
    }

    /**
     * This activity's intent must carry both "bp_analytics_filter" and "bpdto".
     * Intrinsics.checkNotNull throws a NullPointerException if either is absent, before any new
     * intent is built.
     */
    public final void openPollsScreen(AnalyticsPollParticipantsVM v) {
        Intent currentIntent = getIntent();
        AnalyticsFilter analyticsFilter = currentIntent == null
                ? null
                : (AnalyticsFilter) currentIntent
                .getParcelableExtra("bp_analytics_filter");

        Intrinsics.checkNotNull(analyticsFilter);

        Intent sourceIntent = getIntent();
        BusinessProfile businessProfile = sourceIntent == null
                ? null
                : (BusinessProfile) sourceIntent
                .getParcelableExtra("bpdto");

        Intrinsics.checkNotNull(businessProfile);

        Intent intent = new Intent(AnalyticsPollParticipantsActivity.this, AnalyticsPollsActivity.class);
        intent.putExtra("bpdto", businessProfile);
        // AnalyticsPollsActivity.buildFlow reads this back as the "user" Person to narrow its
        // polls.
        intent.putExtra("user", v.getUser());
        intent.putExtra("bp_analytics_filter", analyticsFilter);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A sales profile gets the tangerine pair and any other profile gets the aquamarine pair.
        // These values are color resource ids, not color values.
        int statusBarColor = businessProfile.isSalesProfile()
                ? com.garvenex.android.R.color.tangerine_dark
                : com.garvenex.android.R.color.aquamarine_dark;

        int toolbarColor = businessProfile.isSalesProfile()
                ? com.garvenex.android.R.color.tangerine
                : com.garvenex.android.R.color.aquamarine;

        // These keys must match the ones read in AnalyticsPollsActivity.openQuestionParticipants.
        String statusBarColorKey = "status_bar_color_key";
        intent.putExtra(statusBarColorKey, statusBarColor);

        String toolbarColorKey = "toolbar_color_key";
        intent.putExtra(toolbarColorKey, toolbarColor);

        startActivity(intent);
    }

    /**
     * A static bridge for SeePollsRef, which holds the activity as its receiver.
     */
    public static final void onSeePollsClicked(AnalyticsPollParticipantsActivity p0, AnalyticsPollParticipantsVM p1) {
        p0.openPollsScreen(p1);
    }
}
