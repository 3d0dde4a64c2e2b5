package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garvenex.android.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.Place3;
import unnamed.SessionManager;

/**
 * The place page. Its callers hand it either a list of places ("places") with the one to show
 * ("position"), or only a place id ("place_id", position -1), as the people-at-places tab and the
 * notifications do; an id is shown when it is the place the user is checked in at. The header
 * shows the place's name, address, rating and followers.
 */
public class PlaceInfoActivity extends BaseActivity {

    public Place3 place;

    public Toolbar mVwToolbarPlaceInfo;
    public TextView mTxtVwPlaceName;
    public TextView mTxtVwPlaceAddress;
    public RatingBar mVwRatingBarPlaceInfo;
    public TextView mTxtVwFollowersQty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_info);
        mVwToolbarPlaceInfo = findViewById(R.id.vw_toolbar_place_info);
        mTxtVwPlaceName = findViewById(R.id.txt_vw_place_info_name);
        mTxtVwPlaceAddress = findViewById(R.id.txt_vw_place_address);
        mVwRatingBarPlaceInfo = findViewById(R.id.vw_rating_bar_place_info);
        mTxtVwFollowersQty = findViewById(R.id.txt_vw_place_info_followers_qty);

        setSupportActionBar(mVwToolbarPlaceInfo);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mVwToolbarPlaceInfo.setNavigationOnClickListener(v -> finish());

        place = resolvePlace(getIntent());
        showPlace(place);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        place = resolvePlace(intent);
        showPlace(place);
    }

    /** The place at "position" of "places"; else the checked-in place when "place_id" names it. */
    public static Place3 resolvePlace(Intent intent) {
        if (intent == null) {
            return null;
        }
        ArrayList<Place3> places = intent.getParcelableArrayListExtra("places");
        int position = intent.getIntExtra("position", 0);
        if (places != null && position >= 0 && position < places.size()) {
            return places.get(position);
        }
        String placeId = intent.getStringExtra("place_id");
        Place3 current = SessionManager.getInstance().getCurrentPlace();
        if (placeId != null && current != null && placeId.equals(current.getId())) {
            return current;
        }
        return null;
    }

    public void showPlace(Place3 place) {
        if (place == null) {
            return;
        }
        mVwToolbarPlaceInfo.setTitle(place.getName());
        mTxtVwPlaceName.setText(place.getName());
        mTxtVwPlaceAddress.setText(place.getTextFieldAddress());
        mVwRatingBarPlaceInfo.setRating(place.getRating() != null ? place.getRating() : 0F);
        Integer followers = place.getFollowingQty();
        mTxtVwFollowersQty.setText(getString(R.string.lbl_place_followers, followers != null ? followers : 0));
    }
}
