package unnamed;

import android.content.Intent;

/**
 * Declares the operations a presenter calls on a screen that shows and edits one ContentItem:
 * loading, error and empty states, reading and updating the item, starting activities, permission
 * and keyboard handling, and closing.
 */
public interface RelationshipScreen extends BaseView2 {

    void hideLoading();

    void showError();

    void showEmptyState();

    ContentItem getPlace();

    void updatePlace(ContentItem contentItem);

    void finishScreen();

    void startActivityForResultWith(Intent intent, int i);

    void startActivityWith(Intent intent);

    void setPlace(ContentItem contentItem);

    boolean hasPermission();

    void hideKeyboard();

    void showPlace(ContentItem contentItem);

    void refresh();

    void dismissScreen();
}
