/*
 * Callbacks a list screen implements for its caller: opening a chat, group info or a user's colour
 * choice, switching loading, empty and no-connection states, launching intents, and reading or
 * refreshing the SelectableItem list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public interface ListScreenView {
	void showUserColorPicker(Person data);

	void openGroupInfo(ChatItem data);

	void showSnackbar(String title);

	void showNoConnection();

	void openChatScreen(ChatItem data);

	void hideLoading();

	void launchIntent(Intent intent);

	Activity getActivity();

	void setEmptyViewVisible(boolean b);

	void refreshAdapter(SelectableItem item);

	List<SelectableItem> getItems();

	void hideNoConnection();

	void notifyAdapterChanged();
}
