package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The location picker's page for a tax: the locations the tax can apply to
 * (GET v1/places/taxes/bp/{bpId}/tax/{taxId}/branches/selection).
 */
public final class NameRequest extends ListRequestBase {
    public final String bpId;
    public final String taxId;

    public NameRequest(int page, String bpId, String taxId,
            Function2<? super List<Product>, ? super Integer, Unit> onResult) {
        super(page, onResult);
        this.bpId = bpId;
        this.taxId = taxId;
    }

    @Override
    public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
        return execute(api().getTaxBranchSelection(bpId, taxId, params.getLimit(), params.getPage()));
    }
}
