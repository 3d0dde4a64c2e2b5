/*
 * Lets the user pick a gender from two tappable options that behave like a radio pair that can
 * also be cleared. Tapping an option flips its selected state, deselects the other, and sends
 * "male", "female" or null to the shared presenter to match. The subtitle and option-row margins
 * are set after layout from the container height. The next label is recoloured right after the
 * base binds the views in onCreateView.
 */
package com.garvenex.v2.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvenex.android.R;

import androidx.core.content.ContextCompat;

public class SignUpGenderFragment extends SignUpFragment {
    @BindView (R.id.lay_signup_gender_container)
    public ViewGroup mLayGeneralContainer;
    @BindView (R.id.txt_vw_signun_gender_app_title)
    public AppCompatTextView mTxtVwTitle;
    @BindView (R.id.lay_signup_gender_imgvw_container)
    public ViewGroup mVwGroupWifiesteroContainer;
    @BindView(R.id.txt_vw_whats_gender)
    public TextView mTxtVwSubtitle;
    @BindView(R.id.lin_lay_gender_container)
    public ViewGroup mLayGenderContainer;
    @BindView(R.id.lin_lay_male_gender)
    public View mLinLayMaleGender;
    @BindView(R.id.lin_lay_female_gender)
    public View mLinLayFemaleGender;


    public SignUpGenderFragment() {

    }


    public static SignUpGenderFragment newInstance(String screenType) {
        SignUpGenderFragment fragment = new SignUpGenderFragment();

        Bundle args = new Bundle();
        args.putString("sign_up_screen_type", screenType);

        fragment.setArguments(args);

        return fragment;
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

    @Override
    public void onLayoutReady() {
        mLayGeneralContainer.post(this::applyMargins);


    }



    /**
     * Both views sit in the ConstraintLayout container and are scaled by its height. The subtitle
     * gets 8.7% above it and the option row 5.9%.
     */
    private void applyMargins() {
        setTopMarginPercent(mTxtVwSubtitle, 0.087F);
        setTopMarginPercent(mLayGenderContainer, 0.059F);
    }


    /**
     * For example, with nothing selected, tapping male selects it and sets "male". Tapping female
     * then selects female, deselects male and sets "female". Tapping female again deselects it and
     * sets null.
     */
    @OnClick({R.id.lin_lay_male_gender, R.id.lin_lay_female_gender})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.lin_lay_male_gender:

                mLinLayMaleGender.setSelected(!mLinLayMaleGender.isSelected());
                mLinLayFemaleGender.setSelected(false);
                if(mLinLayMaleGender.isSelected()) {
                    presenter.setGender("male");
                } else {
                    presenter.setGender(null);
                }
                break;
            case R.id.lin_lay_female_gender:
                mLinLayFemaleGender.setSelected(!mLinLayFemaleGender.isSelected());
                mLinLayMaleGender.setSelected(false);
                if(mLinLayFemaleGender.isSelected()) {
                    presenter.setGender("female");
                } else {
                    presenter.setGender(null);
                }
                break;
        }
    }


    /**
     * mTxtVwNext is bound only by super.onCreateView, so the colour can be set only after that
     * call returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mTxtVwNext.setTextColor(ContextCompat.getColor(getContext(), R.color.mango));

        return view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_gender;
    }
}
