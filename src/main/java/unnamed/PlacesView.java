package unnamed;

import com.google.common.collect.Multimap;

import java.util.List;

public interface PlacesView extends LoadingView {

    /**
     * Places arrive grouped under String keys; one key may hold several places.
     */
    void showPlaces(Multimap<String, Place3> places);
    void showEmptyState();
    void onPermissionResult(PermissionResult result);
    void showNetworks(List<WifiNetwork> networks);
}
