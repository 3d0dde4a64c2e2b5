/*
 * Shows one redeemed coupon. The CouponEvent stored in the arguments under "couponEventFragment"
 * goes to a CouponRedeemPresenter, which calls back through the CouponRedeemView setters. Each
 * setter hands the matching show method to runOnUi, and that method updates the bound views. The
 * presenter is created in onCreate, before any view exists. It receives the coupon in
 * onCreateView, after ButterKnife has bound the views and the ShareEntityViewModel has been
 * obtained. Sharing goes in a loop: acceptTerms sends a request to the view model, and the
 * share-link result comes back to handleResult through the LiveData observed in observeViewModel.
 */
package com.garvenex.v2.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.TermsAndCondActivity;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ContentActionRequest;
import unnamed.CouponEvent;
import unnamed.CouponRedeemPresenter;
import unnamed.CouponRedeemView;
import unnamed.RedemptionView;
import unnamed.Resource;
import unnamed.ShareEntityViewModel;
import unnamed.TextContent;
import unnamed.GarveNexUtils;

public class CouponRedeemFragment extends BaseFragment implements CouponRedeemView {

    @BindView(R.id.lay_participants_root_view)
    public View mVwGroupRoot;
    @BindView(R.id.progress_coupons_redeem)
    public View mVwProgress;

    @BindView(R.id.txt_vw_redeem_percentage)
    public TextView mTxtVwDiscValue;
    @BindView(R.id.txt_vw_redeem_disc_lbl)
    public TextView mTxtVwDiscount;
    @BindView(R.id.txt_vw_number_claimed)
    public TextView mTxtVwPeopleInBill;
    @BindView(R.id.txt_vw_business_name)
    public TextView mTxtVwBusinessName;
    @BindView(R.id.txt_vw_coupon_id)
    public TextView mTxtVwCouponId;

    @BindView(R.id.txt_vw_redeemed_by)
    public TextView mTxtVwRedeemedBy;
    @BindView(R.id.txt_vw_validated_at)
    public TextView mTxtVwValidatedAt;


    @BindView(R.id.vw_btn_dots_clickable_area)
    public View vwDotsClickableArea;
    @BindView(R.id.vw_btn_share_clickable_area)
    public View vwBtnShareClickableArea;

    @BindView(R.id.txt_vw_redeem_currency_lbl)
    public TextView txtVwRedeemCurrencyLbl;

    @BindView(R.id.group_discount)
    public Group groupDiscount;

    @BindView(R.id.group_gift)
    public Group groupGift;


    public Unbinder unbinder;
    /**
     * Typed as the RedemptionView interface but holds the CouponRedeemPresenter built in onCreate,
     * which receives this fragment as its view.
     */
    public RedemptionView presenter;
    public ShareEntityViewModel viewModel;

    public final void initViews(View view) {
    }

    public static CouponRedeemFragment newInstance() {
        return new CouponRedeemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new CouponRedeemPresenter(this);
        presenter.onPause();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_coupons_redeemed, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes until the fragment is finally destroyed.
        viewModel = new ViewModelProvider(this).get(ShareEntityViewModel.class);

        initViews(view);
        // Runs after ButterKnife.bind, so any setter the presenter calls while handling the coupon
        // finds the views in place. The observer is attached next, on the view lifecycle owner,
        // which removes it when the view is destroyed.
        loadCouponEvent();
        observeViewModel();
        return view;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
        // After unbind, every bound field is null again. This is why the show methods check a view
        // for null before setting its text or visibility.
        unbinder.unbind();
    }

