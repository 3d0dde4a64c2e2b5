/*
 * Tracks device location for the UI and exposes results, errors and permission state as LiveData.
 * Creating it registers on the shared event bus and starts a GeofenceManager that calls back into
 * this class. onCleared unregisters and stops that manager. Continuous updates are tagged with
 * request ids 1 and 8 and also posted to the bus, while requestCurrentLocation does a one-off
 * lookup tagged with the caller's id. A resolution error surfaces either as a
 * ResolvableApiException or as error code 100, depending on canRequestResolution.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class LocationViewModel extends DisposingViewModel implements
    GeofenceManager.GeofenceListener {
  /**
   * Set by startLocationUpdate; onLocationUnavailable and onCleared stop it, so it must be started
   * before either runs.
   */
  public GeofenceManager currentLocationUseCase;

  /**
   * Most recent fix from either path; a one-off request that finds no location clears it.
   */
  public Location lastLocation;

  /**
   * When false, the next resolution error is exposed for the UI to resolve and the flag goes back
   * to true; when true, error code 100 is posted instead.
   */
  public boolean canRequestResolution = true;

  public final MutableLiveData<PermissionRequest> permissionStatus = new MutableLiveData<>();

  /**
   * Pairs a location with the request ids it answers, so one fix can serve several requesters.
   */
  public final MutableLiveData<Pair<Location, List<Integer>>> locationWithIdsLiveData = new MutableLiveData<>();

  public final MutableLiveData<ResolvableApiException> resolvableException = new MutableLiveData<>();

  public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();

  public final MutableLiveData<Boolean> loadingStatus = new MutableLiveData<>();

  public final MutableLiveData<String> permissionType = new MutableLiveData<>();

  public final MutableLiveData<Boolean> noneStatus = new MutableLiveData<>();

  public final MutableLiveData<Boolean> accessLocationStatus = new MutableLiveData<>();

  public final MutableLiveData<Boolean> locationRequesting = new MutableLiveData<>();

  public LocationViewModel() {
    // Registering here is what lets onAccessLocationEvent receive bus events; onCleared undoes it.
    EventBusHolder.getInstance().register(this);
    this.initLocation();
  }

  public final LiveData<PermissionRequest> getPermissionStatusLiveData() {
    return this.permissionStatus;
  }

  public final LiveData<Pair<Location, List<Integer>>> getLocationWithIdsLiveData() {
    return this.locationWithIdsLiveData;
  }

  public final LiveData<ResolvableApiException> getResolvableExceptionLiveData() {
    return this.resolvableException;
  }

  public final LiveData<Integer> getErrorCodeLiveData() {
    return this.errorCode;
  }

  public final LiveData<Boolean> getLoadingLiveData() {
    return this.loadingStatus;
  }

  public final LiveData<String> getPermissionTypeLiveData() {
    return this.permissionType;
  }

  public final LiveData<Boolean> getNoneStatusLiveData() {
    return this.noneStatus;
  }

  public final LiveData<Boolean> getAccessLocationLiveData() {
    return this.accessLocationStatus;
  }

  public final LiveData<Boolean> getLocationRequestingLiveData() {
    return this.locationRequesting;
  }

  public final void reportLocation(Location location) {
    LocationState locationState = new LocationState();
    locationState.setLocation(location);
    locationState.setCode(785);
    // Posts each continuous fix to the shared bus, so bus subscribers get it besides the LiveData.
    EventBusHolder.getInstance().post(locationState);
  }

  public final void startLocationUpdate() {
    this.currentLocationUseCase = new GeofenceManager(this);
    GeofenceManager geofenceManager = this.currentLocationUseCase;
    if (geofenceManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getCurrentLocationUseCaseKt");
      geofenceManager = null;
    }
    // Once started, the manager delivers its callbacks to this class's listener methods below.
    geofenceManager.start();
  }

  public final void initLocation() {
    this.startLocationUpdate();
  }

  public final void requestCurrentLocation(final int requestCode) {
    (new LocationProvider()).requestLocation(new GeofenceManager.GeofenceListener() {
      @Override
      public void onLocationUnavailable() {
        LocationViewModel.this.lastLocation = null;
        LocationViewModel.access$getLocationRequestingData$p(LocationViewModel.this).setValue(Boolean.TRUE);
        int i = requestCode;
        // Only request codes 3 and 8 also post their code as an error; for example, code 5 sets
        // locationRequesting alone.
        if (i != 3 && i != 8) {
          return;
        }
        LocationViewModel.access$getErrorCodeData$p(LocationViewModel.this).setValue(requestCode);
      }

      @Override
      public void onLocationReceived(Location location) {
        // A null location is ignored, leaving lastLocation and the LiveData unchanged.
        if (location != null) {
          LocationViewModel locationViewModel = LocationViewModel.this;
          int i = requestCode;
          locationViewModel.lastLocation = location;
          LocationViewModel.access$getLocationWithIdsData$p(locationViewModel).setValue(new Pair<>(locationViewModel.lastLocation, CollectionsKt.listOf(new Integer[] { Integer.valueOf(i) })));
        }
      }

      @Override
      public void onResolutionRequired(ResolvableApiException resolvableApiException) {
        Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
        // Delegates to the shared handler, so one-off requests follow the same
        // canRequestResolution rule.
        LocationViewModel.this.onResolutionRequired(resolvableApiException);
      }
    });
  }

  public final void setLoading(boolean value) {
    // LiveData.setValue must be called on the main thread.
    this.loadingStatus.setValue(value);
  }

  public final void setFirstTime(boolean value) {
    // Passing false lets the next resolution error reach the user once.
    this.canRequestResolution = value;
  }

  @Override
  public void onLocationUnavailable() {
    GeofenceManager geofenceManager = this.currentLocationUseCase;
    if (geofenceManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getCurrentLocationUseCaseKt");
      geofenceManager = null;
    }
    // Stops continuous updates once location is unavailable, then signals the UI through
    // locationRequesting.
    geofenceManager.stop();
    this.locationRequesting.setValue(Boolean.TRUE);
  }

  @Override
  public void onLocationReceived(Location location) {
    if (location != null) {
      this.lastLocation = location;
      this.reportLocation(location);
      // A continuous fix answers request ids 1 and 8 together; for example, it is published paired
      // with the list [1, 8].
      this.locationWithIdsLiveData.setValue(new Pair<>(this.lastLocation, CollectionsKt.listOf(new Integer[] { Integer.valueOf(1), Integer.valueOf(8) })));
    }
  }

  @Override
  public void onResolutionRequired(ResolvableApiException resolvableApiException) {
    Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
    if (!this.canRequestResolution) {
      // The flag is reset before publishing, so a second error in a row posts code 100 instead.
      this.canRequestResolution = true;
      this.resolvableException.setValue(resolvableApiException);
    } else {
      this.errorCode.setValue(Integer.valueOf(100));
    }
  }

  @Subscribe
  public final void onAccessLocationEvent(AccessLocationEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Only granted events are forwarded, so this LiveData only ever holds true.
    if (event.isGranted())
      this.accessLocationStatus.setValue(Boolean.valueOf(event.isGranted()));
  }

  @Override
  public void onCleared() {
    // Undoes the constructor's bus registration and stops the manager before the base class's own
    // clearing runs.
    EventBusHolder.getInstance().unregister(this);
    GeofenceManager geofenceManager = this.currentLocationUseCase;
    if (geofenceManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getCurrentLocationUseCaseKt");
      geofenceManager = null;
    }
    geofenceManager.stop();
    super.onCleared();
  }

  public final void checkPermission(boolean permission, String permissionType) {
    Intrinsics.checkNotNullParameter(permissionType, "permissionType");
    // Nothing is published when permission is already held; otherwise a request built from
    // permissionType is.
    if (!permission) {
      PermissionRequest permissionResult = EventFactory.create(permissionType);
      this.permissionStatus.setValue(permissionResult);
    }
  }

  /**
   * These static accessors are how the anonymous listener in requestCurrentLocation reaches this
   * instance's LiveData.
   */
  public static final MutableLiveData access$getLocationWithIdsData$p(
      LocationViewModel $this) {
    return $this.locationWithIdsLiveData;
  }

  public static final MutableLiveData access$getErrorCodeData$p(LocationViewModel $this) {
    return $this.errorCode;
  }

  public static final MutableLiveData access$getLocationRequestingData$p(
      LocationViewModel $this) {
    return $this.locationRequesting;
  }

  public static final Location access$getLastLocation$p(LocationViewModel $this) {
    return $this.lastLocation;
  }

  public static final void access$setLastLocation$p(LocationViewModel $this,
      Location location) {
    $this.lastLocation = location;
  }
}
