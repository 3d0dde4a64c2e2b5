/*
 * Rows come from the list held by BaseListAdapter. onCreateViewHolder inflates the shared
 * selectable row and hands each holder this adapter's listener, and onBindViewHolder fills a
 * holder from the item at its position. Selection is not tracked here: each item's selected flag
 * alone decides whether its check shows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * QPCallNextActivity's list of batch sizes (QpCallNextVM): each row shows the size, the one
 * picked last time checked; a tap hands the size to the listener.
 */
public final class CallNextAdapter extends BaseListAdapter<QpCallNextVM, CallNextAdapter.BatchViewHolder> {

    public final Listener listener;

    public CallNextAdapter(Listener listener) {
        // New lists are compared through the ItemDiffCallback given to the base adapter.
        super(new ItemDiffCallback<>());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public BatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BatchViewHolder(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_selectable_common, false), listener);
    }

    @Override
    public void onBindViewHolder(BatchViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        QpCallNextVM item = getItem(position);
        // A null item leaves the holder as it was last bound, so a recycled row keeps showing its
        // old size.
        if (item != null) {
            holder.bind(item);
        }
    }

    public interface Listener {
        void onBatchSelected(QpCallNextVM qpCallNextVM);
    }

    public static final class BatchViewHolder extends BaseViewHolder<QpCallNextVM> {
        private final Listener listener;

        public BatchViewHolder(View itemView, Listener listener) {
            super(itemView);
            this.listener = listener;
        }

        @Override
        public void bind(final QpCallNextVM item) {
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
            ImageView check = itemView.findViewById(R.id.iv_check_icon);
            check.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            // The shared layout's more-options icon has no use in this list, so every bind hides
            // it.
            itemView.findViewById(R.id.iv_more_options).setVisibility(View.GONE);
            // The click listener is set again on each bind, so a recycled row reports the item it
            // now shows rather than the one it first held.
            itemView.setOnClickListener(view -> listener.onBatchSelected(item));
        }
    }
}
