package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.BaseActivity;

/**
 * Tells the user that this version of the app is too old; the update button (bound by
 * OldAppVersionActivity_ViewBinding) opens the app's page in the store.
 */
public class OldAppVersionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_app_version);
        ButterKnife.bind(this);
    }

    public void onUpdateClicked() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
