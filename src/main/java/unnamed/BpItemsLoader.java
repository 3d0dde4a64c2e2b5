package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

/**
 * Loads one page of products for bpId and itemId. The page size and the result callback go to the
 * base class.
 */
public final class BpItemsLoader extends ListRequestBase {
    public final String bpId;
    public final String itemId;

    public BpItemsLoader(final int pageSize, final String bpId, final String itemId, final TwoArgFunction<? super List<Product>, ? super Integer, UnitValue> onResult) {
        super(pageSize, onResult);
        this.bpId = bpId;
        this.itemId = itemId;
    }

    @Override
    public BusinessPartnerPage load(final QueryParams params) throws NetworkException {
        // A new client is created for every load. NetworkException passes straight to the caller.
        return new ApiClient2().getRepositoryValue().getBusinessPartners(bpId, itemId, params);
    }
}
