/*
 * Runs a place check-in on the io scheduler and turns its result into listener callbacks, plus
 * Wi-Fi bookkeeping around the user's last connected network. A listener set beforehand receives
 * the outcomes; without one only the side effects happen. Results are split by code into success
 * and failure paths and every result is then reported, while stream errors become a generic
 * failure event. Each callback arrives on an io thread, not the main thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

public class WifiCheckInUseCase extends BasePresenter {
    public final SyncRepositoryHolder subscriptions;
    public Place3 place;
    public Listener listener;

    public WifiCheckInUseCase(Place3 place) {
        this.subscriptions = new SyncRepositoryHolder();
        this.place = place;
    }

    public interface Listener {
        void onSuccess(PlaceEvent result);

        void onFailure(PlaceEvent result);
    }

    private void handleResult(PlaceEvent result) throws Exception {
        // The two codes match those passed to EventCodeResult in execute; any other code triggers
        // no listener call but is still reported.
        switch (result.getCode()) {
            case 7972:
                notifySuccess(result);
                break;
            case 7973:
                notifyFailure(result);
                break;
        }
        reportResult(result);
    }

    private void onCheckInComplete() throws Exception {
        reportComplete("CheckInUseCase");
    }

    @SuppressLint("CheckResult")
    public void execute() {
        // With no place nothing is requested and the listener hears nothing.
        if (place == null) return;
        subscriptions.getRepository().checkInWithPlace(PlaceRecordMapper.toRecord(place),
                        place, new EventCodeResult(7972, 7973)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(result -> handleResult(result),
                        this::onError, () -> onCheckInComplete());
    }

    public final void notifySuccess(PlaceEvent result) {
        // Success updates the auto check-in helper and refreshes check-ins before the listener is
        // told, and the analytics log runs even without a listener.
        AutoCheckInHelper.getInstance().onCheckInSuccess(place);
        new CheckInRefresher().refresh();
        if (listener != null) {
            listener.onSuccess(result);
        }

        new AnalyticsLogger().logCheckinType(place);
    }

    public final void notifyFailure(PlaceEvent result) {
        if (listener != null) {
            listener.onFailure(result);
        }
    }

    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        if (listener != null) {
            // Builds a fresh event carrying only the app's generic error message, since the
            // throwable brings no PlaceEvent.
            PlaceEvent result = new PlaceEvent();
            result.setMessage(GarveNexApplication.genericErrorMessage);
            listener.onFailure(result);
        }
    }

    public void saveCurrentNetwork(WifiInfo info) {
        // A null WifiInfo is ignored; otherwise its SSID is stored as the last connected one.
        if (info != null) {
            AppComponent client = ClientProvider.getClient();
            client.getSyncStore().setLastConnectedSsid(info.getSSID());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void removeStaleNetwork() {
        WifiInfo info = WifiConnectionManager.getInstance().getConnectionInfo();
        if (info != null) {
            GarveNexUtils.logDebug("Current Wifi: " + info.getSSID() + "(" + info.getBSSID() + ")");
            Person user = SessionManager.getInstance().getUser();
            WifiNetwork savedWifi = user != null ? user.getLastConnectedNetwork() : null;
            if (savedWifi != null) {
                // A null current BSSID counts as a mismatch. Example: saved BSSID A and current B
                // remove the saved network, while current A keeps it.
                if (info.getBSSID() == null || !info.getBSSID().equals(savedWifi.getBSSID())) {
                    // remove the saved network
                    WifiManager wifiManager = (WifiManager) GarveNexApplication.getInstance()
                            .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiNetwork wifi = new WifiNetwork();
                    wifi.setBSSID(savedWifi.getBSSID());
                    wifi.setSSID(savedWifi.getSSID());
                    wifiManager.removeNetwork(WifiConnectionManager.getInstance().findNetworkId(wifi));
                    GarveNexUtils.logDebug("Network removed: " + savedWifi.getSSID() + "(" + savedWifi.getBSSID() + ")");
                }
            }
        }
    }
}
