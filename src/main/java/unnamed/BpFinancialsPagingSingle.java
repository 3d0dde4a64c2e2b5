/*
 * Single that fetches one page of business-profile financials synchronously on subscribe. It emits
 * the page as a GenericPagedResponse, or logs the failure and passes it to the observer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleObserver;

import java.util.ArrayList;

public final class BpFinancialsPagingSingle extends DataPage<BpFinancials> {
    public final BpFinancialsFilter filter;

    public BpFinancialsPagingSingle(int pageNo, BpFinancialsFilter bpFinancialsFilter) {
        super(pageNo, null, 2, null);
        Intrinsics.checkNotNullParameter(bpFinancialsFilter, "bpFinancialsFilter");
        this.filter = bpFinancialsFilter;
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<BpFinancials>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            BusinessProfileRepository businessProfileRepository = BusinessProfileRepository.INSTANCE;
            QueryParams queryParams = new QueryParams();
            // The request page is taken from getLimit(), with a fixed page size of 20.
            queryParams.setPage(getLimit());
            queryParams.setLimit(20);
            FinancialsDto fetchFinancials = businessProfileRepository.fetchFinancials(queryParams, this.filter);
            // A null DTO list becomes an empty list; the next page is null when noMoreData is set
            // and getNextPage() otherwise.
            observer.onSuccess(new GenericPagedResponse<>(BpFinancials.Companion.toFinancials(fetchFinancials.getBpFinancialsRemoteDTOs() == null ? new ArrayList<>() : fetchFinancials.getBpFinancialsRemoteDTOs()), 0L, fetchFinancials.getNoMoreData(), fetchFinancials.getNoMoreData() ? null : Integer.valueOf(fetchFinancials.getNextPage())));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
