/*
 * Lists places found by a search in a RecyclerView, with name, address and distance from the
 * current location. Rows after the first also show a rating, category and checked-in mark. Rows
 * come from getItems, which returns the whole places list, or, when query is non-empty, a newly
 * built and sorted list of places whose name contains the query. getItemCount and onBindViewHolder
 * both go through getItems, so their positions agree. setPlaces, addPlaces and removePlace edit
 * places and send change notifications, and tapping a row passes its place to the
 * OnPlaceSelectedListener. currentLocation and query are plain fields read at bind time, so
 * changing them does not refresh any rows by itself.
 */
package com.garvenex.v2.ui.adapters;

import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.GarveNexUtils;
import unnamed.Place3;

public class PlaceSearchAdapter extends RecyclerView.Adapter<PlaceSearchAdapter.ViewHolder> {

    public interface OnPlaceSelectedListener {
        void onPlaceSelected(Place3 place);
    }

    public List<Place3> places;
    public PlaceSearchAdapter.OnPlaceSelectedListener listener;
    /**
     * May be null; it is passed as is to GarveNexUtils.formatDistance.
     */
    public Location currentLocation;
    /**
     * Filter text. When it is non-empty, row positions refer to the filtered, sorted list rather
     * than to places. getItems trims it in place each time it filters.
     */
    public String query;

    public PlaceSearchAdapter(OnPlaceSelectedListener listener) {
        this.listener = listener;
    }

    public void setPlaces(List<Place3> places) {
        this.places = places;
        notifyDataSetChanged();

    }

    public void addPlaces(List<Place3> places) {

        // Null or empty input returns before any notification, so no zero-length insert is sent.
        if (places == null || places.isEmpty()) {
            return;
        }

        if (this.places == null) {
            this.places = new ArrayList<>();
        }

        // Example: 10 existing places plus 4 new ones are announced as 4 items inserted at
        // position 10.
        int positionStart = this.places.size();

        for(Place3 place: places) {
            this.places.add(place);
        }

        notifyItemRangeInserted(positionStart, places.size());
    }

    public void removePlace(Place3 place) {

        if (places == null || places.isEmpty()) {
            return;
        }

        // indexOf relies on Place3.equals, so the first equal entry is the one removed.
        int placeIndex = places.indexOf(place);
        // The row index comes from the shown list, which is filtered and sorted when a query is set.
        int rowIndex = getItems().indexOf(place);

        // The row index was computed before the removal, since afterwards the place would no
        // longer be in the shown list. A place that is filtered out changes the list without any
        // row notification.
        if (placeIndex != -1) {
            places.remove(placeIndex);
            if (rowIndex != -1) {
                notifyItemRemoved(rowIndex);
            }
        }
    }

    public void setListener(OnPlaceSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.place_search_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final PlaceSearchAdapter.ViewHolder holder, int position) {

        // The position indexes the shown list, so with a query set it refers to the filtered,
        // sorted order.
        Place3 place = getItems().get(position);

        if (place != null) {

            holder.wifiName.setText(place.getName());

            String localLangFormattedAddress = getAddressText(place);

            holder.address.setText(localLangFormattedAddress);
            holder.distanceTextView.setText(getDistanceLabel(place));

            // The three bind helpers hide their view at position 0 and set it explicitly at every
            // other position, because holders are reused.
            bindRating(place, position, holder);

            bindCategory(place, position, holder);

            bindCheckedIn(place, position, holder);

            holder.bindListeners(place);
        }
    }

