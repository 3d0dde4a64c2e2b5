/*
 * Fetches one page of a business profile's taxes synchronously when subscribed, turns the response
 * into tax rows and hands the observer a paged response. fetch makes the Retrofit call and turns
 * every failed or empty answer into a NetworkException; subscribeActual decides whether another
 * page follows.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.SingleObserver;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

/**
 * One page of a business profile's taxes under the taxes screen's filter (BpPrivilegesViewModel):
 * POST v1/places/taxes/bp/{bpId}/all, each tax made a list row (TaxItem). Pages are numbered from 1.
 */
public final class ListPageLoader extends DataPage<TaxItem> {
    public final String bpId;
    public final BPTaxFiltersDTO filters;
    public final int page;

    public ListPageLoader(String bpId, BPTaxFiltersDTO filters, int limit, int page) {
        // The limit is kept by DataPage and read back through getLimit for the request.
        super(limit, null);
        // Only bpId is checked here; filters is passed on as given.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
        this.filters = filters;
        this.page = page;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super GenericPagedResponse<TaxItem>> observer) {
        try {
            BPTaxesResponse result = fetch();
            // Gson leaves a missing "taxes" key null.
            List<TaxDto> taxes = result.getTaxDTO() != null ? result.getTaxDTO() : Collections.<TaxDto>emptyList();
            List<TaxItem> items = TaxItem.Companion.fromTaxDtos(taxes);
            // A page is the last when the server says so or when it holds no taxes; for example,
            // noMoreData false with an empty taxes list still ends the list.
            boolean noMoreData = result.getNoMoreData() || taxes.isEmpty();
            // On the last page the next page is sent as null, so no further page is named.
            observer.onSuccess(new GenericPagedResponse<>(items, 0L, noMoreData, noMoreData ? null : result.getNextPage()));
        } catch (Throwable th) {
            // Any failure, from fetch or from building the rows, is logged and passed to onError
            // instead of being thrown.
            Logger.error(th.getMessage(), th);
            observer.onError(th);
        }
    }

    private BPTaxesResponse fetch() throws NetworkException {
        Response<ApiResponse<BPTaxesResponse>> response;
        try {
            response = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class)
                    .listTaxes(bpId, filters, getLimit(), page).execute();
        } catch (Exception e) {
            // Failures before a response arrives keep the original exception as the cause.
            throw new NetworkException(ApiError.fromError(e), e);
        }
        // A non-success status, or a success with no body or no entity, becomes an error built
        // from the response.
        if (!response.isSuccessful()) {
            throw new NetworkException(ApiError.fromResponse(response));
        }
        ApiResponse<BPTaxesResponse> body = response.body();
        if (body == null || body.getEntity() == null) {
            throw new NetworkException(ApiError.fromResponse(response));
        }
        return body.getEntity();
    }
}
