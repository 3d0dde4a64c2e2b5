package unnamed;

import android.view.ViewGroup;

import com.garvenex.android.R;

/** A chip of the queue screen's filter row (MediaAdapter, layout type 1: the location chip). */
public final class CompactCarouselViewHolder extends CarouselViewHolder {

    public CompactCarouselViewHolder(ViewGroup parent, ContentListAdapter.FiltersListener listener) {
        super(parent, listener);
    }

    @Override
    protected CharSequence label(QueuesCarouselVM item) {
        return ResourceUtils.getString(R.string.lbl_qp_chip_location);
    }
}
