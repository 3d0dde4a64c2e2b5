/*
 * Fetches one page of the locations a promotion can be assigned to. The base class keeps the page
 * number and the result callback, and fetchPage supplies the request for this business profile and
 * promotion.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The location picker's page for a promotion: the locations the promotion can run at
 * (GET v1/places/promotions/bp/{bpId}/promo/{promoId}/branches/selection).
 */
public final class PromoRequest extends ListRequestBase {
    public final String bpId;
    public final String promoId;

    public PromoRequest(int page, String bpId, String promoId,
            Function2<? super List<Product>, ? super Integer, Unit> onResult) {
        super(page, onResult);
        this.bpId = bpId;
        this.promoId = promoId;
    }

    @Override
    public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
        // Declared to throw NetworkException, so a failed call reaches whoever calls fetchPage.
        return execute(api().getPromotionBranchSelection(bpId, promoId, params.getPage(), params.getLimit()));
    }
}
