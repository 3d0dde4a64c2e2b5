/*
 * getItemViewType passes each item's type through, but every type inflates the same layout into
 * RowViewHolder. Its bind switches on the type itself: 0 fills the options block, and any other
 * value is read as a modifier group. Rows are diffed by a DiffCallback subclass with no overrides
 * of its own.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows under a product's description (ProductDetailsFragment): the product's options (type 0)
 * and each of its modifier groups (type 1), as ProductDetailsVM lists them.
 */
public final class ProductListAdapter extends BaseListAdapter<ProductDetailsListVM, ProductListAdapter.RowViewHolder> {

    public ProductListAdapter() {
        super(new DiffCallback<ProductDetailsListVM, Object>() { });
    }

    @Override
    public int getItemViewType(int position) {
        // The view type only keeps the two kinds in separate recycling pools; onCreateViewHolder
        // ignores it.
        return getItem(position).getType();
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_product_details, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Options: the header and one line per option, its sub-options in brackets. A modifier group:
     * its name and one line per modifier.
     */
    public static final class RowViewHolder extends BaseViewHolder<ProductDetailsListVM> {
        public final TextView title;
        public final TextView values;

        public RowViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_product_details_title);
            values = itemView.findViewById(R.id.txt_product_details_values);
        }

        @Override
        public void bind(ProductDetailsListVM item) {
            List<String> lines = new ArrayList<>();
            // Any type other than 0 takes the else branch, so getModifier() must be non-null for
            // those rows.
            if (item.getType() == 0) {
                title.setText(R.string.lbl_product_options);
                for (ProductOptionVM option : item.getOptions()) {
                    // getSubOptions() goes into common_item_format as a format argument as it is,
                    // so the line shows its string form.
                    lines.add(ResourceUtils.getString(R.string.common_item_format, option.getName(), option.getSubOptions()));
                }
            } else {
                ModifierGroupVM group = item.getModifier();
                title.setText(group.getName());
                // A group with null modifiers shows only its name over an empty values text.
                if (group.getModifiers() != null) {
                    for (ModifierItem modifier : group.getModifiers()) {
                        lines.add(modifier.getName());
                    }
                }
            }
            // Lines are joined by newlines with no trailing one; for example, two options give
            // "a\nb". No lines give an empty text, which also clears a recycled row's old values.
            values.setText(String.join("\n", lines));
        }
    }
}
