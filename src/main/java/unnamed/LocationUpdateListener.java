/*
 * All five overridden LocationHelper.LocationCallback methods have empty bodies, so location
 * results, resolution requests and connection failures or suspensions passed to this listener are
 * ignored.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResolvableApiException;

public final class LocationUpdateListener implements LocationHelper.LocationCallback {
    @Override
    public void onLocationChanged(Location location) {
    }


    @Override
    public void onLocationReceived(Location location) {
    }


    @Override
    public void onResolutionRequired(ResolvableApiException ex) {
    }


    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }


    @Override
    public void onConnectionSuspended(int cause) {
    }

}
