/*
 * Uploads one image for a place and reports progress through a LiveData of Resource states.
 * uploadImage runs the upload use case on the executor's schedulers. The static lambda helpers set
 * the success, failure and final not-loading states. Each subscription is handed to the base class
 * through addDisposable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

public final class PlaceUploadViewModel extends DisposingViewModel {
  public final String placeId;

  public final MutableLiveData<Resource<Boolean>> uploadStatus;

  /**
   * Runs from doFinally, which fires after the success or error handler, so the status then moves
   * on to loading(false).
   */
  public static final void uploadStatus$lambda$1(PlaceUploadViewModel this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.uploadStatus.setValue(Resource.Companion.loading(false));
  }

  public PlaceUploadViewModel(String placeId) {
    super();
    Intrinsics.checkNotNullParameter(placeId, "placeId");
    this.placeId = placeId;
    this.uploadStatus = new MutableLiveData<>();
  }

  public final LiveData<Resource<Boolean>> getUploadStatusLiveData() {
    return this.uploadStatus;
  }

  public static final void uploadStatus$lambda$2(PlaceUploadViewModel this$0, Unit it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.uploadStatus.setValue(Resource.Companion.success(Boolean.TRUE));
    // Also flags the wall for a refresh through the shared preferences.
    AppPreferences.INSTANCE.setRefreshWall(true);
  }

  public static final void uploadStatus$lambda$3(PlaceUploadViewModel this$0, Throwable it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    MutableLiveData<Resource<Boolean>> status = this$0.uploadStatus;
    Resource.Companion companion = Resource.Companion;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    status.setValue(companion.failure(it));
  }

  public final void uploadImage(Uri uri) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    // A new upload starts only when the current status does not equal loading(true), so repeat
    // calls during an upload do nothing.
    if (!Intrinsics.areEqual(this.uploadStatus.getValue(), Resource.Companion.loading(true))) {
      this.uploadStatus.setValue(Resource.Companion.loading(true));
      PlaceUploadViewModel viewModel = this;
      Disposable it = UseCaseExecutor.applySingleSchedulers(new UploadPhotoUseCase(uri, this.placeId), null, null, 3, null)
          .doFinally(() -> uploadStatus$lambda$1(viewModel))
          .subscribe(result -> uploadStatus$lambda$2(viewModel, result),
              error -> uploadStatus$lambda$3(viewModel, error));
      Intrinsics.checkNotNullExpressionValue(it, "it");
      addDisposable(it);
    }
  }
}
