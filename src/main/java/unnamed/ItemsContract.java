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

	void onBackPressed();
}
