package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * View side of a list screen that shows people and chats.
 */
public interface ListScreenView {
	void showPerson(Person data);

	void showChatInfo(ChatItem data);

	void showTitle(String title);

	void showProgress();

	void showChat(ChatItem data);

	void hideProgress();

	void startActivity(Intent intent);

	Activity getActivity();

	void setRefreshing(boolean b);

	void addItem(SelectableItem item);

	List<SelectableItem> getItems();
}
