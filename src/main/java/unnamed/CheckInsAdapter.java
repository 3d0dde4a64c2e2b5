package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.UserPlaceViewHolder;

import java.util.List;

/**
 * The check-ins page's rows: one user-place row (name, address, category, rating, check-in date
 * and the place actions) per place the user checked in at.
 */
public class CheckInsAdapter extends UserPlaceAdapter {

    public CheckInsAdapter(CheckInsView view) {
        super(view);
    }

    /** Appends a further page. */
    public void addItems(List<Booking> checkIns) {
        addPlaces(checkIns);
    }

    /** Replaces the rows with a first page. */
    public void replaceItems(List<Booking> checkIns) {
        setPlaces(checkIns);
    }

    @Override
    public UserPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_place_item, parent, false);
        return new UserPlaceViewHolder(v, listener);
    }
}
