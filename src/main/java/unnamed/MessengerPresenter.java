package unnamed;

import android.content.Intent;

/**
 * What the messenger tab (HomeMessengerFragment) asks of its presenter (HomeMessengerPresenter):
 * the chat list's loading, filtering and search, and the actions on one chat.
 */
public interface MessengerPresenter extends BaseView2 {

    void onAttach();

    void onChatLeave(SelectableItem item);

    void onOpenProfile(SelectableItem chatVM);

    void onChatSelected(SelectableItem item);

    void onBlockChat(SelectableItem chatVM);

    void onCloseChat(SelectableItem chatVM);

    void onChatMuted(Intent data);

    void onChatResult(Intent data);

    void onChatRefreshed2(SelectableItem chatVM);

    void onSearchQueryChanged(String query);

    void refresh();

    void setFilterType(int filterType);

    int getRowHeightAt(int index);

    int getDefaultRowHeight();

    void onDataChanged();

    void onChatClicked(SelectableItem chatVM);

    void onAddFriend(SelectableItem item);

    void openChat(SelectableItem item);

    void onShareChat(SelectableItem item);
}
