/*
 * Binds a BranchDTO to a list row that shows its normalized nickname and a check icon. The icon
 * mirrors the item's selected flag, and tapping the row toggles that flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class LocationSelectionViewHolder extends BaseViewHolder<BranchDTO> {
    public LocationSelectionViewHolder(ViewGroup parent) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_location_selection, false));
        // Java requires the super call to come first, so parent is used for inflation before this
        // null check runs.
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void bind(BranchDTO item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TextView nameTextView = itemView.findViewById(ViewIds2.tv_nickname);
        nameTextView.setText(StringUtils.normalize(item.getNickname()));

        final ImageView iconImageView = itemView.findViewById(ViewIds2.iv_check_icon);
        final ConstraintLayout itemHolder = itemView.findViewById(ViewIds2.cl_location_item);
        // Only Boolean.TRUE shows the icon; a null selected value counts as unselected.
        iconImageView.setVisibility(Boolean.TRUE.equals(item.getSelected()) ? View.VISIBLE : View.GONE);
        // Each bind replaces the listener, so a recycled row toggles the item it currently shows.
        // A tap writes the flag back to the item and updates the icon directly, without rebinding;
        // a null flag becomes TRUE.
        itemHolder.setOnClickListener(view -> {
            item.setSelected(!Boolean.TRUE.equals(item.getSelected()));
            iconImageView.setVisibility(Boolean.TRUE.equals(item.getSelected()) ? View.VISIBLE : View.GONE);
        });
    }
}
