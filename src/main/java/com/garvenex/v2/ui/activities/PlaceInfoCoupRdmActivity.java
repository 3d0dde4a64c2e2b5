/*
 * Lists coupon analytics for one branch, taken from the "branch" parcelable extra. It uses a
 * CouponsRdmPresenter as the list view model and a lazily built CouponsViewModel as the adapter. A
 * row tap reaches onItemClicked through the adapter's callback. Only coupons in COUPON_CREATED
 * state go to the presenter's selectCoupon, whose message is shown in a snackbar. Search is turned
 * off.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AnalyticsCouponsRdmVM;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.BaseListViewModel;
import unnamed.BranchDTO;
import unnamed.AnalyticsCouponsRdmDTO;
import unnamed.CouponStatus;
import unnamed.CouponsViewModel;
import unnamed.CouponsRdmPresenter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ResourceUtils;
import unnamed.SearchListActivity;
import kotlin.Unit;
import unnamed.GarveNexUtils;

public final class PlaceInfoCoupRdmActivity extends SearchListActivity<AnalyticsCouponsRdmVM> {
	/**
	 * The adapter is built on the first getValue. Its click callback casts each item to
	 * AnalyticsCouponsRdmVM and forwards it to onItemClicked.
	 */
	public final Lazy<CouponsViewModel> couponsAdapterLazy = LazyKt.lazy(
		() -> new CouponsViewModel(o -> {
			AnalyticsCouponsRdmVM p0 = (AnalyticsCouponsRdmVM) o;
			Intrinsics.checkNotNullParameter(p0, "p0");
			PlaceInfoCoupRdmActivity.this.onItemClicked(p0);
			return Unit.INSTANCE;
		})
	);
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	@Override
	public BaseListViewModel<AnalyticsCouponsRdmVM> createViewModel() {
		Intent intent = this.getIntent();
		BranchDTO branch;
		if (intent == null) {
			branch = null;
		} else {
			branch = (BranchDTO) intent.getParcelableExtra("branch");
		}

		// A missing intent or extra makes checkNotNull throw, so the list cannot start without a
		// branch.
		Intrinsics.checkNotNull(branch);
		Intrinsics.checkNotNullExpressionValue(branch, "intent?.getParcelableExt…>(Constants.BRANCH_KEY)!!");
		return new CouponsRdmPresenter(branch);
	}

	@Override
	public CharSequence getToolbarTitle() {
		return (CharSequence) ResourceUtils.getString(R.string.lbl_bp_analytics_coupons);
	}

	@Override
	public BaseListAdapter<AnalyticsCouponsRdmVM, BaseViewHolder<AnalyticsCouponsRdmVM>> getAdapter() {
		return this.getCouponsAdapter();
	}

	public final CouponsViewModel getCouponsAdapter() {
		return this.couponsAdapterLazy.getValue();
	}

	public final void onItemClicked(AnalyticsCouponsRdmVM item) {
		AnalyticsCouponsRdmDTO coupon = item.getCoupon();
		// A null coupon gives a null status, which fails the check, so the tap is ignored.
		CouponStatus status = coupon == null ? null : coupon.getStatus();
		if (status == CouponStatus.COUPON_CREATED) {
			// The cast relies on createViewModel having returned a CouponsRdmPresenter. The
			// callback shows the returned message on the pagination root view.
			BaseListViewModel viewModel = this.getViewModel();
			((CouponsRdmPresenter) viewModel)
				.selectCoupon(item, o -> {
					String message = o;
					Intrinsics.checkNotNullParameter(message, "message");
					ConstraintLayout rootView = PlaceInfoCoupRdmActivity.this.getBinding().rootVwPagination;
					Intrinsics.checkNotNullExpressionValue(rootView, "binding.rootVwPagination");
					GarveNexUtils.showSnackbarWithCallback(rootView, message, null);
					return Unit.INSTANCE;
				});
		}

	}

	@Override
	public boolean isSearchEnabled() {
		return false;
	}
}
