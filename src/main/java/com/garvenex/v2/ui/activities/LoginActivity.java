/*
 * Runs the sign-in screen. Social sign-in buttons show first, and the email/password form appears
 * only after its own button is pressed; garvenexFieldsVisible records this so that back collapses
 * the form before leaving. User actions reach LoginPresenter only after a Wi-Fi check, and the
 * presenter reports back through the WizardView methods, several of which switch to the main
 * thread before touching views. After success, SessionManager's user id decides between home and
 * profile-picture setup. Other callbacks open verification, sign-up or password recovery, passing
 * email or social-network user extras.
 */
package com.garvenex.v2.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import unnamed.AccountDTO;
import unnamed.BaseActivity;
import unnamed.LoginPresenter;
import unnamed.NameFormatter;
import unnamed.NetworkUser;
import unnamed.SessionManager;
import unnamed.StatusBarHelper;
import unnamed.GarveNexUtils;
import unnamed.WizardView;

public class LoginActivity extends BaseActivity implements WizardView {
    @BindView(R.id.root_view)
    public View rootView;
    @BindView(R.id.tv_or_container)
    public ViewGroup mLabelOrContainer;
    @BindView(R.id.vw_group_wifiester_title)
    public ViewGroup mVwGroupWifiesteroContainer;
    @BindView(R.id.layBtnsContainer)
    public ViewGroup mLayBtnsContainer;
    @BindView(R.id.txt_vw_title)
    public AppCompatTextView mTxtVwTitle;
    @BindView(R.id.btn_login_submit)
    public AppCompatButton mBtnLoginSubmit;
    @BindView(R.id.btn_gmail)
    public AppCompatButton btnSignInWithGarvenex;
    @BindView(R.id.btn_google_sign_in)
    public AppCompatButton btnGoogleSignIn;
    @BindView(R.id.ed_txt_mail)
    public GarvenexEditText edTxtEmail;
    @BindView(R.id.ed_txt_password)
    public GarvenexEditText edTxtPassword;
    @BindView(R.id.btn_facebook_sign_in)
    public AppCompatButton mBtnFacebookSignIn;
    @BindView(R.id.loading)
    public ViewGroup loading;
    @BindView(R.id.layGarvenexSignInContainer)
    public ViewGroup mLayGarvenexSignInContainer;
    @BindView(R.id.btn_register)
    public AppCompatButton mBtnRegister;
    @BindView(R.id.password_text_input_layout)
    public TextInputLayout mPasswordTextInputLayout;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;

    public LoginPresenter presenter;

    /**
     * Mirrors whether the email/password container is visible; only showGarvenexSignInFields and
     * hideGarvenexSignInFields change it, and onBackPressed reads it.
     */
    public boolean garvenexFieldsVisible = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // These flags wipe the existing task and make login its only activity, so back cannot
        // return to screens of the ended session.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v3);
        ButterKnife.bind(this);
        // The presenter is created before loadSavedEmail, which asks it for the stored address.
        initPresenter();
        initViews();
        loadSavedEmail();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * onNext enables the form and clearFields disables it; both go through setFormEnabled, which
     * can be called from any thread.
     */
    @Override
    public void onNext() {
        setFormEnabled(true);
    }

    @Override
    public void navigateBack() {
        edTxtEmail.requestFocus();
        edTxtEmail.setError(getString(R.string.msg_error_email));
    }

    public final void scheduleAnimation() {
        // Posted so it runs after layout; before that rootView.getHeight() is 0 and every scaled
        // margin would come out as 0. onStart calls this on every start, so the margins are worked
        // out again each time.
        rootView.post(() -> animateLayout());
    }

    private void animateLayout() {
        // Margins are scaled as ratios of the root view's height
        animateViewTop(mTxtVwTitle, 0.11f);
        animateViewTop(mVwGroupWifiesteroContainer, 0.087f);
        animateViewTop(mLayBtnsContainer, 0.087f);
        animateViewTop(mLayGarvenexSignInContainer, 0.087f);
        animateViewBottom(mLabelOrContainer, 0.059f);
        animateViewBottom(btnSignInWithGarvenex, 0.0314f);
    }

    /**
     * For a root 2000 pixels tall, a ratio of 0.11 gives a 220-pixel top margin.
     */
    public final void animateViewTop(View view, float ratio) {
        GarveNexUtils.setTopMarginScaled(rootView.getHeight(), view, ratio);
    }

    public final void animateViewBottom(View view, float ratio) {
        GarveNexUtils.setLinearMarginScaled(rootView.getHeight(), view, ratio);
    }

