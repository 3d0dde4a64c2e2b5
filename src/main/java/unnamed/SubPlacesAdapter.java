package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

/**
 * The places of the wall's sub-places carousel (SubPlacesViewHolder): one SubPlacesViewHolder2
 * card per Product, whose taps go to the wall's CommentListener. submitList diffs by the product's
 * id.
 */
public class SubPlacesAdapter extends ListAdapter<Product, SubPlacesViewHolder2> {

    public final WallAdapter.CommentListener listener;

    public SubPlacesAdapter(WallAdapter.CommentListener listener) {
        super(new DiffCallback<Product, Object>() {
        });
        this.listener = listener;
    }

    @Override
    public SubPlacesViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubPlacesViewHolder2(parent, listener);
    }

    @Override
    public void onBindViewHolder(SubPlacesViewHolder2 holder, int position) {
        holder.bind(getItem(position));
    }
}
