/*
 * Builds paged queries for lines at one place, including the device location. reset installs new
 * query params and asks LocationProvider for a location; when one arrives, its latitude and
 * longitude are written into those params and reload is called. createDataPage writes placeId,
 * page and limit into that same params object and wraps it in a QueryPage. reset must run before
 * createDataPage, or the uninitialized field makes it throw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

public final class LinesAtPlacePagingSource extends BaseListViewModel<AdModel> {
    public BranchesQueryParams linesAtPlaceQueryParams;
    public final String placeId;

    public LinesAtPlacePagingSource(String placeId) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.placeId = placeId;
    }

    @Override
    public void reset() {
        // Coordinates start at 0.0, 0.0 and are overwritten only if a location callback arrives.
        BranchesQueryParams branchesQueryParams = new BranchesQueryParams("0", 1, false, 0.0d, 0.0d);
        this.linesAtPlaceQueryParams = branchesQueryParams;
        new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationUnavailable() {
            }

            @Override
            public void onResolutionRequired(ResolvableApiException resolvableApiException) {
                Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
            }

            @Override
            public void onLocationReceived(Location location) {
                // throwUninitializedPropertyAccessException throws when the field is null, so the
                // null assignments after it are never used; a null location is treated as 0.0,
                // 0.0.
                BranchesQueryParams latitudeParams = LinesAtPlacePagingSource.this.linesAtPlaceQueryParams;
                BranchesQueryParams longitudeParams = null;
                if (latitudeParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linesAtPlaceQueryParams");
                    latitudeParams = null;
                }
                latitudeParams.setLatitude(location == null ? 0.0d : location.getLatitude());
                BranchesQueryParams currentParams = LinesAtPlacePagingSource.this.linesAtPlaceQueryParams;
                if (currentParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linesAtPlaceQueryParams");
                } else {
                    longitudeParams = currentParams;
                }
                longitudeParams.setLongitude(location != null ? location.getLongitude() : 0.0d);
                // Reload runs only after both coordinates are set, so the next pages are built
                // with the new position.
                LinesAtPlacePagingSource.this.reload();
            }
        });
    }

    @Override
    public DataPage<AdModel> createDataPage(int page, int limit) {
        // Writes into the shared params object in place instead of building a new one per page,
        // then hands that same object to QueryPage.
        BranchesQueryParams placeParams = this.linesAtPlaceQueryParams;
        BranchesQueryParams params = null;
        if (placeParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linesAtPlaceQueryParams");
            placeParams = null;
        }
        placeParams.setPlaceId(this.placeId);
        BranchesQueryParams pageParams = this.linesAtPlaceQueryParams;
        if (pageParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linesAtPlaceQueryParams");
            pageParams = null;
        }
        pageParams.setPage(page);
        BranchesQueryParams limitParams = this.linesAtPlaceQueryParams;
        if (limitParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linesAtPlaceQueryParams");
            limitParams = null;
        }
        limitParams.setLimit(limit);
        BranchesQueryParams currentParams = this.linesAtPlaceQueryParams;
        if (currentParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linesAtPlaceQueryParams");
        } else {
            params = currentParams;
        }
        return new QueryPage(params, page);
    }

    @Override
    public void refresh() {
        // Refresh starts over through reset, which replaces the params and requests the location
        // again.
        reset();
    }

    @Override
    public void onQueryChanged(String value) {
    }

    @Override
    public void onQuerySubmitted(String value) {
    }
}
