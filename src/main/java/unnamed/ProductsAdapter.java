/*
 * Lists profile models as product cards and sends a tap on a card to the wall's profile listener.
 * The list is replaced as a whole, and every change redraws all rows.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WallAdapter.ProfileListener productsItemListener;
    public List<ProfileModel> items;

    public ProductsAdapter(WallAdapter.ProfileListener productsItemListener) {
        this.productsItemListener = productsItemListener;
        // Starting with an empty list means getItemCount never meets null.
        this.items = new ArrayList<>();
    }

    public final void updateItems(List<ProfileModel> items) {
        // Copies the input, so a later change by the caller does not reach the shown rows until
        // the next update.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder) holder).bind(this.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder builds its own view from the parent; a tap on a product is the wall's
        // onProfileClicked.
        return new ProductViewHolder(parent, (item, position) -> this.productsItemListener.onProfileClicked(item));
    }
}
