package unnamed;

import java.util.List;

/**
 * The Wi-Fi sharing screen's presenter (WifiNetworksPresenter): a place's saved networks and the
 * list items they become.
 */
public interface WifiNetworksContract {
    void onStart();

    void onResume();

    void onStop();

    void onDestroy();

    void loadNetworks(String placeId);

    /** The networks of the listed items (null when there are none). */
    List<WifiNetwork> getSavedNetworks();

    List<SharedWifi> toSharedWifiList(List<WifiNetwork> networks);

    SharedWifi toSharedWifi(WifiNetwork network);
}
