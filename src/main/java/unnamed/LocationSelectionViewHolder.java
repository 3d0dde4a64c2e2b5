package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

/**
 * List row for a Product that shows its nickname and a check icon when selected.
 */
public final class LocationSelectionViewHolder extends BaseViewHolder<Product> {
    public LocationSelectionViewHolder(ViewGroup parent) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_location_selection, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void bind(Product item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TextView nameTextView = itemView.findViewById(ViewIds2.tv_nickname);
        nameTextView.setText(StringUtils.normalize(item.getNickName()));

        final ImageView iconImageView = itemView.findViewById(ViewIds2.iv_check_icon);
        final ConstraintLayout itemHolder = itemView.findViewById(ViewIds2.cl_location_item);
        // Visibility is set on every bind because recycled rows keep the previous item's state.
        iconImageView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // The toggle writes into the item itself, so the selection survives rebinding. The icon is
        // updated in place instead of rebinding the row.
        itemHolder.setOnClickListener(view -> {
            item.setSelected(!item.isSelected());
            iconImageView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        });
    }
}