    @Override
    public void onError(String errorMessage) {
        GarveNexUtils.showSnackbarWithCallback(mVwGroupRoot, errorMessage, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }


    @OnClick
    public void onViewClicked(View view) {

        // Each id is tested on its own. These three ids are the ones the view binding wires to
        // this method: the terms layout, the dots area and the share area.
        if (view.getId() == R.id.lay_terms_and_cond) {
            presenter.loadPromotion();
        }

        if (view.getId() == R.id.vw_btn_dots_clickable_area) {
            showPopupMenu();
        }

        if (view.getId() == R.id.vw_btn_share_clickable_area) {
            presenter.onShareClicked();
        }
    }

    public final void observeViewModel() {
        viewModel.getShareLink().observe(getViewLifecycleOwner(), this::handleResult);
    }

    private void handleResult(Resource resource) {
        // Only Success and Failure are handled, and any other Resource subtype is ignored. A
        // Success element is cast to String and passed to the host's shareLink, which needs the
        // host to be a BaseActivity. A Failure shows its throwable's message through onError.
        if (resource instanceof Resource.Success) {
            ((BaseActivity) getHostActivity()).shareLink((String) ((Resource.Success) resource).getElement());
        } else if (resource instanceof Resource.Failure) {
            onError(((Resource.Failure) resource).getThrowable().getMessage());
        }
    }

    public final void showPopupMenu() {
        // Wrapping the context applies R.style.PopupMenu to the popup, which is anchored to the
        // dots area.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(requireContext(), R.style.PopupMenu);
        final PopupMenu popup = new PopupMenu(wrapper,
                vwDotsClickableArea);
        popup.getMenuInflater()
                .inflate(R.menu.coupons_menu, popup.getMenu());
        popup.show();
        // Only the report-place item reaches the presenter. Returning false reports the click as
        // not consumed by this listener.
        popup.setOnMenuItemClickListener(this::onReportPlaceSelected);
    }

    private boolean onReportPlaceSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.item_report_place) {
            presenter.onDidNotHonor();
        }
        return false;
    }

    public final void loadCouponEvent() {

        // Reads the parcelable under "couponEventFragment". newInstance sets no arguments, so the
        // caller must supply them before the fragment is created.
        CouponEvent couponEvent = getArguments().getParcelable("couponEventFragment");

        presenter.onRedemptionResult(couponEvent);
    }

    @Override
    public void setValidatedAt(String validatedAt) {
        runOnUi(() -> showValidatedAt(validatedAt));
    }

    @Override
    public void acceptTerms(ContentActionRequest actionRequest) {
        viewModel.shareEntityByLink(actionRequest);
    }

    @Override
    public void setCouponId(String couponId) {
        runOnUi(() -> showCouponId(couponId));
    }

    @Override
    public void setPeopleCount(String numberOfPeople) {
        runOnUi(() -> showPeopleCount(numberOfPeople));
    }

    @Override
    public void showGiftCoupon() {
        runOnUi(() -> showGiftGroup());
    }

    @Override
    public void setRedeemedBy(String value) {
        runOnUi(() -> showRedeemedBy(value));
    }

    @Override
    public void showPlaceReported() {
        GarveNexUtils.showSnackbarWithCallback(mVwGroupRoot, getString(R.string.msg_info_place_reported), null);
    }

    @Override
    public void hideLoading() {
        runOnUi(() -> hideProgress());
    }

    @Override
    public void showLoading() {
        runOnUi(() -> showProgress());
    }

    @Override
    public void setBusinessName(String businessName) {
        runOnUi(() -> showBusinessName(businessName));
    }

    private void showBusinessName(String businessName) {
        // The null check covers calls that arrive after onDestroyView has unbound the views.
        if (mTxtVwBusinessName != null) {
            mTxtVwBusinessName.setText(businessName);
        }
    }

    private void showCouponId(String couponId) {
        if (mTxtVwCouponId != null) {
            mTxtVwCouponId.setText(couponId);
        }
    }

    private void showPeopleCount(String peopleCount) {
        if (mTxtVwPeopleInBill != null) {
            mTxtVwPeopleInBill.setText(peopleCount);
        }
    }

    /**
     * The currency label is hidden separately from the discount group, because
     * showCurrencyDiscount turns that label on by itself.
     */
    public final void showGiftGroup() {
        groupDiscount.setVisibility(View.GONE);
        txtVwRedeemCurrencyLbl.setVisibility(View.GONE);
        groupGift.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the currency label alone; each caller sets its visibility right after calling this.
     */
    public final void showDiscountGroup() {
        groupDiscount.setVisibility(View.VISIBLE);
        groupGift.setVisibility(View.GONE);
    }

    @Override
    public void setCurrencyDiscount(String discount, String currencyLabel) {
        // The argument order flips here: setCurrencyDiscount receives (discount, currencyLabel),
        // while showCurrencyDiscount takes (currencyLabel, discount). The lambda maps them by
        // name.
        runOnUi(() -> showCurrencyDiscount(currencyLabel, discount));
    }

    @Override
    public void setPercentDiscount(String percentage) {
        runOnUi(() -> showPercentDiscount(percentage));
    }

    /**
     * For example, discount "10" with label "€" puts "€" in the visible currency label and "10" in
     * the value view.
     */
    private void showCurrencyDiscount(String currencyLabel, String discount) {
        showDiscountGroup();
        txtVwRedeemCurrencyLbl.setVisibility(View.VISIBLE);
        txtVwRedeemCurrencyLbl.setText(currencyLabel);
        mTxtVwDiscValue.setText(discount);
    }

    private void showPercentDiscount(String percentage) {
        showDiscountGroup();
        txtVwRedeemCurrencyLbl.setVisibility(View.GONE);
        // For example, "15" is shown as "15%". The currency label is hidden because the percent
        // sign carries the unit.
        mTxtVwDiscValue.setText(percentage + "%");
    }

    private void showRedeemedBy(String value) {
        if (mTxtVwRedeemedBy != null) {
            mTxtVwRedeemedBy.setText(value);
        }
    }

    private void showProgress() {
        if (mVwProgress != null) {
            mVwProgress.setVisibility(View.VISIBLE);
        }
    }

    private void showValidatedAt(String validatedAt) {
        if (mTxtVwValidatedAt != null) {
            mTxtVwValidatedAt.setText(validatedAt);
        }
    }

    private void hideProgress() {
        if (mVwProgress != null) {
            mVwProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void openTermsAndConditions(TextContent textContent) {
        Intent intent = new Intent(getHostActivity(), TermsAndCondActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a TermsAndCondActivity already in the task and finishes
        // the activities above it. NO_ANIMATION skips the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The content travels as the "terms_of_use" extra, so this key must match what the terms
        // screen reads.
        intent.putExtra("terms_of_use", textContent);
        startActivity(intent);
    }

}
