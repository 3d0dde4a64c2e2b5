/*
 * Lists analytics for redeemed coupons of a business profile, with search off. A click on an item
 * goes through CouponItemClickRef to onItemClicked and then showCouponCreatedMessage. That method
 * acts only for coupons whose status is COUPON_CREATED, passing the item to the presenter's
 * handleCoupon. Any message that handleCoupon hands back is shown as a snackbar on the pagination
 * root view.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AnalyticsCouponsRdmVM;
import unnamed.AnalyticsFilter;
import unnamed.BaseBpActivity;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.BusinessProfile;
import unnamed.AnalyticsCouponsRdmDTO;
import unnamed.CouponStatus;
import unnamed.CouponsFlowPresenter;
import unnamed.CouponsViewModel;
import unnamed.FlowPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ResourceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.GarveNexUtils;

public final class AnalyticsCouponsRdmActivity extends BaseBpActivity<AnalyticsCouponsRdmVM> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Built on first access with a CouponItemClickRef bound to this activity, so that clicks in
     * the list call back into onItemClicked.
     */
    public final Lazy<CouponsViewModel> viewModel;

    public AnalyticsCouponsRdmActivity() {
        final class CouponsViewModelProvider extends Lambda<CouponsViewModel> implements Function0<CouponsViewModel> {
            @Override
            public final CouponsViewModel invoke() {
                return new CouponsViewModel(new CouponItemClickRef(AnalyticsCouponsRdmActivity.this));
            }

            public CouponsViewModelProvider() {
                super(0);
            }
        }
        viewModel = LazyKt.lazy(new CouponsViewModelProvider());
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return ResourceUtils.getString(com.garvenex.android.R.string.lbl_bp_analytics_coupons);
    }

    @Override
    public BaseListAdapter<AnalyticsCouponsRdmVM, BaseViewHolder<AnalyticsCouponsRdmVM>> getAdapter() {
        return getCouponsViewModel();
    }

    public final CouponsViewModel getCouponsViewModel() {
        return viewModel.getValue();
    }

    @Override
    public FlowPresenter<AnalyticsCouponsRdmVM> buildFlow(BusinessProfile bpDTO, AnalyticsFilter bpAnalyticsFilter) {
        return new CouponsFlowPresenter(bpDTO, bpAnalyticsFilter);
    }

    /**
     * A null coupon gives a null status, which fails the comparison, so items without coupon data
     * are ignored, as are items with any status other than COUPON_CREATED.
     */
    public final void showCouponCreatedMessage(AnalyticsCouponsRdmVM v) {
        AnalyticsCouponsRdmDTO couponInfo = v.getCoupon();

        CouponStatus status = couponInfo == null ? null : couponInfo.getStatus();

        if (status == CouponStatus.COUPON_CREATED) {
            // Shows the message returned by the presenter on the pagination root view
            final class CouponMessageHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    invoke((String) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(String message) {
                    ConstraintLayout rootView = AnalyticsCouponsRdmActivity.this.getBinding().rootVwPagination;
                    // The snackbar is shown with a null callback, so nothing runs after it closes.
                    GarveNexUtils.showSnackbarWithCallback(rootView, message, null);
                }

                public CouponMessageHandler() {
                    super(1);
                }
            }
            ((CouponsFlowPresenter) getViewModel()).handleCoupon(v, new CouponMessageHandler());
        }
    }

    /**
     * A static bridge for CouponItemClickRef, which holds the activity as its receiver.
     */
    public static final void onItemClicked(AnalyticsCouponsRdmActivity p0, AnalyticsCouponsRdmVM p1) {
        p0.showCouponCreatedMessage(p1);
    }
}
