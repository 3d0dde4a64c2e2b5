/*
 * Lets the user set a chat visibility value, "anyone" or "staffnfriend", with two radio buttons.
 * The presenter is created and started in onCreate, told onStart on every start and released in
 * onDestroy. It reports back through callbacks that show the loaded setting, enable or disable the
 * buttons, toggle the loading view and show snackbars. Connection changes reported by the base
 * class show or hide a no-internet view.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.PrivacySettings2;
import unnamed.PrivacySettingsChatPresenter;
import unnamed.PrivacySettingsChatPresenterContract;
import unnamed.PrivacySettingsChatView;
import unnamed.GarveNexUtils;

public class PrivacySettingsChatActivity extends BaseActivity implements PrivacySettingsChatView {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.anyone_option_check)
    public RadioButton anyoneOptionCheck;
    @BindView(R.id.no_one_check)
    public RadioButton staffAndFriendsCheck;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.root_layout)
    public RelativeLayout rootView;
    @BindView(R.id.vw_no_split_internet_connection)
    public View mViewNoInternetConnection;

    public PrivacySettingsChatPresenterContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings_chat);
        ButterKnife.bind(this);

        // initialize creates the presenter, which onStart relies on, so it has to run in onCreate.
        initialize();
        setupToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.anyone_option_check, R.id.no_one_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.anyone_option_check:
                // This string matches the case that showChatVisibility maps back to this button.
                presenter.setDeviceToken("anyone");
                break;
            case R.id.no_one_check:
                // The button bound as staffAndFriendsCheck sends "staffnfriend", the same string
                // showChatVisibility checks when selecting it.
                presenter.setDeviceToken("staffnfriend");
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returns true directly, so the base up-navigation handling does not run.
        return true;
    }

    public final void initialize() {
        setupPresenter();
        // Tints the progress bars inside the loading view once, at setup.
        GarveNexUtils.tintProgressBarsIn(loading);
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void setupPresenter() {
        presenter = new PrivacySettingsChatPresenter(this);
        // start is separate from the onStart lifecycle call and runs once for each activity that
        // is created.
        presenter.start();
    }

    @Override
    public void onPrivacySettingsLoaded(PrivacySettings2 chatPrivacySettings) {
        showVisibilitySetting(chatPrivacySettings);
    }

    @Override
    public void onError(String error) {
        // These snackbar callbacks run on the caller's thread, unlike the loading, option and
        // visibility callbacks, so the presenter must call them on the main thread.
        showSnackbar(rootView, error, null);
    }

    @Override
    public void enableOptions() {
        updateOptionsEnabled(true);
    }

    @Override
    public void disableOptions() {
        updateOptionsEnabled(false);
    }

    @Override
    public void onLoadingStarted() {
        runOnUiThread(this::showLoading);
    }

    @Override
    public void onLoadingFinished() {
        runOnUiThread(this::hideLoading);
    }

    @Override
    public void onSettingsSaved() {
        showSnackbar(rootView, getString(R.string.btn_done), null);
    }

    public final void showVisibilitySetting(PrivacySettings2 chatPrivacySettings) {
        // Posted because the radio buttons may only be changed on the main thread.
        runOnUiThread(() -> showChatVisibility(chatPrivacySettings));
    }

    public final void updateOptionsEnabled(boolean b) {
        runOnUiThread(() -> setOptionsEnabled(b));
    }

    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }


    private void showChatVisibility(PrivacySettings2 chatPrivacySettings) {
        // A value other than these two leaves both buttons unchanged.
        switch (chatPrivacySettings.getChatVisibility()) {
            case "anyone":
                anyoneOptionCheck.setChecked(true);
                break;
            case "staffnfriend":
                staffAndFriendsCheck.setChecked(true);
                break;
        }
    }

    private void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    private void setOptionsEnabled(boolean enabled) {
        anyoneOptionCheck.setEnabled(enabled);
        staffAndFriendsCheck.setEnabled(enabled);
    }

    @Override
    public void onConnectionLost() {
        // super runs first, and the view change is then posted to the main thread, whichever
        // thread reported the connection change.
        super.onConnectionLost();
        runOnUiThread(this::showNoInternetView);
    }

    @Override
    public void onConnectionAvailable() {
        super.onConnectionAvailable();
        runOnUiThread(this::hideNoInternetView);
    }

    private void hideNoInternetView() {
        // Skips the change if the binding has not set this view or has already cleared it.
        if (mViewNoInternetConnection != null) {
            mViewNoInternetConnection.setVisibility(View.GONE);
        }
    }

    private void showNoInternetView() {
        if (mViewNoInternetConnection != null) {
            mViewNoInternetConnection.setVisibility(View.VISIBLE);
        }
    }
}
