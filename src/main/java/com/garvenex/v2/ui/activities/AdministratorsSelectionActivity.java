/*
 * Deprecated variant of ShareWithActivity that sets the toolbar title to administrators and opens
 * the search screen with the contacts already selected. mToolbar and presenter come from the
 * parent class.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;

import com.garvenex.android.R;

import java.util.ArrayList;

@Deprecated
public class AdministratorsSelectionActivity extends ShareWithActivity {
	
	@Override public void initViews() {
        super.initViews();
		
		// Sets the appropriate title
		setSupportActionBar(mToolbar);
		getSupportActionBar().setTitle(R.string.lbl_administrators);
	}
	
	@Override
    public void openSearch() {
		Intent searchIntent = new Intent(this, ShareWithSearchActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP reuses a search screen already in the task and closes the
		// screens above it, instead of stacking a new one.
		searchIntent.setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		// The cast only works if getSelectedContacts returns an ArrayList at runtime.
		searchIntent.putParcelableArrayListExtra(
				"selectedUsersKey",
				(ArrayList) presenter.getSelectedContacts());
		
		// The result comes back to onActivityResult with request code 11.
		startActivityForResult(searchIntent, 11);
	}
}
