/*
 * Base RecyclerView adapter over a mutable list of bookings, each shown through a
 * UserPlaceViewHolder. Add, remove, set and update change the list and send the matching adapter
 * change notifications. Subclasses supply view holder creation.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.ui.adapters.UserPlaceViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class UserPlaceAdapter extends RecyclerView.Adapter {

    public List<Booking> items;

    public UserPlaceActions listener;


    public UserPlaceAdapter(UserPlaceActions listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void addPlaces(List<Booking> bookings) {
        if (bookings != null) {
            items.addAll(bookings);
            notifyDataSetChanged();
        }
    }

    /**
     * A place added elsewhere goes on top of the list.
     */
    public void addPlace(Booking booking) {
        if (booking != null) {
            // setPlaces can leave the list null, so it is recreated here.
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(0, booking);
            notifyItemInserted(0);
        }
    }

    public void removePlace(Booking booking) {
        if (items != null && items.contains(booking) ) {
            int index = items.indexOf(booking);
            items.remove(booking);
            // After removal, an index equal to the new size means the last item went, which gets a
            // full refresh; other positions get an item-removed notice. E.g. with 3 items,
            // removing index 2 leaves size 2.
            if (index == items.size()) {
                notifyDataSetChanged();
            }
            else {
                notifyItemRemoved(index);
            }
        }
    }

    public void setPlaces(List<Booking> bookings) {
        // The given list is kept by reference and may be null; getItemCount treats null as 0.
        items = bookings;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<Booking> bookings = getItems();
        return bookings != null ? bookings.size() : 0;
    }

    public List<Booking> getItems() {
        return items;
    }

    public void updatePlace(Booking booking) {
        if (items != null && !items.isEmpty()) {
            // indexOf uses equals, so the old entry is found by whatever Booking equality defines.
            int index = items.indexOf(booking);
            if (index != -1) {
                items.set(index, booking);
                notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to UserPlaceViewHolder; bookings without a place leave it unbound.
        UserPlaceViewHolder viewHolder = (UserPlaceViewHolder) holder;
        Booking booking = getItems().get(position);
        if (booking != null) {
            Place3 place = booking.getPlace();
            if (place != null) {
                viewHolder.updatePhoneButton(booking);
                viewHolder.setClickListeners(booking);
                viewHolder.bind(place);
            }
        }
    }
}