    public final void bindCheckedIn(Place3 place, int position, ViewHolder holder) {

        if (position == 0) {
            holder.mCheckedInTxtVw.setVisibility(View.GONE);
        } else {

            if (place.isCheckIn()) {
                holder.mCheckedInTxtVw.setVisibility(View.VISIBLE);
                holder.mCheckedInTxtVw.setText(GarveNexApplication.getInstance().getString(R.string.lbl_checked_in));
                // The drawable goes on the start side, so it follows right-to-left layouts.
                holder.mCheckedInTxtVw.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chat_msg_sent_orange, 0 , 0, 0);
            } else {
                holder.mCheckedInTxtVw.setVisibility(View.GONE);
            }
        }

    }

    public final void bindCategory(Place3 place, int position, ViewHolder holder) {
        if (position == 0) {
            holder.mCategory.setVisibility(View.GONE);
        } else {
            holder.mCategory.setVisibility(View.VISIBLE);
            holder.mCategory.setText(place.getFormattedCategory());
        }
    }

    public final void bindRating(Place3 place, int position, ViewHolder holder) {

        if (position == 0) {
            holder.mRatingBar.setVisibility(View.GONE);
        } else {
            holder.mRatingBar.setVisibility(View.VISIBLE);
            // A missing average rating shows as zero stars rather than leaving the previous row's
            // rating.
            float rating = place.getAverageRating() != null ? place.getAverageRating().floatValue() : 0.0F;
            holder.mRatingBar.setRating(rating);
        }
    }

    /** Uses the local-language formatted address, falling back to the local-language address object. */
    public final String getAddressText(Place3 place) {
        // getAddressDTO2 must not return null here; only getLocalLang is checked.
        String address = place.getAddressDTO2().getLocalLangFormattedAddress();

        // The fallback is used only when the formatted address is null or empty and the
        // local-language object exists. Otherwise the address is returned as is, even if it is
        // empty.
        if (isNullOrEmpty(address) && place.getAddressDTO2().getLocalLang() != null) {
           return place.getAddressDTO2().getLocalLang().getFormattedAddress();
        }

        return address;
    }

    public final boolean isNullOrEmpty(String address) {
        return address == null || address.isEmpty();
    }

    public final String getDistanceLabel(Place3 place) {

        // Stays null when the place has no location, and that null is what
        // GarveNexUtils.getDistanceText receives.
        Location pointB = null;

        if (place.getLocation() != null) {
            // The provider name only labels the Location object; only latitude and longitude are
            // set on it.
            pointB = new Location("Dest");
            pointB.setLongitude(place.getLocation().getLongitude());
            pointB.setLatitude(place.getLocation().getLatitude());
        }

        return GarveNexUtils.getDistanceText(currentLocation, pointB);
    }

    @Override
    public int getItemCount() {

        // With a query, the count is the filtered size, so each call builds the filtered list
        // again.
        if (query != null && !query.isEmpty()) {
            return getItems() != null ? getItems().size() : 0;
        } else if (places != null && !places.isEmpty()) {
            return places.size();
        }
        return 0;

    }

    /** Returns all places, or the sorted places whose name contains the query when one is set. */
    public List<Place3> getItems() {

        // TextUtils.isEmpty already covers null. In each of these cases the places list itself is
        // returned, not a copy.
        if (places == null || query == null || TextUtils.isEmpty(query)) {
            return places;
        }

        // Trimming writes back to the field, so later calls and matchesQuery see the trimmed text.
        // Example: a query of "  " becomes "", which every non-empty name contains. The next call
        // then finds the query empty and returns places unfiltered.
        query = query.trim();

        List<Place3> result = new ArrayList<>();

        for (Place3 place : places) {
            if (matchesQuery(place)) {
                result.add(place);
            }
        }

        // Sorting uses Place3's natural ordering, so filtered rows can appear in a different order
        // than in places.
        Collections.sort(result);

        return result;
    }

    public final boolean matchesQuery(Place3 place) {
        // A case-sensitive substring test. Places with a null or empty name never match.
        return place.getName() != null && !place.getName().isEmpty() && place.getName().contains(query);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wifiName)
        public TextView wifiName;

        @BindView(R.id.address)
        public TextView address;

        @BindView(R.id.distanceTextView)
        public TextView distanceTextView;

        @BindView(R.id.root_view)
        public View rootView;

        @BindView(R.id.rating_bar)
        public RatingBar mRatingBar;

        @BindView(R.id.txt_vw_category)
        public TextView mCategory;

        @BindView(R.id.txt_vw_checked_in)
        public TextView mCheckedInTxtVw;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindListeners(Place3 place) {
            // The place is captured at bind time, so a click reports the place that row showed at
            // its last bind.
            rootView.setOnClickListener((v) -> onPlaceClicked(place, v));
        }

        private void onPlaceClicked(Place3 place, View v) {
            listener.onPlaceSelected(place);
        }
    }

}
