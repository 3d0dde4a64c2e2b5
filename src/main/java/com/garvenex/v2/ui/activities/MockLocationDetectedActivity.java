/*
 * Shows a screen that sends the user to system settings. Back simply finishes it, and touches
 * outside the window do not close it. The settings button opens developer settings, falling back
 * to the main settings screen if that launch throws.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;

import unnamed.BaseActivity2;

public class MockLocationDetectedActivity extends BaseActivity2 {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_location_detected);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
    }

    @OnClick
    public void onSettingsClicked() {
        try {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        } catch (Exception ex) {
            // This fallback runs for any exception from the first launch, not only for a missing
            // screen.
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
