/*
 * Fetches one page of a business partner's product branch selection for a given item through the
 * ProductItemApi2 Retrofit service, using the limit and page from the query parameters; pageSize
 * and onResult go to the base class.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BpItemsLoader extends ListRequestBase {
    public final String bpId;
    public final String itemId;

    public BpItemsLoader(final int pageSize, final String bpId, final String itemId, final Function2<? super List<Product>, ? super Integer, Unit> onResult) {
        super(pageSize, onResult);
        this.bpId = bpId;
        this.itemId = itemId;
    }

    @Override
    public BusinessPartnerPage fetchPage(final QueryParams params) throws NetworkException {
        // A new service proxy is created from the shared client's Retrofit on every page fetch.
        return execute(ClientProvider.getClient().getRetrofit().create(ProductItemApi2.class)
                .getBranchSelection(bpId, itemId, params.getLimit(), params.getPage()));
    }
}
