package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The location picker's list when a promotion, job, line or item is activated in locations
 * (BPSelectLocForActivationActivity): the picker's own list and selection rules, over the locations
 * of the thing being activated and the selection the caller brought. A promotion's or an item's
 * locations come with their activation state (GET .../branches/activation); the others use the
 * picker's own page.
 */
public final class ActivationViewModel extends BranchSelectionController {

    public ActivationViewModel(SelectableOperations selectableOperations, BusinessProfile bpDTO,
                               BPPromoRemoteDTO promoDTO, String jobId, String lineId, String itemId) {
        super(new BpLocationSelectionState(selectableOperations, bpDTO, promoDTO, jobId, lineId, null, null, itemId,
                false, false, 0, null, false, false, false, false, false, false, false, false, null));
    }

    @Override
    public DataPage<Product> createDataPage(int start, int count) {
        final String bpId = locationSelection.getBpDTO().getId();
        final String promoId = locationSelection.getPromoDTO() != null ? locationSelection.getPromoDTO().getId() : null;
        final String itemId = locationSelection.getItemId();
        Function2<List<Product>, Integer, Unit> onResult = (items, total) -> {
            confirmSelection(items, total);
            return Unit.INSTANCE;
        };
        if (promoId != null) {
            return new ListRequestBase(start, onResult) {
                @Override
                public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
                    return execute(api().getPromotionActivationBranches(bpId, promoId, params.getPage(), params.getLimit()));
                }
            };
        }
        if (itemId != null) {
            return new ListRequestBase(start, onResult) {
                @Override
                public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
                    return execute(ClientProvider.getClient().getRetrofit().create(ProductItemApi2.class)
                            .getBranchActivation(bpId, itemId, params.getLimit(), params.getPage()));
                }
            };
        }
        return super.createDataPage(start, count);
    }
}
