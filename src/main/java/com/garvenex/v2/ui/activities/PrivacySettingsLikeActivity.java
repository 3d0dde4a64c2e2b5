/*
 * Lets the user choose who may like their profile, with four radio buttons. ButterKnife.bind fills
 * the view fields in onCreate, after which showVisibility checks the stored choice. onViewClicked
 * maps the clicked id to one of four PrivacySettings2 constants. saveVisibility writes that
 * constant into the settings object, remembering the old value, and sends the object with
 * PrivacySettingsUpdateUseCase. On error it restores the old value in the model and then in the
 * radio buttons, each via showVisibility.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.ItemDetails;
import unnamed.PrivacySettings2;
import unnamed.PrivacySettingsUpdateUseCase;
import unnamed.SessionManager;

/**
 * Screen for who may like the user: anyone, men only, women only or no one
 * (PrivacySettings2.likeProfileVisibility). A click saves the choice; a refused save shows the
 * stored choice again.
 */
public class PrivacySettingsLikeActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; they must be bound before showVisibility runs.
     */
    public Toolbar mToolbarChatPrivacySettings;
    public RadioButton mRadioBtnAnyoneOptionCheck;
    public RadioButton mRadioBtnMenOnlyCheck;
    public RadioButton mRadioBtnWomenOnlyCheck;
    public RadioButton mRadioBtnNoOneCheck;
    public RelativeLayout mRootView;
    public View mLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings_like);
        // Must follow setContentView so the views it binds already exist.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbarChatPrivacySettings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        showVisibility(getPrivacySettings().getLikeProfileVisibility());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Any id not matched below, including the anyone button's, saves ANYONE.
     */
    public void onViewClicked(View view) {
        String visibility;
        int id = view.getId();
        if (id == R.id.radio_btn_men_only_check) {
            visibility = PrivacySettings2.MEN_ONLY;
        } else if (id == R.id.radio_btn_women_only_check) {
            visibility = PrivacySettings2.WOMEN_ONLY;
        } else if (id == R.id.radio_btn_no_one_check) {
            visibility = PrivacySettings2.NO_ONE;
        } else {
            visibility = PrivacySettings2.ANYONE;
        }
        saveVisibility(visibility);
    }

    public final void saveVisibility(String visibility) {
        final PrivacySettings2 settings = getPrivacySettings();
        // Read before the change so a failed save can restore it; if it was never set, it may be
        // null, which showVisibility shows as anyone.
        final String previous = settings.getLikeProfileVisibility();
        mLoading.setVisibility(View.VISIBLE);
        // Set before sending because the request sends the settings object itself.
        settings.setLikeProfileVisibility(visibility);
        PrivacySettingsUpdateUseCase request = new PrivacySettingsUpdateUseCase();
        request.setListener(new PrivacySettingsUpdateUseCase.Listener() {
            @Override
            public void onSuccess(ItemDetails itemDetails) {
                runOnUiThread(() -> {
                    mLoading.setVisibility(View.GONE);
                    showSnackbar(mRootView, getString(R.string.msg_info_privacy_updated));
                });
            }

            @Override
            public void onError(String errorText) {
                // Restores the model; the line below then restores the buttons from the same
                // value.
                settings.setLikeProfileVisibility(previous);
                runOnUiThread(() -> {
                    mLoading.setVisibility(View.GONE);
                    // For example, with MEN_ONLY stored and NO_ONE clicked, an error rechecks
                    // men-only and unchecks no-one.
                    showVisibility(previous);
                    showSnackbar(mRootView, errorText);
                });
            }
        });
        request.updatePrivacySettings(settings);
    }

    /** Checks the option of the given visibility; anything unknown shows as "anyone". */
    public final void showVisibility(String visibility) {
        // All four buttons are set on every call, so exactly one ends checked; for null, only the
        // anyone button is checked.
        mRadioBtnMenOnlyCheck.setChecked(PrivacySettings2.MEN_ONLY.equals(visibility));
        mRadioBtnWomenOnlyCheck.setChecked(PrivacySettings2.WOMEN_ONLY.equals(visibility));
        mRadioBtnNoOneCheck.setChecked(PrivacySettings2.NO_ONE.equals(visibility));
        mRadioBtnAnyoneOptionCheck.setChecked(!PrivacySettings2.MEN_ONLY.equals(visibility)
                && !PrivacySettings2.WOMEN_ONLY.equals(visibility) && !PrivacySettings2.NO_ONE.equals(visibility));
    }

    /**
     * Each call reads the settings through the session's current user.
     */
    public final PrivacySettings2 getPrivacySettings() {
        return SessionManager.getInstance().getUser().getPrivacySettingsDTO();
    }
}
