/*
 * Contract a screen implements so other code can drive a list of ChatMedia items (adding, updating
 * and removing entries) and switch between loading, empty and error states, or show filters,
 * attachments and presets, on top of the loading and action-button contracts it extends.
 */
package unnamed;

import java.util.List;

public interface ContactsView extends LoadingView, ActionButtonView {
    void addItem(ChatMedia chatMedia);

    void hideEmpty();

    void hideProgress();

    void removeItem(ChatMedia chatMedia);

    void setEnabled(boolean enabled);

    void setFlags(boolean first, boolean second);

    void setRefreshing(boolean refreshing);

    void setVisible(boolean visible);

    void showLoading();

    void showMessage(String str);

    void showTitle(String str);

    void updateItem(ChatMedia chatMedia);

    void showItems(List<ChatMedia> list, int i);

    void showCount(int i);

    List<ChatMedia> getItems();

    void showFilters(List<Person> list);

    void showAttachments(List<CameraContent> list);

    void showPresets(List<PhotoFilterItem> list);

    void showEmpty();

    void showError(String str);
}
