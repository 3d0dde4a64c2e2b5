package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The location picker's page of the active locations only (analytics, job applicants, coupons
 * and line participant filters; GET v1/places/businessprofile/branch/all/{id}/active/simple):
 * inactive locations are left out.
 */
public final class ExcludedRequest extends ListRequestBase {
    public final String bpId;

    public ExcludedRequest(int page, String bpId,
            Function2<? super List<Product>, ? super Integer, Unit> onResult) {
        super(page, onResult);
        this.bpId = bpId;
    }

    @Override
    public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
        return execute(api().getActiveBranchesSimple(bpId, params.getPage(), params.getLimit()));
    }
}
