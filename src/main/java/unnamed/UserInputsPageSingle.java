/*
 * Loads one page of items for the given bpId and query params when subscribed, then turns the
 * result into a paged response of PromotionItem. The call runs on the subscribing thread, and
 * errors are logged and sent to the observer.
 */
package unnamed;

import io.reactivex.SingleObserver;

public final class UserInputsPageSingle extends DataPage<PromotionItem> {
  public final QueryParams itemsQueryParams;

  public final String bpId;

  public UserInputsPageSingle(QueryParams itemsQueryParams, String bpId, int pageSize) {
    super(pageSize, null, 2, null);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemsQueryParams, "itemsQueryParams");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bpId, "bpId");
    this.itemsQueryParams = itemsQueryParams;
    this.bpId = bpId;
  }

  @Override
  public void subscribeActual(SingleObserver<? super GenericPagedResponse<PromotionItem>> observer) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
    try {
      ItemsDTO items = (new ApiClient2()).getApi().searchItems(this.itemsQueryParams, this.bpId);
      // A next page is passed only when more data remains; otherwise it is null, which gives
      // callers no page to request.
      observer.onSuccess(new GenericPagedResponse<>(PromotionItem.Companion.fromDtos(items.getItemsDTOS()), 0L, items.getNoMoreData(), items.getNoMoreData() ? null : items.getNextPage()));
    } catch (Throwable throwable) {
      Logger.logError(throwable.getMessage(), throwable, null, 4, null);
      observer.onError(throwable);
    }
  }
}
