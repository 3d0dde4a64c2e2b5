/*
 * Runs a multi-step sign-up flow as a view pager whose pages come from a presenter, with this
 * activity acting as the presenter's view. onCreate binds the views and then calls initialize,
 * which builds the presenter before the adapter because the adapter's pages are read from
 * presenter.getSteps(). Next and Back taps pass the current page index, the page count and the
 * current step to the presenter. The presenter answers through setStep, setButtonText, the loading
 * callbacks and showMessage, each of which is posted to the UI thread. Scrolling recolours the
 * status bar, the Next text and the back arrow to match the step's screen type, and a created
 * account shows a snackbar whose dismissal opens the next screen.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.TaskStackBuilder;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

import unnamed.BaseActivity2;
import unnamed.DrawableHelper;
import unnamed.NetworkUser;
import unnamed.NewUserSignUpPresenter;
import unnamed.ReturningUserSignUpPresenter;
import unnamed.SignUpPagerAdapter;
import unnamed.SignUpPresenter;
import unnamed.SignUpView;
import unnamed.StatusBarHelper;
import unnamed.GarveNexUtils;

public class SignUpActivity extends BaseActivity2 implements SignUpView {

    /**
     * Chosen by text direction in setupPresenter; it also receives the start, stop and destroy
     * lifecycle calls.
     */
    public SignUpPresenter presenter;
    /**
     * Holds the steps in pager order; its count is used both as the offscreen limit and to find
     * the last index.
     */
    public SignUpPagerAdapter adapter;

    @BindView(R.id.vw_pg_signup) public GarvenexViewPager mVwPgSignup;
    @BindView(R.id.rel_lay_footer_sign_up) public RelativeLayout mRelLayFooterSignUp;
    @BindView(R.id.vw_root_sign_up) public View mRootView;
    @BindView(R.id.txt_vw_sign_up_next) public TextView mNextButton;
    @BindView(R.id.btn_signup_back_arrow) public AppCompatImageButton mPrevButton;
    @BindView(R.id.rel_lay_loading_container) public RelativeLayout mLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        initialize();
    }

    /**
     * Order matters here: setupAdapter reads presenter.getSteps(), so the presenter must exist
     * first, and setupSteps must attach the adapter to the pager before the listener starts
     * reading steps by position.
     */
    public final void initialize() {
        tintLoadingIndicator();
        setupPresenter();
        setupAdapter();
        setupSteps();
        setupViewPager();
    }

    private void setupAdapter() {
        adapter = new SignUpPagerAdapter(getSupportFragmentManager());
        adapter.addFragments(presenter.getSteps());
    }

    private void tintLoadingIndicator() {
        GarveNexUtils.tintChildProgressBars(mLoading, R.color.orange);
    }

    private void setupPresenter() {

        // The presenter class depends only on whether the current locale is right-to-left.
        if(GarveNexUtils.isRtlLocale()) {
            presenter = new ReturningUserSignUpPresenter(this);
        } else {
            presenter = new NewUserSignUpPresenter(this);
        }

        // The user from the "social_link_key" extra is handed over before presenter.initialize
        // runs. getParcelableExtra returns null when the extra is absent.
        presenter.setNetworkUser(getIntent().<NetworkUser>getParcelableExtra("social_link_key"));
        presenter.initialize();
    }

    private void setupSteps() {

        GarvenexViewPager viewPager = mVwPgSignup;

        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every step's page retained by the pager rather
        // than destroyed when it goes off screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Right-to-left layouts start on the last index, so with 6 steps the pager opens at index
        // 5 rather than 0.
        viewPager.setCurrentItem(GarveNexUtils.isRtlLocale()
                ? adapter.getCount() - 1
                : 0
        );
    }

    private void setupViewPager() {
        mVwPgSignup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the index of the leftmost visible page on every scroll frame,
                // so colours change while dragging instead of waiting for onPageSelected.
                SignUpActivity.this.onPageScrolled(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Called when the scroll state changes
            }
        });
    }

    public final void onPageScrolled(int newPos) {
        String stepName = adapter.getStepAt(newPos).getScreenType();
        updateStatusBarColor(stepName);
    }

    private void updateStatusBarColor(String stepName) {

        // A null screen type leaves the current colours unchanged, and so does any type that
        // matches no case below.
        if(stepName == null) {
            return;
        }

        switch(stepName) {
            // Each case sets the status bar, the Next text and progress tint, and a matching
            // back-arrow drawable together, so all three stay the same colour. The name and
            // referred-by steps share tangerine.
            case "NAME_STEP":
            case "REFERRED_BY_STEP":
                setStatusBarColor(R.color.tangerine);
                setCustomColorToHeader(R.color.tangerine);
                setNavigationIconColored(R.drawable.back_arrow_tangerine);
                break;
            case "GENDER_STEP":
                setStatusBarColor(R.color.mango);
                setCustomColorToHeader(R.color.mango);
                setNavigationIconColored(R.drawable.back_arrow_mango);
                break;
            case "AGE_STEP":
                setStatusBarColor(R.color.orange);
                setCustomColorToHeader(R.color.orange);
                setNavigationIconColored(R.drawable.resto_previous_arrow);
                break;
            case "EMAIL_STEP":
                setStatusBarColor(R.color.contacts_color);
                setCustomColorToHeader(R.color.contacts_color);
                setNavigationIconColored(R.drawable.resto_previous_arrow_green);
                break;
            case "PASSWORD_STEP":
                setStatusBarColor(R.color.azure);
                setCustomColorToHeader(R.color.azure);
                setNavigationIconColored(R.drawable.resto_previous_arrow_blue);
                break;
            case "PHONE_STEP":
                setStatusBarColor(R.color.aquamarine);
                setCustomColorToHeader(R.color.aquamarine);
                setNavigationIconColored(R.drawable.back_arrow_aquamarine);
                break;
        }
    }

    public final void gotoLoginPage() {
        LoginActivity.start(this);
    }

    public final void setCustomColorToHeader(int colorResId) {
        // The colour resource is resolved for the text, while the same resource id also tints the
        // loader's progress bars, so the loader matches the current step.
        mNextButton.setTextColor(getResources().getColor(colorResId));
        GarveNexUtils.tintChildProgressBars(mLoading, colorResId);
    }

    public final void setStatusBarColor(int colorSrcId) {
        StatusBarHelper.setStatusBarColor(this, colorSrcId);
    }

    public final void setNavigationIconColored(int iconResId) {
        mPrevButton.setImageDrawable(DrawableHelper.getDrawable(getApplicationContext(), iconResId));
    }

    @Override
    public void showAccountCreatedForProfile() {
        // Presenter callbacks may arrive off the main thread; runOnUiThread runs the view work on
        // the UI thread, immediately if already on it.
        runOnUiThread(this::showProfileCreatedMessage);
    }

    private void showProfileCreatedMessage() {
        GarveNexUtils.showSnackbarWithCallback(mRootView, getString(R.string.msg_info_account_created), new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {

                super.onDismissed(snackbar, event);
                // The next screen opens only after the snackbar is dismissed, whatever the
                // dismissal event is.
                SignUpActivity.this.openEditProfilePictures();
            }
        });
    }

    public final void openEditProfilePictures() {
        Intent intent = new Intent(SignUpActivity.this, EditProfilePicturesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("new_user", true);
        // A task stack with a single intent starts the profile pictures screen; this activity is
        // not finished here.
        TaskStackBuilder
                .create(SignUpActivity.this)
                .addNextIntent(intent)
                .startActivities();
    }

    @Override
    public void showAccountCreatedForVerify() {
        runOnUiThread(this::showVerifyCreatedMessage);
    }

    private void showVerifyCreatedMessage() {
        GarveNexUtils.showSnackbarWithCallback(mRootView, getString(R.string.msg_info_account_created), new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {

                super.onDismissed(snackbar, event);
                SignUpActivity.this.openVerification();
            }
        });
    }

    public final void openVerification() {
        Intent intent = new Intent(this, VerificationActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The email and social link come from the presenter's state at the moment the account is
        // created.
        intent.putExtra("email", presenter.getEmail());
        intent.putExtra("social_link_key", presenter.getSocialLink());

        startActivity(intent);
        // Finishing removes sign-up from the back stack, so Back from verification does not return
        // to it.
        finish();
    }

    @Override
    public void hideKeyboard() {
        GarveNexUtils.hideKeyboard(this);
    }

    @Override
    public void setButtonText(int nextBtnText) {
        runOnUiThread(() -> setNextButtonText(nextBtnText));
    }

    private void setNextButtonText(int nextBtnText) {
        mNextButton.setText(nextBtnText);
    }

    @Override
    public void setStep(int itemPosition) {
        runOnUiThread(() -> scrollToPage(itemPosition));
    }

    private void scrollToPage(int itemPosition) {
        // The keyboard is hidden before every page change the presenter requests, and the scroll
        // is animated.
        hideKeyboard();
        mVwPgSignup.setCurrentItem(itemPosition, true);
    }

    @Override
    public void showLoadingAsync() {
        runOnUiThread(this::showLoading);
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingAsync() {
        runOnUiThread(this::hideLoading);
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onNextStepRequested() {
        // Goes through the same path as a Next tap, so the presenter receives the same index,
        // count and step arguments.
        onNextStep();
    }

    @Override
    public void showMessage(String message) {
        runOnUiThread(() -> showMessageSnackbar(message));
    }

    private void showMessageSnackbar(String message) {
        GarveNexUtils.showSnackbarWithCallback(mRootView, message, null);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the step currently on screen receives the result; the other steps never see it.
        adapter
                .getStepAt(mVwPgSignup.getCurrentItem())
                .onActivityResult(requestCode, resultCode, data);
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
    public void onLoginClicked() {
        gotoLoginPage();
    }

    @OnClick(R.id.txt_vw_sign_up_next)
    public void onNextStep() {
        // The activity does not move the pager itself; any move comes back from the presenter
        // through setStep.
        presenter.onNextStep(
                mVwPgSignup.getCurrentItem(),
                adapter.getCount(),
                adapter.getStepAt(mVwPgSignup.getCurrentItem())
        );
    }

    @OnClick(R.id.btn_signup_back_arrow) public void onBackStep() {
        // The keyboard is hidden here before the presenter is asked, and again in scrollToPage if
        // the presenter answers with setStep.
        hideKeyboard();
        presenter.onBackStep(
                mVwPgSignup.getCurrentItem(),
                adapter.getCount(),
                adapter.getStepAt(mVwPgSignup.getCurrentItem())
        );
    }

    @Override
    public void onBackPressed() {

        // On the first step Back goes to login instead of leaving the flow; on any other step it
        // steps back. In right-to-left locales page 0 is the last step.
        if(mVwPgSignup.getCurrentItem() == (GarveNexUtils.isRtlLocale() ? adapter.getCount() - 1 : 0)) {
            gotoLoginPage();
        } else {
            onBackStep();
        }
    }
}
