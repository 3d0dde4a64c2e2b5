package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

/**
 * View contract for a photo items screen, with a listener for user actions.
 */
public interface ItemsContract extends BaseView {
	interface Listener {
		/**
		 * fromPos is the position the item moved from; items holds the resulting order.
		 */
		void onReorder(ArrayList<PhotoAlbum> items, int fromPos);

		void onSelectionChanged(ArrayList<PhotoAlbum> items);

		void onFilter(FiestaDto stream);

		void onOpen(PhotoAlbum item);

		void onDelete(PhotoAlbum item);

		void onEdit(PhotoAlbum item);

		void onShare(PhotoAlbum item);

		void onRetry();

		void onClose();

		/** A new row (a local upload) goes in at the top of the list. */
		void addItem(PhotoAlbum item);

		/** The row with the same id is replaced by this one. */
		void replaceItem(PhotoAlbum item);

		void removeItem(PhotoAlbum item);

		/** The row is drawn again (an upload marked failed). */
		void refreshItem(PhotoAlbum item);

		/** A share or album operation of this list has gone through. */
		void onShareCompleted();

		/** The album's contributors changed; the list is reloaded next. */
		void onContributorsUpdated();
	}

	int getSelectedPosition();

	/**
	 * offset is applied within the given layout manager at that position.
	 */
	void restoreScroll(int position, LinearLayoutManager layoutManager, int offset);

	void hideLoading();

	void showMessage(String message);

	void showError(String error);

	void showLoading();

	void clearSelection();

	void showTitle(String title);

	void showSubtitle(String subtitle);

	void showResult(SharingSettings sharingSettings);

	void showDetail(String title, ChatItem photo);

	void onItemAdded(PhotoAlbum item);

	void onItemRemoved(PhotoAlbum item);

	void onItemSelected(PhotoAlbum item);

	void refresh();

	void scrollTo(int position);

	void showLoadMoreIndicator();

	void hideLoadMoreIndicator();

	void onBackPressed();
}
