package unnamed;

import android.content.Intent;

/**
 * The hotspots list's presenter as HotspotAccessActivity calls it (CityListPresenter): the saved
 * cities shown at start, a city deleted from the device, a city added by the add-hotspot screen
 * (its "city_hash" result) fetched, every saved city refreshed from the server.
 */
public interface HotspotPresenter {

    void initialize();

    void onStart();

    void onDestroy();

    void deleteHotspot(HotspotItem item);

    void onHotspotAdded(Intent intent);

    void refreshHotspots();
}
