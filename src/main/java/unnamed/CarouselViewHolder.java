package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvenex.android.R;

/**
 * A chip of the queue screen's filter row (MediaAdapter, layout type 0: the filters chip). The
 * chip shows its label, filled when it is on (the item's selected flag); a tap goes to
 * FiltersListener.onFilterItemClicked. The other chip kinds only change the label.
 */
public class CarouselViewHolder extends BaseViewHolder<QueuesCarouselVM> {

    protected final ContentListAdapter.FiltersListener listener;
    protected final TextView chip;

    public CarouselViewHolder(ViewGroup parent, ContentListAdapter.FiltersListener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.list_item_qp_filter_chip, false));
        this.listener = listener;
        this.chip = itemView.findViewById(R.id.txt_qp_filter_chip);
    }

    /** The chip's text. */
    protected CharSequence label(QueuesCarouselVM item) {
        return ResourceUtils.getString(R.string.lbl_qp_chip_filters);
    }

    @Override
    public void bind(final QueuesCarouselVM item) {
        chip.setText(label(item));
        boolean on = item.getSelected();
        chip.setBackgroundColor(on ? ContextCompat.getColor(chip.getContext(), R.color.pink) : Color.LTGRAY);
        chip.setTextColor(on ? Color.WHITE : Color.BLACK);
        chip.setOnClickListener(view -> listener.onFilterItemClicked(item));
    }
}
