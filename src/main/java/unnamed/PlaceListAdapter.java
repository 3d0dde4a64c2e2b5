/*
 * List adapter for Product rows. An ItemDiffCallback decides what changed, each holder is a
 * BpLocationViewHolder that shares the one listener, and binding skips positions whose item is
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class PlaceListAdapter extends BaseListAdapter<Product, BpLocationViewHolder> {
	public final ProductList.Listener listener;

	public PlaceListAdapter(final ProductList.Listener listener) {
		super(new ItemDiffCallback<>());
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(final BpLocationViewHolder holder, final int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Product data = getItem(position);
		// A null item leaves the holder unbound, still showing whatever it showed before.
		if (data != null) {
			holder.bind(data);
		}
	}

	@Override
	public BpLocationViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		return new BpLocationViewHolder(parent, this.listener);
	}
}
