/*
 * Reuses the place-creation form to suggest an edit to a place. It hides the clear,
 * advanced-option and photo controls, fills the form from the place passed in the intent, and
 * shows the suggest button.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.garvenex.android.R;

import unnamed.Place3;

public class SuggestEditActivity extends BasePlaceCreationActivity {


    @Override
    public void setupToolbar() {
        super.setupToolbar();
        getSupportActionBar().setTitle(R.string.lbl_suggest_an_edit);
    }

    @Override
    public void initViews() {
        super.initViews();

        mBtnClear.setVisibility(View.GONE);

        mBtnAdvancedOptions.setVisibility(View.GONE);
        mImgVwAdvOptionsCheck.setVisibility(View.GONE);

        mTxtVwAdvOptions.setVisibility(View.GONE);
        mTxtVwAdvOptionsOptional.setVisibility(View.GONE);
        // The privacy radio buttons stay visible but are disabled, so they can be seen here but
        // not changed.
        mRadBtnPrivate.setEnabled(false);
        mRadBtnPublic.setEnabled(false);

        mLayAddPhotosContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Place3 place = getIntent().getParcelableExtra("place");
        presenter.setFormPlace(place, true );
        showSavedAddress(place);
        showSuggestButton();
    }
}
