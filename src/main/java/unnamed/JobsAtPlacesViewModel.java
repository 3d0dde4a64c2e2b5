/*
 * Paged list view model for jobs at places that builds a JobsAtPlacesQueryParams in reset and then
 * reloads the list from it. On start the filter is "nearby". The "global" filter uses zero
 * coordinates and reloads at once, while "nearby" first asks LocationProvider for a position and
 * fills latitude and longitude before reloading. createDataPage sets page and limit on that same
 * params object and wraps it in a JobsAtPlacesSingle. The model registers on the event bus in
 * onStart and unregisters in onCleared, and an AccessLocationEvent triggers a fresh reset.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import androidx.lifecycle.LiveData;

import com.google.android.gms.common.api.ResolvableApiException;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import org.greenrobot.eventbus.Subscribe;

public final class JobsAtPlacesViewModel extends BaseListViewModel<JobAtPlace> {
   /**
    * Rebuilt on every reset; createDataPage reads it and throws
    * throwUninitializedPropertyAccessException if no reset has run yet.
    */
   public JobsAtPlacesQueryParams queryParams;
   /**
    * Either "nearby" or "global"; it must be set before reset runs, which onStart ensures.
    */
   public String filterType;
   public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
   public final MutableLiveData<Boolean> locationEnabled = new MutableLiveData<>();
   public final MutableLiveData<Boolean> permissionGranted = new MutableLiveData<>();

   public final LiveData<Boolean> getLocationEnabled() {
      return this.locationEnabled;
   }

   public final LiveData<Boolean> getPermissionGranted() {
      return this.permissionGranted;
   }

   public final LiveData<String> getErrorMessage() {
      return this.errorMessage;
   }

   @Override
   public void onQueryChanged(String tag) {
   }

   @Override
   public void onQuerySubmitted(String tag) {
   }

   /**
    * Only changes the filter; the new choice takes effect at the next reset.
    */
   public final void useGlobalFilter() {
      this.filterType = "global";
   }

   public final void showLocationError() {
      // The message comes from an app string resource and reaches observers through errorMessage.
      String errorMsg = GarveNexApplication.getInstance().getString(R.string.msg_error_get_location_wizard);
      Intrinsics.checkNotNullExpressionValue(errorMsg, "getInstance().getString(\u2026rror_get_location_wizard)");
      this.showError(errorMsg);
   }

   public final void useNearbyFilter() {
      this.filterType = "nearby";
   }

   public final void setLocationEnabled(boolean value) {
      // LiveData.setValue must be called on the main thread.
      this.locationEnabled.setValue(value);
   }

   public final void setPermissionGranted(boolean value) {
      this.permissionGranted.setValue(value);
   }

   /**
    * Rejects a null message, then publishes it to errorMessage observers.
    */
   public final void showError(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.errorMessage.setValue(message);
   }

   @Override
   public void onCleared() {
      EventBusHolder.getInstance().unregister(this);
      super.onCleared();
   }

   @Override
   public void onStart() {
      EventBusHolder.getInstance().register(this);
      // Every start forces the nearby filter, replacing a filter chosen before, and then reloads.
      this.filterType = "nearby";
      this.reset();
   }

   
   @Subscribe
   public final void onAccessLocationEvent(AccessLocationEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // A denied permission leaves permissionGranted unchanged but still resets, so the nearby
      // path asks for a location again.
      if (event.isGranted()) {
         this.permissionGranted.setValue(Boolean.TRUE);
      }

      this.reset();
   }

   @Override
   public void reset() {
      String currentFilter = this.filterType;
      if (currentFilter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("filterType");
      }

      // Starts at page 1 with the current time, the active filter and zero coordinates; limit is
      // 20.
      JobsAtPlacesQueryParams params = new JobsAtPlacesQueryParams(1, System.currentTimeMillis(), currentFilter, 0.0, 0.0);
      params.setLimit(20);
      this.queryParams = params;

      currentFilter = this.filterType;
      if (currentFilter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("filterType");
      }

      // The global path reloads right away with latitude and longitude both at 0.0.
      if (Intrinsics.areEqual(currentFilter, "global")) {
         JobsAtPlacesQueryParams latitudeParams = this.queryParams;
         if (latitudeParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jobsAtPlacesQueryParams");
         }

         latitudeParams.setLatitude(0.0);
         JobsAtPlacesQueryParams longitudeParams = this.queryParams;
         if (longitudeParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jobsAtPlacesQueryParams");
         }

         longitudeParams.setLongitude(0.0);
         this.reload();
      } else {
         // On the nearby path, only onLocationReceived reloads; the other two callbacks show the
         // location error and leave the list as it was.
         new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {

			@Override
			public void onLocationUnavailable() {
				JobsAtPlacesViewModel.retryLocation(JobsAtPlacesViewModel.this);
			}

        	 @Override
        	 public void onLocationReceived(Location location) {
			       JobsAtPlacesQueryParams latitudeParams = JobsAtPlacesViewModel.queryParamsOf(JobsAtPlacesViewModel.this);
			       if (latitudeParams == null) {
			          Intrinsics.throwUninitializedPropertyAccessException("jobsAtPlacesQueryParams");
			       }

			       // A null location falls back to 0.0, the same as the global filter.
			       latitudeParams.setLatitude(location == null ? Double.valueOf(0.0) : Double.valueOf(location.getLatitude()));
			       
			       JobsAtPlacesQueryParams longitudeParams = JobsAtPlacesViewModel.queryParamsOf(JobsAtPlacesViewModel.this);
			       if (longitudeParams == null) {
			          Intrinsics.throwUninitializedPropertyAccessException("jobsAtPlacesQueryParams");
			       }

			       longitudeParams.setLongitude(location == null ? Double.valueOf(0.0) : Double.valueOf(location.getLongitude()));
			       
			       JobsAtPlacesViewModel.this.reload();
        	 }

        	 @Override
        	 public void onResolutionRequired(ResolvableApiException resolvableApiException) {
			        Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
			        JobsAtPlacesViewModel.retryLocation(JobsAtPlacesViewModel.this);
        	 }
			
         });
      }
   }

   @Override
   public DataPage<JobAtPlace> createDataPage(int startPosition, int pageSize) {
      JobsAtPlacesQueryParams pageParams = this.queryParams;
      if (pageParams == null) {
         Intrinsics.throwUninitializedPropertyAccessException("jobsAtPlacesQueryParams");
      }

      // The start position from the base class is stored unchanged as the page value.
      pageParams.setPage(startPosition);
      JobsAtPlacesQueryParams limitParams = this.queryParams;
      if (limitParams == null) {
         Intrinsics.throwUninitializedPropertyAccessException("jobsAtPlacesQueryParams");
      }

      limitParams.setLimit(20);
      JobsAtPlacesQueryParams singleParams = this.queryParams;
      if (singleParams == null) {
         Intrinsics.throwUninitializedPropertyAccessException("jobsAtPlacesQueryParams");
      }

      // Each page wraps the one shared params object held by this model.
      return new JobsAtPlacesSingle(singleParams);
   }

   
   /**
    * Static accessors that let the anonymous location listener reach this instance.
    */
   public static final JobsAtPlacesQueryParams queryParamsOf(JobsAtPlacesViewModel $this) {
      return $this.queryParams;
   }

   
   public static final void retryLocation(JobsAtPlacesViewModel $this) {
      $this.showLocationError();
   }
}
