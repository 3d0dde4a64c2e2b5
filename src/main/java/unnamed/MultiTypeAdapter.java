package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Multi type adapter.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The Delegate manager.
	 */
	public DelegateManager<List<ConversationItem>> delegateManager;

	public List<ConversationItem> items;

	/**
	 * Instantiates a new Multi type adapter.
	 *
	 * @param onItemActionListener the on item action listener
	 * @param myLocationRound      the my location round
	 */
	public MultiTypeAdapter(OnItemActionListener onItemActionListener, ScreenDTO myLocationRound) {
		// Seven delegates are handed to the manager in a fixed order. Each one that takes a
		// listener or ScreenDTO gets the same instance.
		delegateManager = new DelegateManager<>();
		delegateManager.addDelegate(new ConversationItemDelegate(onItemActionListener));
		delegateManager.addDelegate(new StaticItemDelegate());
		delegateManager.addDelegate(new ActionItemDelegate(onItemActionListener));
		delegateManager.addDelegate(new ScreenItemAdapter(myLocationRound, onItemActionListener));
		delegateManager.addDelegate(new UserPhotosAdapter(myLocationRound, onItemActionListener));
		delegateManager.addDelegate(new OtherMediaAdapter(myLocationRound, onItemActionListener));
		delegateManager.addDelegate(new WallPostMediaDelegate(myLocationRound, onItemActionListener));
	}

	/**
	 * Append items.
	 *
	 * @param newItems the new items
	 */
	public void appendItems(List<ConversationItem> newItems) {
		// Null or empty input leaves the list untouched and sends no notification.
		if (newItems == null || newItems.isEmpty()) {
			return;
		}
		// The list is created on demand, so appending works even before setItems has been called.
		if (items == null) {
			items = new ArrayList<>();
		}

		// The start is taken before addAll. For example, 5 existing items plus 3 new ones give the
		// range starting at 5 with count 3, covering positions 5 to 7.
		int positionStart = items.size();
		int itemCount = newItems.size();

		items.addAll(newItems);

		notifyItemRangeInserted(positionStart, itemCount);
	}

	/**
	 * Sets items.
	 *
	 * @param items the items
	 */
	public void setItems(List<ConversationItem> items) {
		// This stores the caller's list itself, so a later appendItems adds to that same list
		// object. A null list is allowed and counts as empty.
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Refresh item.
	 *
	 * @param position the position
	 */
	public void refreshItem(int position) {
		// A position of -1 means there is nothing to refresh and is ignored. Any other value is
		// passed through unchecked.
		if (position != -1) {
			notifyItemChanged(position);
		}
	}

	@Override
	public int getItemCount() {
		// A null list reports zero items.
		return items != null ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return delegateManager.getItemViewType(items, position);
	}

	/**
	 * Get items list.
	 *
	 * @return the list
	 */
	public List<ConversationItem> getItems() {
		return items;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		delegateManager.onBindViewHolder(items, position, holder);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return delegateManager.onCreateViewHolder(parent, viewType);
	}

	/**
	 * The interface On item action listener.
	 */
	public interface OnItemActionListener {

		/**
		 * On item selected.
		 *
		 * @param item the item
		 */
		void onItemSelected(ConversationItem item);

		/**
		 * On item opened.
		 *
		 * @param item the item
		 */
		void onItemOpened(ConversationItem item);

		/**
		 * On item edited.
		 *
		 * @param item the item
		 */
		void onItemEdited(ConversationItem item);

		/**
		 * On item deleted.
		 *
		 * @param item the item
		 */
		void onItemDeleted(ConversationItem item);

		/**
		 * On item favorite toggled.
		 *
		 * @param item the item
		 */
		void onItemFavoriteToggled(ConversationItem item);

		/**
		 * On summary clicked.
		 *
		 * @param item the item
		 */
		void onSummaryClicked(TrendingItemStyle item);

		/**
		 * On summary long pressed.
		 *
		 * @param item the item
		 */
		void onSummaryLongPressed(TrendingItemStyle item);

		/**
		 * On filter changed.
		 *
		 * @param conversationType the conversation type
		 */
		void onFilterChanged(String conversationType);
	}
}
