/*
 * Shows one party-size filter row: bind puts the item's id in the label, shows the check icon only
 * when the item is sticky, and sends a row click to the listener given at construction through
 * onItemClick.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class PartySizeViewHolder extends BaseViewHolder<QueueParticipantsPartySizeVM> {

    public final PartySizeAdapter.PartySizeListener listener;

    public PartySizeViewHolder(ViewGroup parent, PartySizeAdapter.PartySizeListener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.list_item_qp_filter_party_size, false));
        this.listener = listener;
    }

    /**
     * The click lambda captures the item bound at that moment, and each bind sets a new listener,
     * so a reused holder reports its current item.
     */
    public static final void onItemClick(PartySizeViewHolder holder, QueueParticipantsPartySizeVM item, View view) {
        holder.listener.onPartySizeSelected(item);
    }

    @Override
    public void bind(QueueParticipantsPartySizeVM item) {
        ((TextView) itemView.findViewById(R.id.txt_qp_filter_party_size)).setText(item.getId());
        ((ImageView) itemView.findViewById(R.id.img_qp_filter_checked)).setVisibility(item.isSticky() ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) itemView.findViewById(R.id.layout_qp_filter_party_size)).setOnClickListener(view -> onItemClick(this, item,view));
    }
}
