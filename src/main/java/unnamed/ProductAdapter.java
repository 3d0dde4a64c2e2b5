/*
 * Feeds a list of ProductItem to a RecyclerView by inflating one product row layout per holder and
 * binding each row to the item at its adapter position. The listener passed in is given to every
 * holder this adapter creates. ProductListener declares click, retry, add and remove callbacks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.BPProductViewHolder;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    public List<ProductItem> products;
    public ProductListener listener;

    public ProductAdapter(List<ProductItem> products, ProductListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        BPProductViewHolder productHolder = (BPProductViewHolder) holder;
        // The item is chosen by the holder's getAdapterPosition rather than by the position
        // argument.
        productHolder.bind(products.get(productHolder.getAdapterPosition()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bp_product, parent,
                false);
        return new BPProductViewHolder(view, listener);
    }

    public interface ProductListener {
        void onProductClick(ProductItem product);

        void onRetry();

        void onProductAdd(ProductItem product);

        void onProductRemove(ProductItem product);
    }
}
