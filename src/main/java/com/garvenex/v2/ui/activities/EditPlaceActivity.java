/*
 * Reuses the place-creation screen for editing. It retitles the toolbar and swaps the clear button
 * for a delete button. When the launching intent carries a place, it chooses the public or private
 * layout from that place and hands the place to the shared presenter. It also schedules one
 * delayed call that asks the presenter for nearby places, and removes that call in onDestroy.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.garvenex.android.R;

import unnamed.Place3;

public class EditPlaceActivity extends BasePlaceCreationActivity
{
	private final Handler mRefreshHandler = new Handler();
	/**
	 * One shared instance, so removeCallbacks in onDestroy can match the exact Runnable that was
	 * posted.
	 */
	private final Runnable mRefreshRunnable = this::refreshEditor;

	@Override
	public void setupToolbar()
	{
		super.setupToolbar();
		getSupportActionBar().setTitle(R.string.lbl_edit_place);
	}

	@Override
	public void initViews()
	{
		super.initViews();
		mBtnClear.setVisibility(View.GONE);
		mBtnDelete.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Place3 place = getIntent().getParcelableExtra("place");
		// Without a place extra, no layout is chosen and nothing is loaded, but the save buttons
		// are still shown.
		if (place != null)
		{
			if (place.isPublic())
				setPublicLayout();
			else
				setPrivateLayout();
			presenter.loadExistingPlace(place);
		}
		showSaveButtons();
		// The presenter refreshes once, five seconds after creation; the pending refresh is cancelled
		// if the activity goes away sooner.
		mRefreshHandler.postDelayed(mRefreshRunnable, 5000);
	}

    private void refreshEditor()
    {
        presenter.requestNearbyPlaces();
    }

    @Override
    public void onDestroy()
    {
        mRefreshHandler.removeCallbacks(mRefreshRunnable);
        super.onDestroy();
    }
}
