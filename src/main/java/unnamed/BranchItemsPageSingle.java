/*
 * Fetches one page of a branch's promotion items when subscribed and hands it to the observer as a
 * paged response, or logs the failure and forwards it to onError.
 */
package unnamed;

import io.reactivex.SingleObserver;

/**
 * One page of a branch's promotion items (ShoppingItemViewModel with a branch id), fetched
 * synchronously when subscribed, as UserInputsPageSingle pages the bp's items.
 */
public final class BranchItemsPageSingle extends DataPage<PromotionItem> {
    public final QueryParams itemsQueryParams;
    public final String bpId;
    public final String branchId;

    public BranchItemsPageSingle(QueryParams itemsQueryParams, String bpId, String branchId, int pageSize) {
        super(pageSize, null, 2, null);
        this.itemsQueryParams = itemsQueryParams;
        this.bpId = bpId;
        this.branchId = branchId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<PromotionItem>> observer) {
        try {
            // The search runs on the subscribing thread, and a failure in the repository call or
            // in the mapping on the next line both reach the catch below.
            ItemsDTO items = new ApiClient2().getRepository().searchItemsInBranch(this.itemsQueryParams, this.bpId, this.branchId);
            // The total is always 0, and the next page is set only while the server reports more
            // data, so a last page carries null as its next page.
            observer.onSuccess(new GenericPagedResponse<>(PromotionItem.Companion.fromDtos(items.getItemsDTOS()), 0L, items.getNoMoreData(), items.getNoMoreData() ? null : items.getNextPage()));
        } catch (Throwable throwable) {
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
