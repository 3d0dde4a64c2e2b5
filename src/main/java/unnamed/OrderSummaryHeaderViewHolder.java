package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import com.garvenex.android.R;

public final class OrderSummaryHeaderViewHolder extends BaseViewHolder<BpOrder> {

    public OrderSummaryHeaderViewHolder(ViewGroup parent) {
        // Inflates the header layout without attaching it to the parent; the 2 and null arguments
        // mark the fourth parameter as defaulted.
        super(ViewGroupExtensions.inflate(parent, R.layout.recycler_bp_order_summary_header, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void bind(BpOrder item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
