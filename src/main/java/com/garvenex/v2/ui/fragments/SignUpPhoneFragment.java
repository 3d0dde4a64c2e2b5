/*
 * Sign-up step that collects a phone number together with its country, shown beside the field as a
 * flag and a plus-prefixed dial code. initPresenter seeds the country from the presenter, and each
 * edit sends the trimmed field text plus the selected country's short code to the presenter.
 * Tapping the area-code row opens AreaCodePickerActivity. Its result returns through
 * onActivityResult, which applies the chosen country, or the default when the id is not
 * recognised, and re-feeds the current text to the field. setCountry updates the dial-code label,
 * flag, formatter and selectedCountry together.
 */
package com.garvenex.v2.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.AreaCodePickerActivity;
import com.garvenex.widget.FormattedPhoneField;

import unnamed.CountryCode;
import unnamed.GarveNexUtils;
import androidx.core.content.ContextCompat;

public class SignUpPhoneFragment extends SignUpFragment {

    // Views
    @BindView(R.id.lay_signup_phone_container)
    public ViewGroup mLayGeneralContainer;
    @BindView(R.id.vw_phone_container)
    public ViewGroup mLayPassContainer;
    @BindView(R.id.img_vw_signup_phone_icon)
    public ViewGroup mVwGroupWifiesteroContainer;
    @BindView(R.id.wf_txt_phone)
    public FormattedPhoneField mFormattedPhoneField;
    @BindView(R.id.img_vw_flag)
    public ImageView mFlagImageView;
    @BindView(R.id.txt_vw_area_code)
    public TextView mAreaCodeTxt;
    @BindView(R.id.txt_vw_phone_title)
    public TextView mTxtVwSubtitle;
    @BindView(R.id.txt_vw_phone_explanation)
    public TextView mTxtVwExplanation;
    @BindView(R.id.txt_vw_signun_phone_app_title)
    public AppCompatTextView mTxtVwTitle;

    // Variables
    public CountryCode selectedCountry;

    // Constructors
    public SignUpPhoneFragment() {
        // empty
    }

    public static SignUpPhoneFragment newInstance(String screenType) {
        SignUpPhoneFragment SignUpPhoneFragment = new SignUpPhoneFragment();

        Bundle args = new Bundle();
        args.putString("sign_up_screen_type", screenType);
        SignUpPhoneFragment.setArguments(args);
        return SignUpPhoneFragment;
    }

    private void applyTextScaling() {
        setTopMarginPercent(mTxtVwSubtitle,.087f);
        setTopMarginPercent(mLayPassContainer,.05f);
        setTopMarginPercent(mTxtVwExplanation,.059f);
    }

    // Overrides
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_phone;
    }

    @Override
    public void onLayoutReady() {
        mLayGeneralContainer.post(
                this::applyTextScaling
        );
    }

    @Override
    public View getGeneralContainer() {
        return mLayGeneralContainer;
    }

    @Override
    public View getTitleView() {
        return mTxtVwTitle;
    }

    @Override
    public View getIconContainer() {
        return mVwGroupWifiesteroContainer;
    }

    @OnClick
    public void openFlagActivity() {
        // The picker opens only when GarveNexUtils.isFragmentReady accepts the fragment.
        if (GarveNexUtils.isFragmentReady(SignUpPhoneFragment.this)) {
            Intent intent = new Intent(getActivity(), AreaCodePickerActivity.class);
            // CLEAR_TOP reuses a picker already in the task and clears whatever sits above it,
            // instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // 148 is the request code that onActivityResult matches on.
            startActivityForResult(intent, 148);
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        mTxtVwNext.setTextColor(ContextCompat.getColor(getContext(), R.color.aquamarine));

        // Add text changed listener
        mFormattedPhoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Reads the field's current text rather than s and trims it, e.g. " 555 1234 "
                    // is sent as "555 1234" together with the country's short code.
                    presenter.setPhone(mFormattedPhoneField.getText().toString().trim(), getSelectedCountry(SignUpPhoneFragment.this).getShortCode());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Assigned here and again inside setCountry when non-null; setCountry also brings the
        // label, flag and formatter in line with it.
        selectedCountry = presenter.getCountry();
        setCountry(selectedCountry);

        // Add done click listener to phone txt (last field)
        mFormattedPhoneField.setOnEditorActionListener(this::onEditorDone);
    }

    // Listeners
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 148 && resultCode == Activity.RESULT_OK) {
            // A missing extra yields -1, which goes through the same fromId lookup as any other
            // id.
            int countryId = data.getIntExtra("COUNTRY_ID_EXTRA", -1);
            CountryCode countryCode;
            CountryCode result = CountryCode.fromId(countryId);

            // An id that fromId does not recognise falls back to CountryCode.getDefault().
            if (result == null) {
                countryCode = CountryCode.getDefault();
            } else {
                countryCode = CountryCode.fromId(countryId);
            }

            setCountry(countryCode);
            // Runs after setCountry, so the existing text reaches the field once the new country's
            // formatter is in place.
            mFormattedPhoneField.scheduleUpdate(mFormattedPhoneField.getText());
        }
    }

    private boolean onEditorDone(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            presenter.done();
        }
        return false;
    }

    // Helpers
    public static CountryCode getSelectedCountry(SignUpPhoneFragment fragment) {
        return fragment.selectedCountry;
    }

    public final void setCountry(CountryCode countryCode) {
        if (countryCode != null) {
            // Example: a dial code of 44 gives the label "+44".
            String countryCodeNumberStr = String.format("+%s", countryCode.getDialCode());
            mAreaCodeTxt.setText(countryCodeNumberStr);
            mFormattedPhoneField.setPhoneCodeFormatter(countryCode.getShortCode());
            // Enabled here, so the field becomes editable once a non-null country is applied.
            mFormattedPhoneField.setEnabled(true);
            mFlagImageView.setImageResource(countryCode.getFlagResId());
            this.selectedCountry = countryCode;
        }
    }
}
