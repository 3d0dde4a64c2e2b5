/*
 * Fills one row that describes a user's saved place and routes taps on the row and its round
 * buttons to a UserPlaceActions callback. bind writes the place's name, address, rating, distance,
 * category, dates and creator subtitle from a Place3. updatePhoneButton and setClickListeners take
 * a Booking instead and are separate calls. Distance depends on SessionManager state read at bind
 * time, so it changes only when the row is bound again.
 */
package com.garvenex.v2.ui.adapters;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.widget.GarvenexRoundButton;

import unnamed.Booking;
import unnamed.ColorPicker;
import unnamed.GeoPointDto;
import unnamed.PhoneDto;
import unnamed.Place3;
import unnamed.SessionManager;
import unnamed.TimeHelper;
import unnamed.UserPlaceActions;
import unnamed.WallPostMappingKt;
import unnamed.GarveNexUtils;

public class UserPlaceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_user_place_data_container)
    public ViewGroup mLayUserPlaceDataContainer;

    @BindView(R.id.txt_vw_place_name)
    public TextView mTxtVwPlaceName;

    @BindView(R.id.rating_bar_user_place)
    public RatingBar mRatingBar;

    @BindView(R.id.txt_vw_address)
    public TextView mAddressLabel;

    @BindView(R.id.txt_vw_distance)
    public TextView distanceLabel;

    @BindView(R.id.txt_vw_fav_category)
    public TextView mTxtVwCategory;

    @BindView(R.id.txt_vw_created_at)
    public TextView mTxtVwCreatedAt;

    @BindView(R.id.txt_vw_created_by)
    public TextView mTxtVwCreatedBy;

    @BindView(R.id.txt_vw_check_in_date)
    public TextView mTxtVwCheckInDate;

    @BindView(R.id.btn_user_place_phone)
    public GarvenexRoundButton mImgBtnPhone;

    @BindView(R.id.btn_user_place_share)
    public GarvenexRoundButton mImgBtnShare;

    @BindView(R.id.btn_user_place_map)
    public GarvenexRoundButton mImgBtnMap;

    @BindView(R.id.btn_user_place_delete)
    public GarvenexRoundButton mImgBtnDelete;

    @BindView(R.id.btn_edit_place)
    public GarvenexRoundButton mImgBtnEditPlace;

    @BindView(R.id.btn_rate_place)
    public GarvenexRoundButton mImgBtnRate;

    /**
     * Receives every row and button tap. It is set once in the constructor and shared by all later
     * bindings of this holder.
     */
    public UserPlaceActions actions;

    public UserPlaceViewHolder(View view, UserPlaceActions actions) {
        super(view);

        ButterKnife.bind(this, view);
        this.actions = actions;
    }

    private void onRootClicked(Booking booking, View view) {
        actions.showDetails(booking);
    }

    private void onPhoneClicked(Booking booking, View view) {
        actions.callPhone(booking);
    }

    private void onShareClicked(Booking booking, View view) {
        actions.share(booking);
    }

    private void onMapClicked(Booking booking, View view) {
        actions.showOnMap(booking);
    }

    private void onDeleteClicked(Booking booking, View view) {
        actions.delete(booking);
    }

    private void onRateClicked(Booking booking, View view) {
        actions.rate(booking);
    }

    /**
     * Formats the chosen epoch value with a date pattern and an hour pattern read from resources
     * through the created-at label's context. For example, creation 0 and timestamp null produce
     * an empty string.
     */
    public String formatCreationDate(Place3 place) {

        // Creation wins when it is set and non-zero; otherwise the timestamp is used.
        Long creationDate = place.getCreation() != null && place.getCreation() != 0
                ? place.getCreation() : place.getTimestamp();

        if (creationDate != null && creationDate != 0) {

            return TimeHelper.INSTANCE.formatDateAndTime(creationDate,
                    mTxtVwCreatedAt.getContext().getString(R.string.fav_place_added_date_format),
                    mTxtVwCreatedAt.getContext().getString(R.string.fav_place_added_hour_format));
        }
        // An empty result still reaches bind, which inserts it into the date-added message and the
        // check-in label.
        return "";
    }

    /**
     * A null place leaves the previous subtitle in place. The subtitle comes from
     * WallPostMappingKt using the application instance rather than the view's context.
     */
    public final void showCreatedBy(Place3 place) {
        if (place != null) {
            String subtitle = WallPostMappingKt.getPlaceSubtitle(GarveNexApplication.getInstance(), place);

            mTxtVwCreatedBy.setText(subtitle);
        }
    }

    /**
     * Builds a Location with an empty provider name. A null point yields a Location left at
     * latitude 0 and longitude 0.
     */
    public final Location toLocation(GeoPointDto geoPointDTO) {
        Location location = new Location("");

        if (null != geoPointDTO) {
            location.setLatitude(geoPointDTO.getLatitude());
            location.setLongitude(geoPointDTO.getLongitude());
        }

        return location;
    }

    /**
     * With no phone number the button is disabled.
     */
    public void updatePhoneButton(Booking booking) {
        // A number that toPhoneDto cannot turn into a PhoneDto also disables the button, so only a
        // number that converts enables it.
        if (booking.getPhoneNumber() != null) {
            PhoneDto phoneDTO = ColorPicker.toPhoneDto(booking.getPhoneNumber());
            mImgBtnPhone.setEnabled(phoneDTO != null);
        } else {
            mImgBtnPhone.setEnabled(false);
        }
    }

    /**
     * Each of the six listeners captures this booking and replaces any handler from a previous
     * bind, so a recycled row acts on its current booking.
     */
    public void setClickListeners(Booking booking) {
        mLayUserPlaceDataContainer.setOnClickListener(view -> onRootClicked(booking, view));
        mImgBtnPhone.setOnClickListener(view -> onPhoneClicked(booking, view));
        mImgBtnShare.setOnClickListener(view -> onShareClicked(booking, view));
        mImgBtnMap.setOnClickListener(view -> onMapClicked(booking, view));
        mImgBtnDelete.setOnClickListener(view -> onDeleteClicked(booking, view));
        mImgBtnRate.setOnClickListener(view -> onRateClicked(booking, view));
    }

    /**
     * Optional fields that are null reset the recycled row's old text or rating.
     */
    public void bind(Place3 place) {

        mTxtVwPlaceName.setText(place.getName());

        if (place.getAddressDTO2() != null) {
            String address = place.getAddressDTO2().getLocalLangFormattedAddress();
            mAddressLabel.setText(address != null ? address : "-");
        } else {
            mAddressLabel.setText("-");
        }

        // Average rating takes priority over the place's own rating. For example, an average of
        // null with a rating of 4 sets 4, and both null reset the bar to 0.
        if (place.getAverageRating() != null) {
            mRatingBar.setRating(place.getAverageRating());
        } else if (place.getRating() != null) {
            mRatingBar.setRating(place.getRating());
        } else {
            mRatingBar.setRating(0);
        }

        distanceLabel.setText(buildDistanceText(place));

        String category = place.getFormattedCategory();
        mTxtVwCategory.setText(category != null && !category.isEmpty() ? category : "-");
        // Runs after the category text is set, so a private place always shows the private label,
        // whatever its category.
        if (WallPostMappingKt.isPrivatePlace(place)) {
            mTxtVwCategory.setText(R.string.lbl_private_place);
        }

        String formattedDate = formatCreationDate(place);

        // The same formatted date fills two labels: wrapped in the date-added message here, and
        // shown on its own as the check-in date.
        mTxtVwCreatedAt.setText(mTxtVwCreatedAt.getContext().getString(R.string.lbl_favorite_date_added,
                formattedDate));
        mTxtVwCheckInDate.setText(formattedDate);

        showCreatedBy(place);
    }

    /**
     * Returns an empty string unless the place has a location, a session exists, and the session
     * has a last known location.
     */
    public final String buildDistanceText(Place3 place) {
        String distanceText = "";

        if (place.getLocation() != null && SessionManager.getInstance() != null
                && SessionManager.getInstance().getLastLocation() != null) {

            Location lastLocation;

            Place3 currentPlace = SessionManager.getInstance().getCurrentPlace();

            // When the current place has a location, it is used as the origin instead of the
            // device's last location, even though the last location must be non-null to reach this
            // point.
            if (currentPlace != null && currentPlace.getLocation() != null) {
                lastLocation = toLocation(currentPlace.getLocation());
            } else {
                lastLocation = SessionManager.getInstance().getLastLocation();
            }

            Location placeLocation = toLocation(place.getLocation());

            distanceText = GarveNexUtils.getDistanceText(placeLocation, lastLocation);
        }

        return distanceText;
    }
}
