/*
 * Shows the user's own places with a RecyclerView adapter built on UserPlaceAdapter. Every row
 * uses OwnedPlaceViewHolder, which hides the category, check-in date, phone and rate controls and
 * shows the creation date instead. Edit and delete stay enabled only on places whose creator is
 * the session user, and a tap on edit sends the booking to the PlacesAdapterListener given to the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.UserPlaceViewHolder;

public class PlacesAdapter extends UserPlaceAdapter {

    public interface PlacesAdapterListener {
        void onEditPlace(Booking booking);
    }

    public final PlacesAdapterListener listener;

    public PlacesAdapter(PlacesAdapterListener listener, UserPlaceActions eventListener) {
        super(eventListener);
        this.listener = listener;
    }

    @Override
    public UserPlaceViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // viewType is ignored, so every row gets the same layout and holder. The holder receives
        // the superclass's listener field, while edit taps use this adapter's
        // PlacesAdapterListener.
        return new OwnedPlaceViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_user_place_item, parent, false),
                super.listener);
    }

    public class OwnedPlaceViewHolder extends UserPlaceViewHolder {

        public OwnedPlaceViewHolder(
                View itemView,
                UserPlaceActions listener
        ) {
            super(itemView, listener);

            // Visibility is set once per holder here rather than in bind, so it holds for every
            // item the holder later shows.
            mTxtVwCategory.setVisibility(View.GONE);
            mTxtVwCreatedAt.setVisibility(View.VISIBLE);

            mTxtVwCheckInDate.setVisibility(View.GONE);
            mImgBtnPhone.setVisibility(View.GONE);
            mImgBtnRate.setVisibility(View.GONE);
        }

        @Override
        public void setClickListeners(Booking booking) {
            super.setClickListeners(booking);
            // Set after the superclass call so that this is the click listener left on the edit
            // button.
            mImgBtnEditPlace.setOnClickListener(view -> onRootClicked(booking, view));
        }

        @Override
        public void bind(Place3 dto) {
            super.bind(dto);

            // Holders are recycled between rows, so both branches are needed to reset the buttons
            // left over from the previous item. Disabled buttons stay visible.
            if (dto.getCreator().getId().equals(SessionManager.getInstance().getUser().getId()))
                enableActions();
            else
                disableActions();

            mTxtVwCreatedAt.setText(formatCreationDate(dto));
        }

        public final void disableActions() {
            mImgBtnEditPlace.setEnabled(false);
            mImgBtnDelete.setEnabled(false);
        }

        public final void enableActions() {
            mImgBtnEditPlace.setEnabled(true);
            mImgBtnDelete.setEnabled(true);
        }

        private void onRootClicked(Booking booking, View view) {
            listener.onEditPlace(booking);
        }
    }
}
