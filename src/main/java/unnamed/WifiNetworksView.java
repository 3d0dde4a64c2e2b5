package unnamed;

import java.util.List;

/**
 * The Wi-Fi sharing screen (SharingWifiActivity) as its presenter sees it.
 */
public interface WifiNetworksView {
    List<SharedWifi> getItems();

    void showNetworks(List<SharedWifi> networks);

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void hideEmptyState();

    void onError(String message);
}
