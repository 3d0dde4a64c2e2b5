/*
 * Declares what a chat screen offers to the code driving it. It can show, append, replace and
 * partly update lists of ContentWrapper messages, toggle loading, progress, unread and empty
 * states, and control input and the keyboard. It also handles scrolling, menus, dialogs, media,
 * attachments and toasts, and reads back the current items and hosting Activity. It extends
 * BaseView. Implementations own the widgets, and the interface itself fixes no order of calls.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import java.util.Collection;
import java.util.List;

public interface ChatView extends BaseView {

    void showMessageDetails(ContentWrapper selectedMessage);

    void showEmptyState();

    void hideEmptyState();

    void showTitle(String title);

    void scrollToBottom();

    void scrollToTop();

    void showKeyboard();

    void hideKeyboard();

    void showMessageList(List<ContentWrapper> beforeMessages, String roomId);

    void showRetry();

    void setInputEnabled(boolean enabled);

    void setClickListener(View.OnClickListener clickListener);

    void showMessagesAt(int position, List<ContentWrapper> contentMessages);

    void showLoading();

    void hideLoading();

    void appendMessages(List<ContentWrapper> afterMessages);

    void showMenu(ContentActionRequest contentActionRequest);

    void showMessage(ContentWrapper message);

    void showSearchResults(List<ContentWrapper> result);

    List<ContentWrapper> getItems();

    Activity getActivityContext();

    void showToast(String string);

    void showDialog();

    void showAttachment(PhotoAlbum fileListFragment);

    void replaceMessages(List<ContentWrapper> messages);

    void clearInput();

    void updateRange(int positionStart, int itemCount, Collection<ContentWrapper> payload);

    void onError(String error);

    void showProgress();

    void hideProgress();

    void refreshView();

    void showMedia(Uri uri, NotificationParams params);

    void setLoading(boolean loading);

    void setUnreadCount(int pendingCount);

    void closeView();

    void setProgress(float progress);

    /** The album's filter bar (every album but a chat's media). */
    void showFilters();

    /** The next page's spinner at the list's end. */
    void showLoadingMore();

    void hideLoadingMore();
}
