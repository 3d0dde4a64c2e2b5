package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garvenex.android.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CommentsFragment;
import unnamed.CommentsFragment2;
import unnamed.EventDetailFragment;
import unnamed.LineDetailsFragment;
import unnamed.LineItem;
import unnamed.OptionsVM;
import unnamed.Place3;
import unnamed.ProductDetailsFragment;
import unnamed.ProfileModel;
import unnamed.SessionManager;

/**
 * The place page. Its callers hand it either a list of places ("places") with the one to show
 * ("position"), or only a place id ("place_id", position -1), as the people-at-places tab and the
 * notifications do; an id is shown when it is the place the user is checked in at. The header
 * shows the place's name, address, rating and followers. An item ("item" with "openItemDetailsKey")
 * or a line ("lineId" with "fromLineNotification") or an event ("eventId" with "fromEventNotification")
 * the caller asks for opens on its detail page below the header; the page's back closes it.
 */
public class PlaceInfoActivity extends BaseActivity implements ProductDetailsFragment.ProductDetailsFragmentListener,
        LineDetailsFragment.LineDetailsFragmentListener, EventDetailFragment.EventDetailsFragmentListener,
        CommentsFragment.CommentsListener {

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
        if (savedInstanceState == null) {
            openDetails(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        place = resolvePlace(intent);
        showPlace(place);
        openDetails(intent);
    }

    /** Opens the detail page of the item or the line the intent asks for, if any. */
    public void openDetails(Intent intent) {
        Fragment page = null;
        ProfileModel item = intent.getParcelableExtra("item");
        String lineId = intent.getStringExtra("lineId");
        if (intent.getBooleanExtra("openItemDetailsKey", false) && item != null) {
            page = ProductDetailsFragment.newInstance(item);
        } else if (intent.getBooleanExtra("fromLineNotification", false) && lineId != null) {
            String branchId = intent.getStringExtra("branchid");
            String placeId = intent.getStringExtra("place_id");
            page = LineDetailsFragment.newInstance(branchId != null ? branchId : "", lineId,
                    placeId != null ? placeId : "", null, null, 1, null, null);
        } else if (intent.getBooleanExtra("fromEventNotification", false) && intent.getStringExtra("eventId") != null) {
            String placeId = intent.getStringExtra("place_id");
            page = EventDetailFragment.newInstance(intent.getStringExtra("eventId"), placeId != null ? placeId : "");
        }
        showPage(page);
    }

    /** Shows the page below the header; back closes it. */
    private void showPage(Fragment page) {
        if (page != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.vw_place_info_details_container, page)
                    .addToBackStack(null)
                    .commit();
        }
    }

    private void closeDetails() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackClicked() {
        closeDetails();
    }

    @Override
    public void onBackRequested(boolean refresh) {
        closeDetails();
    }

    @Override
    public void onBackPressed3() {
        closeDetails();
    }

    /** The event's comments page (it tells the event page to refresh when it closes). */
    @Override
    public void onCommentsRequested(String eventId) {
        showPage(CommentsFragment2.newInstance(eventId));
    }

    @Override
    public void close() {
        closeDetails();
    }

    // The pages' other calls: no file says what the place page does on them.
    @Override
    public void onRatingSaved() {
    }

    @Override
    public void onProgressDismissed() {
    }

    @Override
    public void onPaymentRequired() {
    }

    @Override
    public void onGuestSelectionRequested(String queueId, String applicationId, String branchId, String placeId,
            String partyName, OptionsVM option, int partySize) {
    }

    @Override
    public void onLineLoaded(LineItem lineItem) {
    }

    @Override
    public void onEventDeleted() {
    }

    @Override
    public void onRepliesUpdated() {
    }

    @Override
    public void onCommentExpandChanged(String commentId, boolean isExpanded) {
    }

    @Override
    public void onRepliesClosed() {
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
