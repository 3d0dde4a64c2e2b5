package unnamed;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * One tax of a business profile in the taxes list (CommentAdapter's row): its name, description,
 * rate and the locations it applies at, on a card whose placeholder takes the item's colour. A tap
 * hands the tax to the list's listener (the taxes screen opens the tax form).
 */
public final class TaxItemViewHolder extends BaseViewHolder<TaxItem> {
    public final CommentAdapter.Listener listener;
    public final JobItemBinding2 binding;

    public TaxItemViewHolder(ViewGroup parent, CommentAdapter.Listener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_bp_tax_item, false));
        this.listener = listener;
        this.binding = JobItemBinding2.bind(itemView);
    }

    @Override
    public void bind(TaxItem item) {
        binding.taxTitleText.setText(item.getName());
        binding.descriptionText.setText(item.getDescription());
        binding.taxValueText.setText(item.getTaxValue());
        binding.availableAtText.setText(item.getAvailableAt());
        // The item colour is a colour value (ColorPicker.pickColor), not a resource.
        binding.emptyImage.setBackgroundTintList(ColorStateList.valueOf(item.getBackgroundColor()));
        // Set on every bind, so a recycled row reports the tax it shows now.
        binding.rootLayout.setOnClickListener(view -> listener.onItemClick(item));
    }
}
