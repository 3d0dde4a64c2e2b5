/*
 * Shows the placeholder row of a serving list. The binding is created lazily from the inflated
 * row. bind picks the serving label and which of two views is visible from the item's counter
 * flag. A click on the counter-less view tells the serving listener that a counter should be
 * added.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

public final class EmptyServingViewHolder extends BaseViewHolder<EmptyServingItem> {
    public final ContentListAdapter.ServingListener listener;
    /**
     * Built on the first getBinding call, by which time itemView is set; later calls reuse it.
     */
    public final LazyValue binding$delegate = LazyKt2.lazyNoMode(new Function0<ListItemEmptyServingBinding>() {
        
        public ListItemEmptyServingBinding invoke() {
            View itemView = EmptyServingViewHolder.this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return ListItemEmptyServingBinding.bind(itemView);
        }
    });

    public EmptyServingViewHolder(ViewGroup parent, ContentListAdapter.ServingListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_empty_serving, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The exception message for a null listener names "servingListener".
        Intrinsics.checkNotNullParameter(listener, "servingListener");
        this.listener = listener;
    }

    public final ListItemEmptyServingBinding getBinding() {
        return (ListItemEmptyServingBinding) this.binding$delegate.getValue();
    }

    @Override
    public void bind(EmptyServingItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ListItemEmptyServingBinding binding = getBinding();
        if (item.isCounterEnabled()) {
            // With the counter enabled, the label is formatted with a count of 0.
            binding.txtVwServing.setText(ResourceUtils.getString(R.string.serving_count, 0));
        } else {
            binding.txtVwServing.setText(ResourceUtils.getString(R.string.serving));
        }
        View notServing = binding.vwNotServing;
        Intrinsics.checkNotNullExpressionValue(notServing, "vwNotServing");
        boolean servingCounterNoVisible = item.isCounterEnabled();
        // vwNotServing and vwServingCounterNo get opposite visibility, so exactly one of them is
        // shown, chosen by isCounterEnabled.
        notServing.setVisibility(servingCounterNoVisible ? View.VISIBLE : View.GONE);
        View servingCounterNo = binding.vwServingCounterNo;
        Intrinsics.checkNotNullExpressionValue(servingCounterNo, "vwServingCounterNo");
        boolean vwServingCounterNoVisible = !item.isCounterEnabled();
        servingCounterNo.setVisibility(vwServingCounterNoVisible ? View.VISIBLE : View.GONE);
        // Set again on every bind. The view it is set on is shown only while the counter is
        // disabled.
        binding.vwServingCounterNo.setOnClickListener(view -> {
            this.listener.onAddCounterClicked();
        });
    }
}
