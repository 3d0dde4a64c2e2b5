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
		void onReorder(ArrayList<PhotoItem> items, int fromPos);

		void onSelectionChanged(ArrayList<PhotoItem> items);

		void onFilter(FiestaDto stream);

		void onOpen(PhotoItem item);

		void onDelete(PhotoItem item);

		void onEdit(PhotoItem item);

		void onShare(PhotoItem item);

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

	void onItemAdded(PhotoItem item);

	void onItemRemoved(PhotoItem item);

	void onItemSelected(PhotoItem item);

	void refresh();

	void scrollTo(int position);

	void onBackPressed();
}
