/*
 * Runs the e-mail verification screen as the view side of a presenter pair. The activity binds its
 * views, builds a VerificationPresenterImpl, hands it the e-mail and NetworkUser from the
 * launching intent, and then forwards lifecycle events and user actions to it. The presenter
 * reports back through the VerificationView callbacks. These switch the UI on the main thread
 * between a code-entry mode and an e-mail edit mode, show snackbars and a loading overlay, and
 * open login or EditProfilePicturesActivity. Typing an e-mail triggers a validity icon after a
 * one-second pause, and the code's length decides whether the single action button resends or
 * submits.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import unnamed.BaseActivity;
import unnamed.NameFormatter;
import unnamed.NetworkUser;
import unnamed.StatusBarHelper;
import unnamed.VerificationPresenter;
import unnamed.VerificationPresenterImpl;
import unnamed.VerificationView;
import unnamed.GarveNexUtils;

public class VerificationActivity extends BaseActivity implements VerificationView {

    @BindView(R.id.txt_vw_title)
    public TextView mTxtVwTitle;
    @BindView(R.id.vw_group_garvenex_container)
    public AppCompatImageView mVwGroupWifiesteroContainer;
    @BindView(R.id.lay_fields_container)
    public ViewGroup mLayFieldsContainer;
    @BindView(R.id.edt_txt_user_email)
    public GarvenexEditText mUserEmailEditTxt;
    @BindView(R.id.lin_lay_email_verification_container)
    public View mLinLayEmailVerifContainer;
    @BindView(R.id.lay_email_container)
    public ViewGroup mLayEmailContainer;
    @BindView(R.id.txt_vw_user_email_label)
    public TextView mUserEmailLabel;
    @BindView(R.id.edt_txt_code)
    public GarvenexEditText mEdTxtEmailCode;
    @BindView(R.id.btn_resend_email_code)
    public AppCompatButton mBtnResendEmailCode;
    @BindView(R.id.btnUpdate)
    public AppCompatButton mBtnUpdate;
    @BindView(R.id.verification_container)
    public View mRootView;
    @BindView(R.id.img_vw_email_valid)
    public AppCompatImageView mImgVwEmailValid;
    @BindView(R.id.txt_in_email_container)
    public TextInputLayout mTxtInEmailContainer;
    @BindView(R.id.vw_email_edit_text_container)
    public ViewGroup mVwEmailEditTextContainer;
    @BindView(R.id.vw_email_label_container)
    public View mVwEmailLabelContainer;
    @BindView(R.id.txt_vw_update_label)
    public TextView mTxtVwUpdateLabel;
    @BindView(R.id.vw_loading)
    public ViewGroup mLoading;
    @BindView(R.id.txt_vw_verification_title)
    public TextView mVerificationTitleTxtVw;

    /**
     * Created in init, which onCreate calls, so it is set before onStart, onStop, onDestroy or any
     * click reaches it.
     */
    public VerificationPresenter presenter;
    /**
     * Starts false, so the action button resends until the code field holds at least five
     * characters. It decides what both that button and the code field's Done key do.
     */
    public boolean emailCodeValid;
    /**
     * Main-thread handler plus the one pending validation task. Keeping only the latest task lets
     * each keystroke cancel the previous one.
     */
    public Handler handler;
    public Runnable pendingRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_verification);
        // Must come before init, because init reads the bound views.
        ButterKnife.bind(this);

        init();
        setUi();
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

    @Override
    public void onDestroy() {
        // Pending validation tasks are removed before the presenter is destroyed, so none runs
        // against a finished activity.
        handler.removeCallbacksAndMessages(null);
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * showEmailEditMode sets the presenter's emailVerified flag to true and
     * showVerificationCodeEntry sets it to false, so here the flag means edit mode is open. Back
     * from edit mode returns to code entry instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (presenter.isEmailVerified()) {
            showVerificationPage();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btnUpdate)
    public void updateEmail() {
        GarveNexUtils.hideKeyboard(this);
        String email = mUserEmailEditTxt.getText().toString().trim();
        presenter.changeEmail(email);
    }

    @OnClick
    public void onViewClicked() {
        presenter.cancelVerification();
    }

    @OnClick(R.id.vw_email_label_container)
    public void showEditMode() {
        runOnUiThread(this::showEmailEditMode);
    }

    @OnClick({R.id.btn_resend_email_code})
    public void onValidationViewClicked(View view) {
        // With four characters in the code field the button resends a code. With five or more it
        // submits the entered code.
        switch (view.getId()) {
            case R.id.btn_resend_email_code:
                if (emailCodeValid) {
                    submitVerificationCode();
                } else {
                    resendVerificationCode();
                }
                break;
        }
    }

    @Override
    public void showStatus(String message, boolean showButton) {
        // Fills both the edit box and the label with the e-mail, then returns to code entry. The
        // "updated" message shows only when showButton is true.
        showEmail(message);
        showVerificationPage();
        if (showButton) {
            showMessage(getString(R.string.lbl_updated));
        }
    }
    @Override
    public void showEmail(String email) {
        // Presenter callbacks may arrive off the main thread. runOnUiThread runs the view change
        // at once when already on it and posts it otherwise.
        runOnUiThread(() -> setEmailText(email));
    }

    public void showMessage(String message) {
        runOnUiThread(() -> showSnackbar(message));
    }

    @Override
    public void displayError(String message) {
        showMessage(message);
    }

    @Override
    public void onEmailConfirmed() {
        // Disables every input after success so the code cannot be sent again. The success message
        // is queued separately.
        runOnUiThread(this::disableEmailFields);
        showMessage(getString(R.string.msg_info_account_verified));
    }

    @Override
    public void openLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void showLoading() {
        runOnUiThread(this::showLoadingView);
    }

    @Override
    public void hideLoading() {
        runOnUiThread(this::hideLoadingView);
    }

    @Override
    public void onRetry() {
        showMessage(getString(R.string.msg_info_email_sent));
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(VerificationActivity.this, EditProfilePicturesActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task before the new activity
        // starts, so back from there does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public final void init() {
        // Called after binding. The watchers are attached first, then the presenter gets the
        // intent's e-mail and profile before onContinue, and the editor-action listeners come
        // last.
        GarveNexUtils.tintChildProgressBars(mLoading, R.color.pink);
        handler = new Handler();
        mUserEmailEditTxt.setFilters(NameFormatter.getInputFilters());
        mUserEmailEditTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the icon on every edit, so a result for older text is never shown while
                // the new text waits for its check.
                mImgVwEmailValid.setImageDrawable(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validate the e-mail only after typing pauses for a second
                if (pendingRunnable != null) {
                    // Example: typing "a", "b", "c" 300 ms apart cancels the first two tasks. Only
                    // the check posted on the last keystroke runs, 1000 ms after it.
                    handler.removeCallbacks(pendingRunnable);
                }
                pendingRunnable = createEmailValidationRunnable(s);
                handler.postDelayed(pendingRunnable, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdTxtEmailCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The null case counts as valid. Length 4 gives false and the resend label, and
                // length 5 or more gives true and the validate label.
                emailCodeValid = (s == null || s.length() >= 5);
                if (!emailCodeValid) {
                    mBtnResendEmailCode.setText(R.string.btn_resend);
                } else {
                    mBtnResendEmailCode.setText(R.string.btn_validate);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        presenter = new VerificationPresenterImpl(this);

        Intent scheme = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // presenter as is.
        String email = scheme.getStringExtra("email");
        presenter.setEmail(email);
        NetworkUser networkUser = getIntent().getParcelableExtra("social_link_key");
        presenter.setProfile(networkUser);
        presenter.onContinue();
        mUserEmailEditTxt.setOnEditorActionListener((v, actionId, event) -> onEmailEditorAction(v, actionId, event));
        mEdTxtEmailCode.setOnEditorActionListener((v, actionId, event) -> onCodeEditorAction(v, actionId, event));
    }

    private boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the action unconsumed, so the default Done handling still runs
        // after the update.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            updateEmail();
        }
        return false;
    }

    private boolean onCodeEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits only when at least five characters are present. A shorter code does nothing
        // here, unlike the button, which would resend.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (emailCodeValid) {
                submitVerificationCode();
            }
        }
        return false;
    }


    public final void setUi() {
        StatusBarHelper.setStatusBarColor(this, R.color.pink);
        setupViewRatios();
    }

    public final void resendVerificationCode() {
        GarveNexUtils.hideKeyboard(this);
        presenter.resendCode();
    }

    public final void submitVerificationCode() {
        GarveNexUtils.hideKeyboard(this);
        presenter.verifyCode(mEdTxtEmailCode.getText().toString().trim());
    }

    public final void setupViewRatios() {
        // Posted to the root view so it runs after layout, when getHeight returns the measured
        // height instead of 0. Each helper receives that height and the fraction for one view.
        mRootView.post(() -> {
            setLargeViewRatio(mTxtVwTitle, 0.11f);
            setLargeViewRatio(mVwGroupWifiesteroContainer, 0.087f);
            setLargeViewRatio(mLayFieldsContainer, 0.087f);
            setContainerRatio(mLinLayEmailVerifContainer, 0.059f);
            setContainerRatio(mLayEmailContainer, 0.059f);
            setButtonRatio(mBtnResendEmailCode, 0.059f);
            setLargeViewRatio(mBtnUpdate, 0.059f);

        });
    }

    public final void setButtonRatio(View view, float ratio) {
        GarveNexUtils.setLinearMarginScaled(mRootView.getHeight(), view, ratio);
    }

    public final void setLargeViewRatio(View view, float ratio) {
        GarveNexUtils.setTopMarginScaled(mRootView.getHeight(), view, ratio);
    }

    public final void setContainerRatio(View containerView, float ratio) {
        GarveNexUtils.setRelativeMarginScaled(mRootView.getHeight(), containerView, ratio);
    }

    private void setEmailText(String email) {
        mUserEmailEditTxt.setText(email);
        mUserEmailLabel.setText(email);
    }

    private void showVerificationCodeEntry() {
        // Code-entry mode hides the e-mail edit box and shows the label, the code container and
        // the action button. showEmailEditMode does the exact reverse and also flips the presenter
        // flag that onBackPressed reads.
        mVwEmailEditTextContainer.setVisibility(View.GONE);
        mBtnResendEmailCode.setVisibility(View.VISIBLE);
        mVwEmailLabelContainer.setVisibility(View.VISIBLE);
        mLinLayEmailVerifContainer.setVisibility(View.VISIBLE);
        presenter.setEmailVerified(false);
        mVerificationTitleTxtVw.setText(R.string.lbl_whats_your_verification_code);
    }

    private void disableEmailFields() {
        mUserEmailEditTxt.setEnabled(false);
        mEdTxtEmailCode.setEnabled(false);
        mVwEmailLabelContainer.setEnabled(false);
        mBtnResendEmailCode.setEnabled(false);
        mTxtVwUpdateLabel.setEnabled(false);
        mUserEmailLabel.setEnabled(false);
    }

    private void showEmailEditMode() {
        mVwEmailLabelContainer.setVisibility(View.GONE);
        mLinLayEmailVerifContainer.setVisibility(View.GONE);
        mBtnResendEmailCode.setVisibility(View.GONE);
        mVwEmailEditTextContainer.setVisibility(View.VISIBLE);
        presenter.setEmailVerified(true);
        mVerificationTitleTxtVw.setText(R.string.lbl_edit_email);
    }

    private void showSnackbar(String text) {
        GarveNexUtils.showSnackbarWithCallback(mRootView, text, null);
    }

    private void updateEmailValidIcon(CharSequence s) {
        // Empty or null text clears the icon. Otherwise GarveNexUtils.isValidEmail picks the
        // checkmark or the error icon.
        if (s != null && s.length() > 0) {
            final Drawable drawable;
            if (GarveNexUtils.isValidEmail(String.valueOf(s))) {
                drawable = ContextCompat.getDrawable(this, R.drawable.text_validated_checkmark);
            } else {
                drawable = ContextCompat.getDrawable(this, R.drawable.error_alert);
            }
            mImgVwEmailValid.setImageDrawable(drawable);
        } else {
            mImgVwEmailValid.setImageDrawable(null);
        }
    }

    public final Runnable createEmailValidationRunnable(CharSequence s) {
        // Wraps the check in a Runnable, so onTextChanged can post it to handler and cancel it if
        // another keystroke comes first.
        return () -> updateEmailValidIcon(s);
    }

    public void showVerificationPage() {
        runOnUiThread(this::showVerificationCodeEntry);
    }

    private void showLoadingView() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        mLoading.setVisibility(View.GONE);
    }
}
