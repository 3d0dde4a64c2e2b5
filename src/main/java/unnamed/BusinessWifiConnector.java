package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins a business place's Wi-Fi (NearbyPlacesPresenter): its networks are tried in order, one at a
 * time, through WifiConnector; the first that connects ends it (connected). Networks out of range are
 * skipped; when none was in range the place is out of range, else the last failure is reported.
 */
public class BusinessWifiConnector implements WifiConnector.Listener {
    public final List<WifiNetwork> networks;
    public final WifiConnector.Listener listener;
    public int index;
    public boolean anyInRange;

    public BusinessWifiConnector(List<WifiNetwork> networks, WifiConnector.Listener listener) {
        this.networks = networks != null ? new ArrayList<>(networks) : new ArrayList<>();
        this.listener = listener;
    }

    public void connect() {
        index = 0;
        anyInRange = false;
        tryNext();
    }

    public final void tryNext() {
        if (index >= networks.size()) {
            if (anyInRange) {
                listener.onWifiConnectionFailed();
            } else {
                listener.onWifiOutOfRange();
            }
            return;
        }
        new WifiConnector(this).connect(networks.get(index++));
    }

    @Override
    public void onWifiConnected() {
        listener.onWifiConnected();
    }

    @Override
    public void onWifiConnectionFailed() {
        anyInRange = true;
        tryNext();
    }

    @Override
    public void onWifiOutOfRange() {
        tryNext();
    }
}
