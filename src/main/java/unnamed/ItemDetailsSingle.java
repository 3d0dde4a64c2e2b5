/*
 * Creates an item for bpId synchronously on the subscribing thread through a new ApiClient2
 * repository and emits the created ItemDTO.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class ItemDetailsSingle extends Single<ItemDTO> {
  
   public final String bpId;
  
   public final AddItemDTO item;
  
  public ItemDetailsSingle(@NonNull String bpId, @NonNull AddItemDTO item) {
    super();
    Intrinsics.checkNotNullParameter(bpId,"bpId");
    Intrinsics.checkNotNullParameter(item,"item");
    this.bpId = bpId;
    this.item = item;
  }

  @Override
  public void subscribeActual(@NonNull SingleObserver<? super ItemDTO> observer) {
    Intrinsics.checkNotNullParameter(observer,"observer");
    // Because the Disposable is empty, disposing doesn't interrupt the request.
    observer.onSubscribe(Disposables.empty());
    ItemDTO result;
    try { 
      result = new ApiClient2().getRepositoryValue().createItem(bpId, item);
    } catch (Throwable e) {
      String message = e.getMessage();
      // Failures are logged before being passed on to onError.
      unnamed.Logger.logError(message,  e, null, 4, null);

      observer.onError(e);
      return;
    } 
    // Outside the try, so an exception thrown by onSuccess is not turned into onError.
    observer.onSuccess(result);
  }
}
