/*
 * Shows a settings screen with a toolbar that has an up arrow and a list of three account options,
 * and opens a different screen for each row tapped. onCreate inflates the layout, binds the views
 * with ButterKnife, then runs setupToolbar and setupList; both read the bound fields, so they must
 * run after binding. setupList fills the options list before creating the adapter. A row's
 * position in that list decides which activity openSelectedOption starts.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;

/**
 * Account Settings Activity
 */
public class AccountSettingsActivity extends BaseActivity {


    @BindView(R.id.toolbar_account_settings)
    public Toolbar mToolbar;

    @BindView(R.id.list_vw_account_settings)
    public ListView mListVw;

    public List<String> options;

    /**
     * The position i follows the order in which addOptions added the labels: 0 opens logged-in
     * devices, 1 opens preferences and 2 opens change password.
     */
    private void openSelectedOption(AdapterView adapterView, View view, int i, long l) {

        Intent in = null;

        switch (i) {

            case 0:
                in = new Intent(this, LoggedInDevicesActivity.class);
                break;

            case 1:
                in = new Intent(this, MyPreferencesActivity.class);
                break;

            case 2:
                in = new Intent(this, ChangePasswordActivity.class);
                break;
        }

        startActivity(in);
    }

    public final void setupToolbar() {

        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the action bar backed by mToolbar, which was set on the line
        // above, so setSupportActionBar must run first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Expects options to be created already, which setupList does. The order of these adds is the
     * position mapping that openSelectedOption relies on.
     */
    public final void addOptions() {
        options.add(getString(R.string.btn_devices));
        options.add(getString(R.string.btn_preferences));
        options.add(getString(R.string.btn_change_password));
    }

    public final void setupList() {
        // Create list items
        options = new ArrayList<>();
        addOptions();

        // Each row inflates edit_profile_item_layout and shows its label in the optionName text
        // view.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, R.layout.edit_profile_item_layout,
                                   R.id.optionName, options);
        mListVw.setAdapter(adapter);
        mListVw.setOnItemClickListener((adapterView, view, i, l) -> {
            openSelectedOption(adapterView, view, i, l);
        });
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_settings);
        // Fills mToolbar and mListVw; setupToolbar and setupList would find them null if they ran
        // before this.
        ButterKnife.bind(this);

        setupToolbar();
        setupList();
    }

    /**
     * The toolbar's up arrow does the same as the back button, and returning true marks the event
     * as handled.
     */
    @Override public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }
}
