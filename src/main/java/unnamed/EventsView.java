/*
 * Callbacks for showing event items, errors, an empty state and hiding progress.
 */
package unnamed;

import android.content.Intent;

public interface EventsView extends ErrorCallback {
  void showError(String message);

  void launchIntent(Intent intent);

  void showItems(PermissionRequest result);

  void showEmptyState();

  void hideProgress();
}
