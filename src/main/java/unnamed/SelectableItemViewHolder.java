/*
 * Binds a filter item into a selectable row. bind fills the title, shows the check icon only for
 * selected items, hides the more-options icon, shows or hides the whole row by selection mode, and
 * wires row clicks through onItemClick to listener.onJobToggled.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class SelectableItemViewHolder extends BaseViewHolder<JobApplicantsFilter> {

    public final JobApplicantsFilterAdapter.Listener listener;

    public SelectableItemViewHolder(ViewGroup parent, JobApplicantsFilterAdapter.Listener listener) {
        // Java requires the super call first, so the layout is inflated against parent before the
        // null checks below run.
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_selectable_common, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Static so the anonymous click listener can pass in the holder and the item it captured.
     */
    public static final void onItemClick(SelectableItemViewHolder selectableItemViewHolder, JobApplicantsFilter JobApplicantsFilter, View view) {
        Intrinsics.checkNotNullParameter(selectableItemViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(JobApplicantsFilter, "$item");
        selectableItemViewHolder.listener.onJobToggled(JobApplicantsFilter);
    }


    @Override
    public void bind(final JobApplicantsFilter item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) this.itemView.findViewById(R.id.tv_title))
                .setText(item.getTitle());

        ImageView iv_check_icon = this.itemView.findViewById(R.id.iv_check_icon);
        Intrinsics.checkNotNullExpressionValue(iv_check_icon, "itemView.iv_check_icon");
        // GONE, so an unchecked item's icon takes no layout space.
        iv_check_icon.setVisibility(item.isSelected()?View.VISIBLE:View.GONE);

        ImageView iv_more_options = this.itemView.findViewById(R.id.iv_more_options);
        Intrinsics.checkNotNullExpressionValue(iv_more_options, "itemView.iv_more_options");
        // Always hidden; no path in this holder makes it visible.
        iv_more_options.setVisibility(View.GONE);



        // Both branches look up the same root view and differ only in whether the show or hide
        // helper is applied.
        if(item.isSelectionMode()){
            ConstraintLayout root_selectable_item = this.itemView.findViewById(R.id.root_selectable_item);
            Intrinsics.checkNotNullExpressionValue(root_selectable_item, "itemView.root_selectable_item");
            ViewExtensionsKt.show(root_selectable_item);
        }
        else{
            ConstraintLayout root_selectable_item = this.itemView.findViewById(R.id.root_selectable_item);
            Intrinsics.checkNotNullExpressionValue(root_selectable_item, "itemView.root_selectable_item");
            ViewExtensionsKt.hide(root_selectable_item);
        }


        ((ConstraintLayout) this.itemView.findViewById(R.id.root_selectable_item))
                .setOnClickListener( new  View.OnClickListener() {
                    // A new listener is set on every bind, so a recycled row reports the item it
                    // currently shows rather than one bound earlier.
                    public final void onClick(View it) {
                        onItemClick( SelectableItemViewHolder.this  , item , it);
                    }
                });
    }
}
