/*
 * Fetches one page of a business profile's locations for a picker. fetchPage passes bpId, the page
 * number and the limit from QueryParams to the API call, and unwraps the result through the base
 * class's execute, which may throw NetworkException.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The location picker's page of all of a business profile's locations
 * (GET v1/places/businessprofile/branch/all/{bpId}/branches/selection).
 */
public final class ItemsRequest extends ListRequestBase {
    public final String bpId;

    public ItemsRequest(int page, String bpId,
            Function2<? super List<Product>, ? super Integer, Unit> onResult) {
        super(page, onResult);
        this.bpId = bpId;
    }

    @Override
    public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
        return execute(api().getBranchSelection(bpId, params.getPage(), params.getLimit()));
    }
}
