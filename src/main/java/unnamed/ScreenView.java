/*
 * Contract for a blocked-user screen: a bound model, Bundle extras, loading and error states, and
 * reloading.
 */
package unnamed;

import android.os.Bundle;

public interface ScreenView extends BaseView2 {
    void bindModel(BlockedUser model);

    BlockedUser getModel();

    void hideLoading();

    void init();

    void reloadBlockedUsers();

    void setExtras(Bundle extras);

    void setModel(BlockedUser model);

    void showError();

    void showLoading();
}
