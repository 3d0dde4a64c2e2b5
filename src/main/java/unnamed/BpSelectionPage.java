/*
 * Pages products for a business-profile selection list, on top of a selection state seeded from
 * the profile, an optional parent filter and the selectable operations. createPage builds one
 * BpItemsPage per requested page from the profile id, the filter id if any, and the three stored
 * strings. Its callback marks each loaded product as active through bindItemTo. It then pushes the
 * reported total both to selectableOperations and to the count LiveData, so the selection logic
 * and observers of the count stay in step.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.garvenex.android.R;

public final class BpSelectionPage extends BranchSelectionController {
    public final BusinessProfile bpDto;
    public final BPPromoRemoteDTO parentFilter;
    public final String query;
    public final String categoryId;
    public final String title;
    public final SelectableOperations selectableOperations;

    public BpSelectionPage(BusinessProfile bpDTO, BPPromoRemoteDTO filterDTO, String options, String viewModel, String context, SelectableOperations selectableOperations) {
        // The same bpDTO, filterDTO, options and viewModel given to the base state are also kept
        // in fields below, because createPage reads them again for every page.
        super(new BpLocationSelectionState(selectableOperations, bpDTO, filterDTO,options, viewModel, null, null,  null, false, false, 0, null , false, false, false, false,false,  false, false,false,null));

        Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");
        Intrinsics.checkNotNullParameter(selectableOperations, "selectableOperations");
        this.bpDto = bpDTO;
        this.parentFilter = filterDTO;
        this.query = options;
        this.categoryId = viewModel;
        this.title = context;
        this.selectableOperations = selectableOperations;
    }

    /**
     * Pattern and style both get the same active label string, and only then does the base
     * controller refresh the item, so the refresh sees the new values.
     */
    public final void bindItemTo(Product product) {
        product.setPattern(ResourceUtils.getString(R.string.lbl_active));
        product.setStyle(ResourceUtils.getString(R.string.lbl_active));

        this.updateItemState(product);
    }

    @Override
    public DataPage<Product> createPage(int page, int pageSize) {
        // Binds every loaded item, then publishes the reported count.
        BpItemsPage itemsPage = new BpItemsPage(page, this.bpDto.getId(), this.parentFilter == null ? null : this.parentFilter.getId(), this.query, this.categoryId, this.title, (itemsObject, countObject) -> {
            // The callback receives untyped objects, so the item list and the count are cast here;
            // any Number is accepted for the count and truncated to int.
            List<Product> items = (List<Product>) itemsObject;
            int count = ((Number) countObject).intValue();
            Intrinsics.checkNotNullParameter(items, "items");
            for (Product item : items) {
                this.bindItemTo(item);
            }
            // postValue is used rather than setValue, so the count can be published even when the
            // page finishes loading off the main thread.
            this.selectableOperations.setTotalCount(count);
            this.getCountLiveData().postValue(count);
            return Unit.INSTANCE;
        });

        return itemsPage;
    }
}
