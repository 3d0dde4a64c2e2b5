/*
 * An adapter over user places that narrows getItems to bookings whose place name matches
 * filterText. The match uses GarveNexUtils.containsIgnoreCase. Each row uses a read-only holder
 * that hides the created-by text, the check-in date and the edit and rate buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.UserPlaceViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter displaying user places, filtered by place name.
 */
public class UserPlaceFilterAdapter extends UserPlaceAdapter {

    /**
     * A null, empty or whitespace-only filter shows every item unfiltered.
     */
    public String filterText;

    public class ReadOnlyViewHolder extends UserPlaceViewHolder {

        public ReadOnlyViewHolder(View view, UserPlaceActions listener) {
            super(view, listener);

            // Hide all editable view controls and sections
            mTxtVwCreatedBy.setVisibility(View.GONE);
            mTxtVwCheckInDate.setVisibility(View.GONE);
            mImgBtnEditPlace.setVisibility(View.GONE);
            mImgBtnRate.setVisibility(View.GONE);
        }
    }

    public UserPlaceFilterAdapter(UserPlaceActions listener) {
        super(listener);
    }

    private boolean matchesFilter(Booking booking) {
        // Bookings that are null or have no place never match.
        return booking != null && booking.getPlace() != null &&
                GarveNexUtils.containsIgnoreCase(filterText, booking.getPlace().getName());
    }

    @Override
    public List<Booking> getItems() {
        List<Booking> result = items;
        if (result != null && filterText != null && !filterText.trim().isEmpty()) {
            result = new ArrayList<>();
            // The stored filter is trimmed and lowercased in place, so later calls see the
            // normalized text.
            filterText = filterText.trim().toLowerCase();
            // Collections2.filter returns a live view over items; copying it into a new list gives
            // callers a fixed snapshot.
            result.addAll(filterItems());
        }
        return result;
    }

    public Collection<Booking> filterItems() {
        return Collections2.filter(items, this::matchesFilter);
    }

    @Override
    public UserPlaceViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_place_item, parent, false);
        return new ReadOnlyViewHolder(v, listener);
    }
}
