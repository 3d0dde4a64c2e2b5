package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

/**
 * The add-hotspot screen as AddHotspotPresenter drives it: the device's location came in, the
 * place suggestions for the typed text, the location permission to ask for, the location settings
 * to resolve, and the picked place is ready to confirm.
 */
public interface AddHotspotView {

    void onLocationUpdated(Location location);

    void showAutocompleteResults(List<AutocompleteResult> autocompleteResults);

    void onPermissionResult(PermissionRequest request);

    void onResolutionRequired(ResolvableApiException e);

    void onSettingsReady();
}
