/*
 * Fills a row's title, subtitle and picture from a BpManagerViewModel and wires the remove icon to
 * report the item's id and adapter position to a callback supplied by the caller. bind must run
 * for each item shown. Every call replaces the previous click listener, so a recycled holder
 * reports only its latest item.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

/**
 * View holder for a BP manager row with a picture and a remove button.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(ViewGroup parent) {
        super(ViewExtensionsKt.inflate(parent, R.layout.view_holder_bp_managers, false));
        // Runs after super because Java requires the super call to come first, so it does not
        // guard the inflate call above.
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    public final void bind(
            final BpManagerViewModel item,
            final Function2<? super String, ? super Integer, Unit> removeCallback
    ) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(removeCallback, "removeCallback");
        ((TextView) itemView.findViewById(ViewIds2.bpManagersTitle)).setText(item.getName());
        ((TextView) itemView.findViewById(ViewIds2.bpManagersSubtitle)).setText(item.getCreatedAt());
        RoundedImageView view = (RoundedImageView) itemView.findViewById(ViewIds2.bpManagersPicture);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.bp_managers_picture");
        ImageLoader.INSTANCE.load(view, item.getImageRequest());
        ((ImageView)itemView.findViewById(ViewIds2.bpManagersRemove))
                .setOnClickListener(view1 -> onRemoveClicked(removeCallback, item, ItemViewHolder.this, view1));
    }

    public static final void onRemoveClicked(
            Function2 removeCallback,
            BpManagerViewModel item,
            ItemViewHolder itemHolder,
            View view
    ) {
        Intrinsics.checkNotNullParameter(removeCallback, "$removeCallback");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(itemHolder, "this$0");
        // The position is read at click time, not at bind time, so it follows moves made since
        // binding and can be RecyclerView.NO_POSITION, which is -1, while the adapter is updating.
        removeCallback.invoke(item.getId(), Integer.valueOf(itemHolder.getAdapterPosition()));
    }

}
