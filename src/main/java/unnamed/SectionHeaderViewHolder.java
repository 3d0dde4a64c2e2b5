package unnamed;

import android.view.ViewGroup;

import com.garvenex.android.R;

/** ContentListAdapter's heading row over the queue lines: a fixed label, nothing to bind. */
public final class SectionHeaderViewHolder extends BaseViewHolder<SectionHeaderItem> {

    public SectionHeaderViewHolder(ViewGroup parent) {
        super(ViewExtensionsKt.inflate(parent, R.layout.list_item_queue_section_header, false));
    }

    @Override
    public void bind(SectionHeaderItem item) {
    }
}
