package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The location picker's page for a plan: the business profile's locations the plan can be
 * bought for (GET v1/places/plansproducts/bp/{bpId}/plan/{planId}/branches/selection).
 */
public final class PlaceRequest extends ListRequestBase {
    public final String bpId;
    public final String planId;

    public PlaceRequest(int page, String bpId, String planId,
            Function2<? super List<Product>, ? super Integer, Unit> onResult) {
        super(page, onResult);
        this.bpId = bpId;
        this.planId = planId;
    }

    @Override
    public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
        return execute(api().getPlanBranchSelection(bpId, planId, params.getLimit(), params.getPage()));
    }
}
