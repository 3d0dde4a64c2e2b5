/*
 * Shows a title and a long description passed in the intent, with the toolbar and status bar
 * coloured from color resource ids supplied by the caller or from the contacts colours by default.
 * The up arrow behaves like back.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.StatusBarHelper;

public class SeeMoreActivity extends BaseActivity {

    @BindView(R.id.toolbar_see_more)
    public Toolbar mToolbar;

    @BindView(R.id.txt_vw_see_more_description)
    public AppCompatTextView txtVwSeeMoreDescription;


    public final void setupContent() {
        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);

        // The extras hold color resource ids, not color values; the defaults apply when the caller
        // passes none.
        int toolbarColor = getIntent().getIntExtra("toolbar_color_key", R.color.contacts_color);
        int statusBarColor = getIntent().getIntExtra("status_bar_color_key", R.color.contacts_color_dark);

        // The id is resolved through getResources before use; a raw color value passed here would
        // not resolve.
        mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        StatusBarHelper.setStatusBarColor(this, statusBarColor);

        txtVwSeeMoreDescription.setText(description);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_more);
        ButterKnife.bind(this);
        setupContent();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returns true after back handling, marking the up navigation as consumed.
        return true;
    }
}
