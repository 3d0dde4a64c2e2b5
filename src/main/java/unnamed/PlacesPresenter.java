package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Callbacks from the places screen to its view, on top of UserView.
 */
public interface PlacesPresenter extends UserView {
    void hideProgress();

    void scrollToPosition(int i, LinearLayoutManager layoutManager, int i2);

    void showError2(String str);

    void onItemChanged(Place3 place3, ShareSettings shareSettings);

    void onRetry();
}
