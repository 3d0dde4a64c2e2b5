/*
 * Completable that, on each subscription, deletes one category through a newly created API client
 * and signals completion or the error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class CategoryDeleteCompletable extends Completable {

  public final String categoryId;

  public CategoryDeleteCompletable(String categoryId) {
    super();
    Intrinsics.checkNotNullParameter(categoryId, "categoryId");
    this.categoryId = categoryId;
  }

  @Override
  public void subscribeActual(CompletableObserver observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");

    // Any throwable, from building the client or from deleteCategory, is logged and sent to
    // onError rather than thrown; onComplete fires only if the call returns normally.
    try {
      ApiClient2 apiClient2 = new ApiClient2();
      ApiService api = apiClient2.getApi();
      api.deleteCategory(categoryId);
      observer.onComplete();
    } catch (Throwable e) {
      Logger.error(e.getMessage(), e, null, 4, null);
      observer.onError(e);
    }
  }
}
