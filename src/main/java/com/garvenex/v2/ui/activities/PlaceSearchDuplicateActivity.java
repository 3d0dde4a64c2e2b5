/*
 * Reuses the place search screen to pick a duplicate of a given place and hand it back. The place
 * to exclude comes from the "place" extra, an unfiltered search starts as soon as the presenter
 * exists, the excluded place is removed from each result list, and the not-found button stays
 * hidden. A tapped place is returned to the caller as a RESULT_OK result instead of opening
 * another screen.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.garvenex.android.R;

import java.util.List;

import unnamed.GarveNexUtils;
import unnamed.Place3;

public class PlaceSearchDuplicateActivity extends PlaceSearchActivity {

    public Place3 duplicatePlace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSnackbar(rootView, getString(R.string.msg_info_select_duplicate_place), null);
    }

    @Override
    public void onPlacesFound(List<Place3> places, Location currentLocation) {
        super.onPlacesFound(places, currentLocation);
        // Both steps go through runOnUiThread in this order, so the removal always runs after the
        // parent has filled the adapter.
        runOnUiThread(() -> showDuplicate(places));
    }

    private void showDuplicate(List<Place3> places){
        if (places != null && !places.isEmpty()) {
            adapter.removePlace(duplicatePlace);
        }
        // Hidden whether or not results arrived, since this screen never creates a new place.
        addNewPlaceButton.setVisibility(View.GONE);
    }

    @Override
    public void onPlaceSelected(Place3 places) {
        Intent intent = new Intent();
        // The chosen place travels back under the same "place" key that brought the duplicate in.
        intent.putExtra("place", places);
        setResult(Activity.RESULT_OK, intent);
        GarveNexUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void createPresenter() {
        super.createPresenter();
        // The parent's onCreate calls createPresenter, so the duplicate is read and the null-query
        // search starts during creation, before the toolbar setup.
        duplicatePlace = getIntent().getParcelableExtra("place");
        presenter.searchPlaces(null, false);
    }
}
