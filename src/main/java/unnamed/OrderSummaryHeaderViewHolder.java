/*
 * Recycler view holder for an order summary header: the constructor inflates a fixed layout, and
 * bind only checks the item is non-null, changing no views.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import com.garvenex.android.R;

public final class OrderSummaryHeaderViewHolder extends BaseViewHolder<BpOrder> {

    public OrderSummaryHeaderViewHolder(ViewGroup parent) {
        // Inflates the header layout without attaching it to the parent.
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_bp_order_summary_header, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void bind(BpOrder item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
