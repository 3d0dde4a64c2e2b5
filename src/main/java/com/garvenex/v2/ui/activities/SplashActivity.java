/*
 * Shows the system splash screen, keeps it up while the presenter decides where the user goes,
 * then opens one of four screens. onCreate binds the views, creates the presenter and hands it the
 * launch intent. The presenter answers through the UiCallbacks methods, and each of these switches
 * to the UI thread before acting. onLoadStarted drops the splash and fades in an updating label,
 * while the other callbacks start home, login, verification or profile-picture editing.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.splashscreen.SplashScreen;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.BaseActivity2;
import unnamed.SplashPresenter;
import unnamed.SplashPresenterImpl;
import unnamed.UiCallbacks;

public class SplashActivity extends BaseActivity2 implements UiCallbacks {

    public SplashPresenter presenter;

    @BindView(R.id.lay_updating_container)
    public ViewGroup mLayUpdatingContainer;
    @BindView(R.id.txt_vw_updating_data)
    public TextView mTxtVwUpdatingData;

    /**
     * Read by the splash keep-on-screen condition: true holds the splash, and only onLoadStarted
     * sets it to false.
     */
    private boolean mKeepSplash = true;

    private void openHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity; extras are copied when they
        // exist and the data is always copied.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                homeIntent.putExtras(getIntent().getExtras());
            }
            homeIntent.setData(getIntent().getData());
        }
        startActivity(homeIntent);
        finish();
    }

    private void openLogin() {
        LoginActivity.start(this);
    }

    /**
     * setFlags replaces any flags already on the intent with CLEAR_TOP alone, and true is stored
     * under empty_profile_picture_key.
     */
    private void openEditProfilePictures() {

        Intent editProfilePicturesIntent = new Intent(this, EditProfilePicturesActivity.class);
        editProfilePicturesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        editProfilePicturesIntent.putExtra("empty_profile_picture_key", true);
        startActivity(editProfilePicturesIntent);
        finish();
    }

    /**
     * The string handed to showError is forwarded under the email extra.
     */
    private void openVerification(String email) {
        Intent intent = new Intent(this, VerificationActivity.class);
        intent.putExtra("email", email);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showUpdatingAnimation() {
        mLayUpdatingContainer.setVisibility(View.VISIBLE);
        Animation fade_in = AnimationUtils.loadAnimation(this, R.anim.fade_animation);
        mTxtVwUpdatingData.startAnimation(fade_in);
    }

    /**
     * Must run before handleIntent in onCreate, because that call goes through the presenter
     * created here.
     */
    public void initPresenter() {
        presenter = new SplashPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void onLoadStarted() {
        // Presenter callbacks may arrive on any thread. runOnUiThread posts the work to the main
        // thread, or runs it at once when already there, so view and flag changes always happen on
        // the main thread.
        runOnUiThread(() -> {
            mKeepSplash = false;
            showUpdatingAnimation();
        });
    }

    @Override
    public void showError(String email) {
        runOnUiThread(() -> openVerification(email));
    }

    @Override
    public void onCancel() {
        runOnUiThread(() -> openHome());
    }

    @Override
    public void onRetry() {
        runOnUiThread(() -> openLogin());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // installSplashScreen is called before super.onCreate so that the splash is in place
        // before the activity builds its content.
        SplashScreen screenController = SplashScreen.installSplashScreen(this);

        super.onCreate(savedInstanceState);
        // The splash stays up until a load is reported as started or this activity finishes.
        screenController.setKeepOnScreenCondition(() -> mKeepSplash);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        initPresenter();

        // The launch intent drives the presenter's decision, and the result comes back through the
        // callbacks in this class.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, while the activity is still fully alive.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        runOnUiThread(() -> openEditProfilePictures());
    }

}
