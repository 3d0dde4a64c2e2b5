/*
 * Adapts a diffed list of guest items for display. ItemDiffCallback decides which rows changed
 * between list submissions. Each holder that is created receives the single listener passed in,
 * and binding skips positions whose item is null.
 */
package unnamed;

import android.view.ViewGroup;

public final class GuestQueueAdapter extends BaseListAdapter<GuestItem, GuestViewHolder> {

	public final GuestQueueListener listener;

	public GuestQueueAdapter(GuestQueueListener guestQueueListener) {
		super(new ItemDiffCallback<>());
		NullChecks.checkNotNullParameter(
				guestQueueListener,
				"guestQueueListAdapterListener"
		);
		this.listener = guestQueueListener;
	}

	@Override
	public void onBindViewHolder(GuestViewHolder holder, int position) {
		NullChecks.checkNotNullParameter(
				holder,
				"holder"
		);
		GuestItem item = getItem(position);
		// A null item leaves the holder showing whatever it last displayed.
		if (item != null) {
			holder.bind(item);
		}
	}

	@Override
	public GuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		NullChecks.checkNotNullParameter(
				parent,
				"parent"
		);
		// Every holder shares the same listener instance.
		return new GuestViewHolder(parent, listener);
	}

	/**
	 * Listener that receives guest queue items.
	 */
	public interface GuestQueueListener {

		void onGuestItemClicked(GuestItem guestItem);
	}
}
