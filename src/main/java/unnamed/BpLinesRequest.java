/*
 * A paged list request bound to a bp id and a line id. Asked for a page, it calls
 * getLineBranchSelection with both ids plus the limit and page taken from the query params, and
 * passes that call through execute from the base class.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

/**
 * Paged request for the items of a line of a bp.
 */
public final class BpLinesRequest extends ListRequestBase {

    public final String bpId;
    public final String lineId;

    public BpLinesRequest(int page, String bpId, String lineId, Function2<? super List<Product>, ? super Integer, Unit> onResult) {
        super(page, onResult);

        // These checks run after super, so the base constructor has already received onResult
        // before onResult itself is checked for null.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(onResult, "onResult");

        this.bpId = bpId;
        this.lineId = lineId;
    }

    @Override
    public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");

        // The limit and page come from params on each call, not from the page number given to the
        // constructor.
        return execute(api().getLineBranchSelection(this.bpId, this.lineId, params.getLimit(), params.getPage()));
    }
}
