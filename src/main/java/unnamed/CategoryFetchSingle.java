/*
 * A Single that, on each subscription, sends an updated category for the given bpId to the server
 * and emits the reply as a category view model. The work runs on the subscribing thread inside
 * subscribeActual. The view model's id and value are copied into an outgoing DTO, passed to
 * updateCategory, and the response is converted with fromCategory. Any throwable is logged and
 * handed to onError in place of onSuccess.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class CategoryFetchSingle extends Single<ItemCategoryVM> {

  public final String bpId;
  public final ItemCategoryVM categoryVM;

  public CategoryFetchSingle(String bpId, ItemCategoryVM categoryVM) {
    Intrinsics.checkNotNullParameter(bpId, "bpId");
    Intrinsics.checkNotNullParameter(categoryVM, "categoryVM");
    this.bpId = bpId;
    this.categoryVM = categoryVM;
  }

  @Override
  public void subscribeActual(SingleObserver<? super ItemCategoryVM> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");
    try {
      ItemCategoryVM.Companion companion = ItemCategoryVM.Companion;
      ApiService api = (new ApiClient2()).getService();
      String currentBpId = this.bpId;
      CategoryDTO outgoingCategory = new CategoryDTO();
      outgoingCategory.setId(this.categoryVM.getId());
      outgoingCategory.setName(this.categoryVM.getValue());
      Unit unit = Unit.INSTANCE;
      observer.onSuccess(companion.fromCategory(api.updateCategory(currentBpId, outgoingCategory)));
    } catch (Throwable e) {
      Logger.error(e.getMessage(), e, null, 4, null);
      observer.onError(e);
    }

  }
}
