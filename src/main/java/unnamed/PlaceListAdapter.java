package unnamed;

import android.view.ViewGroup;

/**
 * Diff-based list adapter for products; each row gets the shared listener.
 */
public final class PlaceListAdapter extends BaseListAdapter<Product, ProductViewHolder> {
	public final ProductAdapter.Listener listener;

	public PlaceListAdapter(final ProductAdapter.Listener listener) {
		super(new ItemDiffCallback<>());
		brd.h(listener, "listener");
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(final ProductViewHolder holder, final int position) {
		brd.h(holder, "holder");
		// Positions that hold no item yet are skipped, leaving the holder showing whatever it last
		// bound.
		Product data = getItem(position);
		if (data != null) {
			holder.bind(data);
		}
	}

	@Override
	public ProductViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		brd.h(parent, "parent");
		return new ProductViewHolder(parent, this.listener);
	}
}
