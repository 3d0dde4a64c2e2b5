/*
 * Lists analytics check-ins for a business profile on the shared BaseBpActivity screen, with
 * search turned off and a fixed toolbar title. Paging comes from a BusinessProfilePagingFactory
 * built from the profile and filter given to buildFlow. The list adapter is a CheckinsViewModel
 * created lazily through the shared ViewModelCreator instance.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AnalyticsCheckInsVM;
import unnamed.AnalyticsFilter;
import unnamed.BaseBpActivity;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.BusinessProfile;
import unnamed.BusinessProfilePagingFactory;
import unnamed.CheckinsViewModel;
import unnamed.FlowPresenter;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ResourceUtils;

public final class AnalyticsCheckinsActivity extends BaseBpActivity<AnalyticsCheckInsVM> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return ResourceUtils.getString(com.garvenex.android.R.string.lbl_analytics_checkedins);
    }

    @Override
    public BaseListAdapter<AnalyticsCheckInsVM, BaseViewHolder<AnalyticsCheckInsVM>> getAdapter() {
        return getCheckinsViewModel();
    }

    /**
     * The first getAdapter call creates the instance, and later calls return the same one.
     */
    public final Lazy<CheckinsViewModel> viewModel = LazyKt.lazy(ViewModelCreator.INSTANCE);

    public final CheckinsViewModel getCheckinsViewModel() {
        return viewModel.getValue();
    }

    @Override
    public FlowPresenter<AnalyticsCheckInsVM> buildFlow(BusinessProfile bpDTO, AnalyticsFilter bpAnalyticsFilter) {
        return new BusinessProfilePagingFactory(bpDTO, bpAnalyticsFilter);
    }
}
