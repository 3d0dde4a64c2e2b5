package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location helpers for the map picker: turns a point into the street address shown under the map.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * The first address line the platform geocoder finds for the point, or an empty string when it
     * finds none or fails (no backend, no network).
     */
    public static String getStreetAddress(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException ex) {
            Logger.logError("Geocoder: " + ex.getMessage());
        }
        return "";
    }
}
