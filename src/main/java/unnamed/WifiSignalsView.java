/*
 * Callbacks a presenter uses to show places, networks, an empty state, permission results and
 * loading.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.List;

public interface WifiSignalsView extends LoadingView {

    /**
     * A Multimap lets several places share one key.
     */
    void showPlaces(Multimap<String, Place3> places);
    void showEmptyState();
    void onPermissionResult(PermissionRequest result);
    void showNetworks(List<WifiNetwork> networks);
}
