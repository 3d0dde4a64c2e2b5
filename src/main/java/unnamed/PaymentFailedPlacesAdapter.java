/*
 * Shows a list of Product places in a RecyclerView, one row per place; each row is inflated from
 * recycler_payment_failed_places and filled by BPPaymentFailedPlaceViewHolder.bindPlace.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.BPPaymentFailedPlaceViewHolder;

import java.util.List;

public class PaymentFailedPlacesAdapter extends RecyclerView.Adapter {

    public List<Product> places;

    public PaymentFailedPlacesAdapter(List<Product> places) {
        this.places = places;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_payment_failed_places, parent, false);
        return new BPPaymentFailedPlaceViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BPPaymentFailedPlaceViewHolder) holder).bindPlace(places.get(position));
    }

    /**
     * A null list counts as empty, so no row is bound.
     */
    @Override
    public int getItemCount() {
        return places != null ? places.size() : 0;
    }

}
