package unnamed;

import android.view.ViewGroup;

import com.garvenex.android.R;

/** ContentListAdapter's loading row: a progress spinner while the lines load. */
public final class LoadingItemViewHolder extends BaseViewHolder<LoadingItem> {

    public LoadingItemViewHolder(ViewGroup parent) {
        super(ViewExtensionsKt.inflate(parent, R.layout.list_item_queue_loading, false));
    }

    @Override
    public void bind(LoadingItem item) {
    }
}
