/*
 * Lets the user choose who may follow them, "anyone" or "no_one", with two radio buttons. The
 * presenter is created in onCreate, told onStart on every start and released in onDestroy. It
 * shows the stored choice by calling selectAnyone or selectNoOne. A click sends the chosen value
 * to the presenter, and a successful update shows a snackbar that closes the screen once
 * dismissed.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.FollowPolicyPresenter;
import unnamed.FollowPolicyView;
import unnamed.PrivacyPresenterContract;

public class PrivacyFollowActivity extends BaseActivity implements FollowPolicyView {

    @BindView(R.id.toolbar_chat_privacy_settings)
    public Toolbar toolbarChatPrivacySettings;

    @BindView(R.id.radio_btn_anyone_option_check)
    public RadioButton mRadioBtnAnyoneOptionCheck;

    @BindView(R.id.radio_btn_no_one_check)
    public RadioButton mRadioBtnNoOneCheck;

    @BindView(R.id.chat_settings_options)
    public RadioGroup chatSettingsOptions;

    @BindView(R.id.follow_privacy_settings_loading)
    public View mLoading;

    @BindView(R.id.like_privacy_settings_root_view)
    public View rootView;

    public PrivacyPresenterContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_follow);
        ButterKnife.bind(this);
        setupToolbar();
        // The presenter is created here; onStart loads the policy on every activity start.
        setupPresenter();

    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    public final void setupToolbar() {
        setSupportActionBar(toolbarChatPrivacySettings);
        getSupportActionBar().setTitle(R.string.btn_follow_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void setupPresenter() {
        presenter = new FollowPolicyPresenter(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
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
    public void onUpdateError(String error) {
        // This is called directly, not posted with runOnUiThread, so the presenter must call it on
        // the main thread; the same applies to onPolicyUpdated.
        showSnackbar(rootView, error, null);
    }

    @Override
    public void onPolicyUpdated() {
        // finish waits for the dismissal callback, so the confirmation stays on screen until it
        // times out or is swiped away.
        showSnackbar(rootView, getString(R.string.msg_info_privacy_updated), new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                finish();
            }
        });
    }


    @OnClick({R.id.radio_btn_anyone_option_check, R.id.radio_btn_no_one_check})
    public void onViewClicked(View view) {
        // Every click sends a policy, even when the tapped button was already checked.
        switch (view.getId()) {
            case R.id.radio_btn_anyone_option_check:
                presenter.setFollowPolicy("anyone");
                break;
            case R.id.radio_btn_no_one_check:
                presenter.setFollowPolicy("no_one");
                break;
        }
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void selectAnyone() {
        // Checking a button from code does not fire its click listener, so showing the loaded
        // policy sends nothing back to the presenter.
        mRadioBtnAnyoneOptionCheck.setChecked(true);
    }

    @Override
    public void selectNoOne() {
        mRadioBtnNoOneCheck.setChecked(true);
    }
}
