package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.UserProfileInfoContactsFragment;

import unnamed.BaseActivity;
import unnamed.GarveNexUtils;

/**
 * The user's sign-in contacts (e-mails and phones) on their own screen, opened from the nearby
 * tab's edit action and from the "phone inactive" notification. The list, its verification and
 * edit rows and the add dialogs are the profile's contacts tab (UserProfileInfoContactsFragment
 * and its presenter); this screen adds the toolbar, the offline label and the add buttons.
 */
public class EditLoginInfoActivity extends BaseActivity {

    public RecyclerView mRecyclerView;
    public ViewGroup mLoading;
    public FloatingActionButton mAddEmail;
    public FloatingActionButton mAddPhone;
    public FloatingActionMenu mMenu;
    public View mRootView;
    public View mNoInternetConnectionLabel;
    public SwipeRefreshLayout mRefreshLayout;
    public Toolbar mToolbar;

    public UserProfileInfoContactsFragment contactsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_login_info);
        contactsFragment = (UserProfileInfoContactsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.edit_login_info_container);
        if (contactsFragment == null) {
            contactsFragment = UserProfileInfoContactsFragment.newInstance(GarveNexUtils.getCurrentUser());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.edit_login_info_container, contactsFragment)
                    .commitNow();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The list views the binder looks up are the contacts tab's: its view is made in onStart.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applyToolbarStyle(mToolbar);
        if (!GarveNexUtils.isOnWifi()) {
            onConnectionLost();
        }
    }

    public void onClick(View view) {
        mMenu.close(true);
        switch (view.getId()) {
            case R.id.add_email:
                contactsFragment.onAddEmailClicked();
                break;
            case R.id.add_phone:
                contactsFragment.onAddPhoneClicked();
                break;
        }
    }

    @Override
    public void onConnectionAvailable() {
        runOnUiThread(() -> mNoInternetConnectionLabel.setVisibility(View.GONE));
    }

    @Override
    public void onConnectionLost() {
        runOnUiThread(() -> mNoInternetConnectionLabel.setVisibility(View.VISIBLE));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
