/*
 * Reuses the share-with screen, setting its toolbar as the action bar and giving it the staff
 * title.
 */
package com.garvenex.v2.ui.activities;

import com.garvenex.android.R;

public class StaffSelectionActivity extends ShareWithActivity {

    @Override
    public void initViews() {
        super.initViews();
        setupToolbar();
    }

    public void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.lbl_staff);
    }
}
