/*
 * Lets the user pick a place and returns it to the calling activity as the result. It builds on
 * PlaceSearchActivity: once the presenter exists it starts a search with no query. Found places
 * may arrive on any thread and are shown on the UI thread. Tapping a listed place, or creating one
 * through PlaceCreationActivity, ends the activity with RESULT_OK and the place under "place".
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.location.Location;

import butterknife.OnClick;

import com.garvenex.android.R;

import java.util.List;

import unnamed.Place3;

public class ShareLocationActivity extends PlaceSearchActivity {
    /**
     * A null or empty list returns early, so places already in the adapter stay on screen.
     * Otherwise the location is set first and the presenter-filtered places are shown.
     */
    private void showPlaces3(List<Place3> places3, Location location) {
        if ((places3 != null) && !places3.isEmpty()) {
            adapter.setCurrentLocation(location);
            adapter.setPlaces(presenter.filterItems(places3));
        }
    }

    @Override
    public void onPlaceSelected(Place3 place3) {
        Intent intent = new Intent();
        intent.putExtra("place", place3);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void createPresenter() {
        super.createPresenter();
        // This relies on super.createPresenter() having set presenter. The search runs once, with
        // a null query and false as its second argument.
        presenter.searchPlaces(null, false);
    }

    @Override
    @OnClick
    public void newPlace() {
        Intent intent = new Intent(this, PlaceCreationActivity.class);
        intent.putExtra("is_public", true);
        // The search text becomes the proposed name, so the creation screen opens prefilled with
        // what the user typed.
        intent.putExtra("new_place_name_key", searchView.getQuery().toString());
        intent.putExtra("toolbar_color_key", R.color.messenger_color);
        intent.putExtra("status_bar_color_key", R.color.messenger_color_dark);
        // The request code 145 is not checked in onActivityResult.
        startActivityForResult(intent, 145);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as a created place, whatever the request code. data is read
        // without a null check.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("place", (Place3) data.getParcelableExtra("place"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onPlacesFound(final List<Place3> places, final Location location) {
        // Found places are moved to the UI thread before they touch the adapter.
        runOnUiThread(() -> showPlaces3(places, location));
    }
}
