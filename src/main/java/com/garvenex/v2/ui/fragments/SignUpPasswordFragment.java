/*
 * Sign-up step for choosing a password. It pairs the shared sign-up presenter with a second
 * presenter built around this fragment as its PasswordView. Each edit first hides the validation
 * image, then checks the text against the eight-character minimum and forwards it to the shared
 * presenter only when it passes. showValidation is the PasswordView callback that makes the image
 * visible again. The Next keyboard action calls presenter.done, and the margin tweaks run on a
 * task posted to the container.
 */
package com.garvenex.v2.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import unnamed.PasswordPresenter;
import unnamed.PasswordValidator;
import unnamed.PasswordView;
import androidx.core.content.ContextCompat;

public class SignUpPasswordFragment extends SignUpFragment implements PasswordView {

    // Views
    @BindView(R.id.lay_signup_password_container)
    public ViewGroup mLayGeneralContainer;
    @BindView(R.id.lay_signup_pass_container)
    public ViewGroup mLaySignUpPassContainer;
    @BindView(R.id.img_vw_signup_password_icon)
    public ViewGroup mVwGroupWifiesteroContainer;
    @BindView(R.id.wf_txt_password)
    public GarvenexEditText mPasswordTxt;
    @BindView(R.id.img_vw_password_validation)
    public AppCompatImageView mImgVwPassValidation;
    @BindView(R.id.txt_vw_signun_password_app_title)
    public AppCompatTextView mTxtVwTitle;
    @BindView(R.id.txt_vw_signu_pass_subtitle)
    public TextView mTxtVwSubtitle;
    @BindView(R.id.txt_vw_password_explanation)
    public TextView mTxtVwExplanation;

    // Vars
    public PasswordValidator presenter2;

    // Constructors
    public SignUpPasswordFragment() {
        // empty
    }

    public static SignUpPasswordFragment newInstance(String screenType) {
        SignUpPasswordFragment passwordFragment = new SignUpPasswordFragment();

        Bundle args = new Bundle();
        args.putString("sign_up_screen_type", screenType);
        passwordFragment.setArguments(args);
        return passwordFragment;
    }

    /**
     * Static entry point used by the text watcher; the length rule itself lives in isLongEnough.
     */
    public static boolean isPasswordValid(SignUpPasswordFragment fragment, CharSequence str) {
        return fragment.isLongEnough(str);
    }

    // Overrides
    @Override
    public void showValidation() {
        mImgVwPassValidation.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_password;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created and started before super.onCreate, so it already exists when the base class's
        // own creation runs.
        presenter2 = new PasswordPresenter(this);
        presenter2.start();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Azure marks the password step's Next button.
        mTxtVwNext.setTextColor(ContextCompat.getColor(getContext(), R.color.azure));

        // Add text changed listener
        mPasswordTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is too short, so the presenter is given "" for it.
                if (s != null) {

                    // check password validation
                    boolean isValid = isPasswordValid(SignUpPasswordFragment.this, s);
                    if (isValid) {
                        mImgVwPassValidation.setVisibility(View.INVISIBLE);
                    }
                    // Example: "abcd123" has 7 characters, so "" is sent; "abcd1234" has 8, so the
                    // text itself is sent.
                    presenter.setPassword(isValid ? s.toString() : "");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so a shown validation image disappears as soon as the
                // user types.
                mImgVwPassValidation.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Add done click listener to password txt (last field)
        mPasswordTxt.setOnEditorActionListener(this::onEditorDone);
    }

    // Helpers
    private boolean onEditorDone(TextView v, int actionId, KeyEvent event) {
        // Only the Next action finishes the step. Returning false lets the editor's default
        // handling for the action still run.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            presenter.done();
        }
        return false;
    }

    public final boolean isLongEnough(CharSequence str) {
        // Counts chars, so a character stored as a surrogate pair counts as two toward the minimum
        // of eight.
        return str.length() >= 8;
    }

    private void applyTextScaling() {
        // Margins are fractions: 8.7 percent for the subtitle and 5.9 percent each for the field
        // row and the explanation.
        setTopMarginPercent(mTxtVwSubtitle,.087f);
        setTopMarginPercent(mLaySignUpPassContainer,.059f);
        setTopMarginPercent(mTxtVwExplanation,.059f);
    }
}
