package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The location picker's page for the tax filter: the locations of the lines the selection
 * operations name, for a tax (POST v1/places/taxes/bp/{bpId}/lines/branches).
 */
public final class OperationsRequest extends ListRequestBase {
    public final String bpId;
    public final String taxId;
    public final SelectOperationsDto selectOperations;

    public OperationsRequest(int page, String bpId, String taxId, SelectOperationsDto selectOperations,
            Function2<? super List<Product>, ? super Integer, Unit> onResult) {
        super(page, onResult);
        this.bpId = bpId;
        this.taxId = taxId;
        this.selectOperations = selectOperations;
    }

    @Override
    public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
        return execute(api().getTaxLineBranches(bpId, params.getPage(), params.getLimit(), taxId, selectOperations));
    }
}