    @Override
    public void onLoginSuccess() {
        runOnUiThread(() -> {
            navigateAfterLogin();
        });
    }

    @Override
    public void showProgress() {
        runOnUiThread(() -> {
            showLoadingIndicator();
        });
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showSubtitle(String subtitle) {

    }

    /**
     * Flags the password field. The visibility toggle is switched off while the error shows and
     * comes back on the next keystroke through the TextWatcher set in initViews.
     */
    @Override
    public void showEmpty() {
        edTxtPassword.requestFocus();
        mPasswordTextInputLayout.setPasswordVisibilityToggleEnabled(false);
        edTxtPassword.setError(getString(R.string.msg_error_password));
    }

    @Override
    public void hideProgress() {
        runOnUiThread(() -> {
            hideLoading7();
        });
    }

    /**
     * Unlike the wrapped callbacks, this runs on the calling thread, so it must be called on the
     * main thread.
     */
    @Override
    public void showProfile(AccountDTO account, NetworkUser networkUser) {
        Intent intent = new Intent(LoginActivity.this, VerificationActivity.class);
        final String email = edTxtEmail.getText().toString().trim();
        // The trimmed typed email is the fallback. The account's email replaces it only when the
        // email object exists and its string is non-null and non-empty; an empty account email
        // keeps the typed one.
        String accountEmail = email;
        if(account.getEmailDTO() != null){
            if(account.getEmailDTO().getEmail() != null && !account.getEmailDTO().getEmail().isEmpty()){
                accountEmail = account.getEmailDTO().getEmail();
            }
        }
        intent.putExtra("email", accountEmail);
        // The social-network user goes under social_link_key, the same key
        // openSignUpWithSocialLink uses.
        intent.putExtra("social_link_key", networkUser);
        startActivity(intent);
        // finish removes login from the back stack, so back from verification does not come here.
        finish();
    }

    /**
     * Unlike showProfile, login is not finished and stays beneath sign-up.
     */
    @Override
    public void showCategory(NetworkUser networkUser) {
        runOnUiThread(() -> {
            openSignUpWithSocialLink(networkUser);
        });
    }

    @Override
    public void onError(String error) {
        runOnUiThread(() -> {
            showError(error);
        });
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgotPassword() {
        presenter.onForgotPasswordClicked();
    }

    @Override
    public void clearFields() {
        setFormEnabled(false);
    }

    /**
     * Opens password recovery with the trimmed email under the key Email, capitalised, unlike the
     * lower-case key used for verification.
     */
    @Override
    public void showDone() {
        final String email = edTxtEmail.getText().toString().trim();
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Email", email);
        startActivity(intent);
    }

    @OnClick(R.id.tv_new_user)
    public void newUser() {
        Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Login is finished, so back from sign-up does not return here.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the presenter is given this activity in the social sign-in
        // calls below.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first back collapses the email form and restores the social buttons; back leaves the
        // screen only when the form is already hidden.
        if(garvenexFieldsVisible){
            hideGarvenexSignInFields();
            showSocialButtons();
        } else{
            super.onBackPressed();
        }
    }

    public final void initViews() {
        // Both the email and password fields get NameFormatter's input rules, and the loading
        // overlay's spinners are tinted to match the status bar.
        NameFormatter.applyInputFormatting(edTxtEmail);
        edTxtPassword.setFilters(NameFormatter.getInputFilters());
        GarveNexUtils.tintChildProgressBars(loading, R.color.tangerine);
        edTxtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPasswordTextInputLayout.setPasswordVisibilityToggleEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Lets the keyboard's Done key submit the same way as the login button.
        edTxtPassword.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        StatusBarHelper.setStatusBarColor(this, R.color.tangerine);
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId){
            case EditorInfo.IME_ACTION_DONE:
                signIn();
                break;
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after signIn; other actions do nothing here.
        return false;
    }

    private void openSignUpWithSocialLink(NetworkUser networkUser) {
        Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("social_link_key", networkUser);
        startActivity(intent);
    }

    private void navigateAfterLogin() {
        final String userId = SessionManager.getInstance().getUserId();
        // Only an id equal to the string -1 leads to profile-picture setup. Any other value, null
        // included, goes home, because the constant is the receiver of equals.
        if(!"-1".equals(userId)){
            navigateToHome();
        } else{
            navigateToProfilePictures();
        }
    }

    public final void navigateToHome() {
        HomeActivity.restartHome(this);
    }

    public final void navigateToProfilePictures() {
        final Intent intent = new Intent(this, EditProfilePicturesActivity.class);
        // Clears the task the same way as start, so the picture screen becomes the only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("empty_profile_picture_key", true);
        startActivity(intent);
    }

    private void showOfflineError() {
        GarveNexUtils.showSnackbarWithCallback(rootView, getString(R.string.msg_error_offline), null);
    }

    private void showError(final String message) {
        GarveNexUtils.showSnackbarWithCallback(rootView, message, null);
    }

    @OnClick(R.id.btn_login_submit)
    public void signIn() {
        // When offline, only the snackbar appears. When online, the keyboard is hidden first, the
        // email is trimmed, and the password is sent exactly as typed, spaces included.
        if(GarveNexUtils.isOnWifi()){
            GarveNexUtils.hideKeyboard(this);
            final String email = edTxtEmail.getText().toString().trim();
            final String password = edTxtPassword.getText().toString();
            presenter.signIn(email, password);
        } else{
            notifyOffline();
        }

    }

    @OnClick({R.id.btn_facebook_sign_in, R.id.btn_google_sign_in, R.id.btn_linkedin_sign_in})
    public void onClick(View view) {
        // The three social buttons share this handler by view id, and each branch repeats the
        // Wi-Fi check before calling the presenter.
        switch (view.getId()) {
            case R.id.btn_facebook_sign_in:
                onFacebookClicked();
                break;
            case R.id.btn_google_sign_in:
                onGoogleClicked();
                break;
            case R.id.btn_linkedin_sign_in:
                onLinkedInClicked();
                break;
        }
    }

    public final void onFacebookClicked() {
        if(GarveNexUtils.isOnWifi()){
            presenter.signInWithFacebook(this);
        } else{
            notifyOffline();
        }
    }

    public final void notifyOffline() {
        // Wrapped so it can be called from any thread.
        runOnUiThread(() -> {
            showOfflineError();
        });
    }

    public final void onGoogleClicked() {
        if(GarveNexUtils.isOnWifi()){
            presenter.signInWithGoogle(this);
        } else{
            notifyOffline();
        }
    }

    public final void onLinkedInClicked() {
        if(GarveNexUtils.isOnWifi()){
            presenter.signInWithLinkedIn(this);
        } else{
            notifyOffline();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        scheduleAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    public final void setFormEnabled(boolean enabled) {
        runOnUiThread(() -> {
            setControlsEnabled(enabled);
        });
    }

    private void setControlsEnabled(boolean enabled) {
        mBtnLoginSubmit.setEnabled(enabled);
        mBtnFacebookSignIn.setEnabled(enabled);
        btnGoogleSignIn.setEnabled(enabled);
        // The Garvenex button is made unclickable rather than disabled, so it keeps its normal
        // look while taps do nothing.
        btnSignInWithGarvenex.setClickable(enabled);
    }

    @OnClick(R.id.btn_gmail)
    public void showGarvenexLoginFields() {
        showGarvenexSignInFields();
        hideSocialButtons();
        // Posted so focus is requested after the newly visible container has been laid out.
        btnSignInWithGarvenex.post(() -> {
            focusEmptyField();
        });
    }

    private void focusEmptyField() {
        // When the saved email was already filled in, focus goes straight to the password.
        if(edTxtEmail.getText().toString().isEmpty()){
            edTxtEmail.requestFocus();
        } else{
            edTxtPassword.requestFocus();
        }
    }

    public final void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    private void hideLoading7() {
        loading.setVisibility(View.GONE);
    }

    private void showLoadingIndicator() {
        loading.setVisibility(View.VISIBLE);
    }

    public final void loadSavedEmail() {
        edTxtEmail.setText(presenter.getSavedEmail(this));
    }

    public final void showGarvenexSignInFields() {
        // The keyboard is hidden on each toggle, and the flag set here lets onBackPressed collapse
        // the form before leaving.
        GarveNexUtils.hideKeyboard(this);
        mLayGarvenexSignInContainer.setVisibility(View.VISIBLE);
        garvenexFieldsVisible = true;
    }

    public final void hideGarvenexSignInFields() {
        GarveNexUtils.hideKeyboard(this);
        mLayGarvenexSignInContainer.setVisibility(View.GONE);
        garvenexFieldsVisible = false;
    }

    public final void showSocialButtons() {
        mLayBtnsContainer.setVisibility(View.VISIBLE);
    }

    public final void hideSocialButtons() {
        mLayBtnsContainer.setVisibility(View.GONE);
    }
}
