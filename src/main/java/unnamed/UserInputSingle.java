/*
 * RxJava Single that, on each subscription, fetches a line's details for the given bpId and
 * lineId. It maps their user input values into a list and emits it, or logs any error and emits
 * it.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

public final class UserInputSingle extends Single<List<UserInputValue>> {
  @NonNull
  public final String bpId;

  @NonNull
  public final String lineId;

  public UserInputSingle(@NonNull String bpId, @NonNull String lineId) {
    this.bpId = bpId;
    this.lineId = lineId;
  }

  @Override
  public void subscribeActual(@NonNull SingleObserver<? super List<UserInputValue>> observer) {
    try {
      // A new client is built for each subscription. The work runs on the subscribing thread
      // unless a scheduler is applied with subscribeOn.
      ApiService3 adsService = new ApiClientFactory2().getRepository();

      UserInputValuesResponse lineDetailsDto = adsService.getLineDetails(bpId, lineId);

      // A null response throws a NullPointerException here, and the catch below passes it to
      // onError.
      List<UserInputValue> inputValues = new InputValueMapper()
          .toInputValues(lineDetailsDto.getUserInputValues());

      observer.onSuccess(inputValues);
    } catch (Throwable e) {
      // mask 4 leaves the third argument at its default
      Logger.logError(e.getMessage(), e, null, 4, null);

      observer.onError(e);
    }
  }
}
