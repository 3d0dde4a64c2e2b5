package unnamed;

import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * A chip of the queue screen's filter row for any other layout type: a queue ("title (waiting)")
 * or "all lines" (no count).
 */
public final class FallbackCarouselViewHolder extends CarouselViewHolder {

    public FallbackCarouselViewHolder(ViewGroup parent, ContentListAdapter.FiltersListener listener) {
        super(parent, listener);
    }

    @Override
    protected CharSequence label(QueuesCarouselVM item) {
        if (item.getTotalCount() <= 0) {
            return item.getTitle();
        }
        return ResourceUtils.getString(R.string.lbl_qp_chip_count, item.getTitle(),
                ArabicDigits.INSTANCE.getNumberFormat().format(item.getTotalCount()));
    }
}
