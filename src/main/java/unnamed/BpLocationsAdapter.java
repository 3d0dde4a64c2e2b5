/*
 * Binds a list of Product items into BpLocationViewHolder rows and hands the one listener given at
 * construction to every holder it creates. Item diffing is left to the ItemDiffCallback passed to
 * the base adapter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class BpLocationsAdapter extends BaseListAdapter<Product, BpLocationViewHolder> {
    public final ProductList.Listener listener;

    public BpLocationsAdapter(ProductList.Listener listener) {
        super(new ItemDiffCallback<>());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BpLocationViewHolder bpLocationViewHolder, int position) {
        Intrinsics.checkNotNullParameter(bpLocationViewHolder, "holder");
        Product product = getItem(position);
        // A null item at this position leaves the holder unbound, so it keeps whatever it showed
        // before.
        if (product != null) {
            bpLocationViewHolder.bind(product);
        }
    }

    @Override
    public BpLocationViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BpLocationViewHolder(viewGroup, this.listener);
    }
}
