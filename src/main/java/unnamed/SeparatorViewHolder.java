package unnamed;

import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * View holder for a separator line.
 */
public final class SeparatorViewHolder extends BaseViewHolder<BpOrder> {

    /**
     * @param parent parent view group
     */
    public SeparatorViewHolder(ViewGroup parent) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_simple_line_separator_full, false));
    }

    /**
     * The separator is a fixed layout, so the item is ignored and nothing is bound.
     */
    @Override
    public void bind(final BpOrder item) {
        // Nothing to do.
    }
}
