/*
 * Renders a flat list of BpOrder rows whose own type picks the row kind: header, detail line,
 * divider or spacer. setItems replaces all rows at once, and each holder fills its view from the
 * row in bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an order summary, as CheckoutSummaryPresenter builds them: an item's header (type 10),
 * its detail lines (13: quantity, name, unit price, tax, amount), a divider between two lines (12)
 * and a spacer between two items (14).
 */
public final class OrderSummaryAdapter extends RecyclerView.Adapter<BaseViewHolder<BpOrder>> {

    public final List<BpOrder> items = new ArrayList<>();

    public final void setItems(List<BpOrder> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read from the row itself, so the list's order alone decides where
        // headers, lines, dividers and spacers appear.
        return items.get(position).getType();
    }

    @Override
    public BaseViewHolder<BpOrder> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 10:
                return new OrderSummaryHeaderViewHolder(parent);
            case 12:
                return new SeparatorViewHolder(parent);
            case 13:
                return new LineViewHolder(parent);
            // Any type other than 10, 12 or 13, including 14, becomes a spacer.
            default:
                return new SpacerViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<BpOrder> holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One detail line of an item. */
    public static final class LineViewHolder extends BaseViewHolder<BpOrder> {
        public LineViewHolder(ViewGroup parent) {
            // The last argument false leaves attaching to the RecyclerView, which adds the row
            // itself.
            super(ViewExtensionsKt.inflate(parent, R.layout.recycler_bp_order_summary_line, false));
        }

        @Override
        public void bind(BpOrder item) {
            ((TextView) itemView.findViewById(R.id.txt_order_line_qty)).setText(item.getQty());
            ((TextView) itemView.findViewById(R.id.txt_order_line_name)).setText(item.getName());
            ((TextView) itemView.findViewById(R.id.txt_order_line_price)).setText(item.getPrice());
            ((TextView) itemView.findViewById(R.id.txt_order_line_tax)).setText(item.getTax());
            ((TextView) itemView.findViewById(R.id.txt_order_line_amount)).setText(item.getAmount());
        }
    }

    /** The blank space after an item's last line. */
    public static final class SpacerViewHolder extends BaseViewHolder<BpOrder> {
        public SpacerViewHolder(ViewGroup parent) {
            // The spacer is a bare View with no layout: full width, and as tall as the
            // order_summary_spacer dimension in pixels.
            super(new View(parent.getContext()));
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDimensionPixelSize(R.dimen.order_summary_spacer)));
        }
    }
}
