/*
 * Adds a user or a guest to a line and reports the outcome through three LiveData fields.
 * submitLine builds the request DTO and either submits it at once for a known place, or has
 * LocationFetchListener fetch the device location and then call addLineUser or addLineGuest. Each
 * request runs through UseCaseExecutor, and its result or error lands in loadingState or
 * resultState. loadingState also serves as the busy flag that requestLocationOrDefault checks
 * before starting another lookup.
 */
package unnamed;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ResolvableApiException;
import com.garvenex.android.R;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class LinesViewModel extends DisposingViewModel {

  public final MutableLiveData<Resource<Boolean>> loadingState = new MutableLiveData<>();
  public final MutableLiveData<Resource<VipQueueOrderSummary>> resultState = new MutableLiveData<>();
  public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

  public LiveData<Resource<Boolean>> getLoadingState() {
    return loadingState;
  }

  public LiveData<Resource<VipQueueOrderSummary>> getResultState() {
    return resultState;
  }

  public LiveData<String> getErrorMessage() {
    return errorMessage;
  }

  /**
   * doFinally runs after the success or error handler, so loadingState ends at loading(false) even
   * right after a success or failure value was posted. The subscription is handed to
   * addDisposable.
   */
  public void subscribeToLine(Single<AddLineUserResult> lineSingle) {
    // The trailing mask and marker select the executor's default arguments.
    Disposable it = UseCaseExecutor.execute(lineSingle)
        .doFinally(() -> loadingState.setValue(Resource.Companion.loading(false)))
        .subscribe(this::handleLineResponse, this::handleLineError);
    addDisposable(it);
  }

  public void addLineUser(double latitude, double longitude, AddLineUserDTO addLineUserDTO) {
    subscribeToLine(new AddLineUserLocationSingle(latitude, longitude, addLineUserDTO));
  }

  /**
   * Guest requests skip the VIP check: any result reports success(true) on loadingState and any
   * error reports failure.
   */
  public void addLineGuest(double latitude, double longitude, AddLineGuestDTO addLineGuestDTO) {
    Disposable it = UseCaseExecutor.execute(new AddLineGuestSingle(
        latitude, longitude, addLineGuestDTO))
        .doFinally(() -> loadingState.setValue(Resource.Companion.loading(false)))
        .subscribe(this::onLinePlaced, this::onPlaceError);
    addDisposable(it);
  }

  private void onPlaceError(Throwable throwable) {
    loadingState.setValue(Resource.Companion.failure(throwable));
  }

  private void onLinePlaced(AddLineUserResult addUserResult) {
    loadingState.setValue(Resource.Companion.success(true));
  }

  private void handleLineResponse(AddLineUserResult g) {
    // Only a VIP_PAID priority, matched without regard to case, produces an order summary on
    // resultState; every other priority just reports success.
    if (StringUtils.equalsIgnoreCase(Priority.VIP_PAID.getPriority(),
        g.getLinesDTO().getPriority(), true)) {
      VipQueueOrderSummary lineResult = VipQueueOrderSummary.companion.fromResponse(g);
      resultState.setValue(
          Resource.Companion.success(lineResult));

    } else {
      loadingState.setValue(Resource.Companion.success(true));
    }
  }

  private void handleLineError(Throwable e) {
    loadingState.setValue(Resource.Companion.failure(e));
  }

  public void submitLine(String userId, String lineId, String branchId, int amount, OptionsVM optionItem,
                         String optionValue, String userInputValue, String priority, String applicationId, String placeId,
                         Long timeBook, long eta, Long downPaymentAmount) {

    // With no option item the DTO carries a null option, and optionValue is dropped.
    LineOptionViewDTO option = optionItem == null ? null : new LineOptionViewDTO(
        optionItem.getId(),
        optionItem.getName(),
        optionValue,
        null,
        null);

    AddLineUserDTO addLineUserDto = new AddLineUserDTO(
        applicationId,
        userId,
        lineId,
        branchId,
        userInputValue,
        option,
        amount,
        timeBook,
        eta,
        null,
        downPaymentAmount,
        priority);

    // A known placeId skips the location lookup entirely, so loadingState is never set to
    // loading(true) on this path.
    if (placeId != null) {
      submitWithApplication(placeId, addLineUserDto);
    } else {
      requestLocationOrDefault(addLineUserDto, null);
    }
  }

  public void requestLocationOrDefault(AddLineUserDTO addLineUserDto, AddLineGuestDTO addLineGuestDto) {

    // Ignore the request while a location lookup is already loading.
    if (Objects.equals(loadingState.getValue(), Resource.Companion.loading(true))) return;
    // This is set before the request, so a second call is ignored until a listener callback or the
    // finished request moves loadingState off loading(true).
    loadingState.setValue(Resource.Companion.loading(true));

    LocationProvider locationProvider = new LocationProvider();
    locationProvider.requestLocation(new LocationFetchListener(addLineUserDto, addLineGuestDto, this));
  }

  public void submitWithApplication(String placeId, AddLineUserDTO addLineUserDto) {
    String applicationId = addLineUserDto.getApplicationId();

    // Without an application ID no request is built and none of the LiveData fields change.
    AddLineUserSingle single = applicationId == null
        ? null
        : new AddLineUserSingle(placeId, applicationId, addLineUserDto);

    if (single != null) {
      subscribeToLine(single);
    }
  }

  /**
   * Carries the pending DTOs into the location callbacks. Either may be null, and if both are set,
   * both requests go out with the same coordinates.
   */
  public static final class LocationFetchListener implements GeofenceManager.GeofenceListener {
    public final AddLineUserDTO addLineUserDto;
    public final AddLineGuestDTO addLineGuestDto;
    public final LinesViewModel linesViewModel;

    public LocationFetchListener(AddLineUserDTO addLineUserDto,
                                 AddLineGuestDTO addLineGuestDto,
                                 LinesViewModel linesViewModel) {
      this.addLineUserDto = addLineUserDto;
      this.addLineGuestDto = addLineGuestDto;
      this.linesViewModel = linesViewModel;
    }

    @Override
    public void onLocationUnavailable() {
      linesViewModel.loadingState.setValue(Resource.Companion.loading(false));
      linesViewModel.errorMessage.setValue(ResourceUtils.getString(R.string.msg_error_get_location_wizard));
    }

    @Override
    public void onLocationReceived(Location location) {
      // A null location falls back to latitude and longitude 0.0, and the request still goes out.
      double lat = location == null ? 0.0 : location.getLatitude();
      double lng = location == null ? 0.0 : location.getLongitude();

      if (addLineUserDto != null)
        linesViewModel.addLineUser(lat, lng, addLineUserDto);

      if (addLineGuestDto != null)
        linesViewModel.addLineGuest(lat, lng, addLineGuestDto);
    }

    /**
     * Handled the same way as an unavailable location: no resolution is attempted, loading is
     * cleared and the same error message is posted.
     */
    @Override
    public void onResolutionRequired(ResolvableApiException resolvableApiException) {
      linesViewModel.loadingState.setValue(Resource.Companion.loading(false));
      linesViewModel.errorMessage.setValue(ResourceUtils.getString(R.string.msg_error_get_location_wizard));
    }
  }

}
