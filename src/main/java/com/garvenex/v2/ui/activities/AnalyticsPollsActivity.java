/*
 * Lists polls for a business profile, narrowed to one participant when a "user" extra is present.
 * The see-participants action goes through SeeParticipantsRef to openQuestionParticipants. That
 * method opens QuestionParticipantsActivity for the poll's id and passes on the colour resource
 * ids it received.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AnalyticsFilter;
import unnamed.AnalyticsPollsVm;
import unnamed.BaseBpActivity;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.BusinessProfile;
import unnamed.FlowPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.Person;
import unnamed.BusinessProfileRequestSource;
import unnamed.PollsViewModel;
import unnamed.ResourceUtils;

public final class AnalyticsPollsActivity extends BaseBpActivity<AnalyticsPollsVm> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Built lazily with a SeeParticipantsRef bound to this activity.
     */
    public final Lazy<PollsViewModel> viewModel;

    public AnalyticsPollsActivity() {
        final class PollsViewModelProvider extends Lambda<PollsViewModel> implements Function0<PollsViewModel> {
            @Override
            public final PollsViewModel invoke() {
                return new PollsViewModel(new SeeParticipantsRef(AnalyticsPollsActivity.this));
            }

            public PollsViewModelProvider() {
                super(0);
            }
        }
        viewModel = LazyKt.lazy(new PollsViewModelProvider());
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }


    @Override
    public CharSequence getToolbarTitle() {
        return ResourceUtils.getString(com.garvenex.android.R.string.lbl_polls);
    }

    @Override
    public BaseListAdapter<AnalyticsPollsVm, BaseViewHolder<AnalyticsPollsVm>> getAdapter() {
        return getPollsViewModel();
    }

    public final PollsViewModel getPollsViewModel() {
        return viewModel.getValue();
    }

    @Override
    public FlowPresenter<AnalyticsPollsVm> buildFlow(BusinessProfile bpDTO, AnalyticsFilter bpAnalyticsFilter) {
        // Without a "user" extra the person is null, and it is passed on unchanged to
        // BusinessProfileRequestSource.
        Intent currentIntent = getIntent();
        Person person = currentIntent == null
                ? null
                : (Person) currentIntent.getParcelableExtra("user");

        return new BusinessProfileRequestSource(bpDTO, bpAnalyticsFilter, person);
    }

    public final void openQuestionParticipants(AnalyticsPollsVm v) {
        // The nearby colours are used when no colour extras were sent. For example, a launch from
        // AnalyticsPollParticipantsActivity with a sales profile reads the tangerine ids and
        // passes them on unchanged.
        int statusBarColor = getIntent().getIntExtra("status_bar_color_key", com.garvenex.android.R.color.nearby_color_dark);

        int toolbarColor = getIntent().getIntExtra("toolbar_color_key", com.garvenex.android.R.color.nearby_color);

        Intent intent = new Intent(AnalyticsPollsActivity.this, QuestionParticipantsActivity.class);
        // The poll id is sent under "poll_question_id", together with both colour ids, under the
        // same keys this screen read.
        intent.putExtra("poll_question_id", v.getId());
        intent.putExtra("status_bar_color_key", statusBarColor);
        intent.putExtra("toolbar_color_key", toolbarColor);

        startActivity(intent);
    }

    /**
     * A static bridge for SeeParticipantsRef, which holds the activity as its receiver.
     */
    public static final void onSeeParticipantsClicked(AnalyticsPollsActivity p0, AnalyticsPollsVm p1) {
        p0.openQuestionParticipants(p1);
    }
}
