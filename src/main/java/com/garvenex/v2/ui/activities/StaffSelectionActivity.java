package com.garvenex.v2.ui.activities;

import com.garvenex.android.R;

public class StaffSelectionActivity extends ShareWithActivity {

    @Override
    public void setupViews() {
        super.setupViews();
    }

    /**
     * Sets the staff title on the toolbar that the parent setup provides.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();

        setSupportActionBar(mToolbar);
        // C is called with the staff label string resource.
        getSupportActionBar().C(R.string.lbl_staff);
    }
}
