/*
 * Offers three choices worth 1, 5 and 10 as checkable text views. The one matching the incoming
 * "value" extra is shown checked. Tapping any choice checks only that one and finishes at once
 * with RESULT_OK and the chosen number in the "value" extra.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexCheckableTextView;

import unnamed.BaseActivity;

public class LocationsFilterActivity extends BaseActivity {

    @BindView(R.id.check_txt_vw_locations_1) public GarvenexCheckableTextView mCheckTxtVwLocations1;
    @BindView(R.id.check_txt_vw_locations_5) public GarvenexCheckableTextView mCheckTxtVwLocations5;
    @BindView(R.id.check_txt_vw_locations_10) public GarvenexCheckableTextView mCheckTxtVwLocations10;

    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_filter_locations_numb);
        ButterKnife.bind(this);
        setupOptions();
    }

    /**
     * Unchecking all first keeps exactly one option checked before the activity finishes with that
     * value.
     */
    private void onOptionClicked( GarvenexCheckableTextView view,  int value,  View v) {
        uncheckAll();
        view.setChecked(true);
        returnResult(value);
    }

    public final void bindOptionClick( GarvenexCheckableTextView textView,  int value) {
        // The lambda captures value, so each view returns its own number when tapped.
        textView.setOnClickListener(v -> onOptionClicked(textView, value, v));
    }

    public void uncheckAll() {
        mCheckTxtVwLocations1.setChecked(false);
        mCheckTxtVwLocations5.setChecked(false);
        mCheckTxtVwLocations10.setChecked(false);
    }

    public final void returnResult( int value) {
         Intent intent = new Intent();
        intent.putExtra("value", value);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void setupOptions() {
        uncheckAll();
        restoreSelection();
        bindOptionClick(mCheckTxtVwLocations1, 1);
        bindOptionClick(mCheckTxtVwLocations5, 5);
        bindOptionClick(mCheckTxtVwLocations10, 10);
    }

    public final void restoreSelection() {
        uncheckAll();
         // Missing or unknown values, such as the default 0 or 3, leave every option unchecked.
         // For example, 5 checks the middle option.
         int selectedValue = getIntent().getIntExtra("value", 0);
        if (selectedValue == 1) {
            mCheckTxtVwLocations1.setChecked(true);
        } else if (selectedValue == 5) {
            mCheckTxtVwLocations5.setChecked(true);
        } else if (selectedValue == 10) {
            mCheckTxtVwLocations10.setChecked(true);
        }
    }
}
