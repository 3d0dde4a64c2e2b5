/*
 * Shows one history-status row for a NoteItem: the row layout is inflated into the parent, a view
 * binding over it is created lazily on first use, and bind copies four text values into it and
 * passes the item's image value to ImageLoader2 to load into imgHistory.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvenex.android.R;

public final class StatusViewHolder extends BaseViewHolder<NoteItem> {
    public StatusViewHolder(ViewGroup parent) {
        super(ViewExtensionsKt.inflate(parent, R.layout.list_item_history_status, false));
    }

    /**
     * Built on the first getValue and then reused, so later binds of this recycled holder do not
     * look up the row's views again.
     */
    public final Lazy<ViewBinding> binding = LazyKt.lazy(new Function0<ViewBinding>() {
        @Override
        public ViewBinding invoke() {
            View view = StatusViewHolder.this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            return ListItemHistoryStatusBinding.bind(view);
        }
    });

    public final ListItemHistoryStatusBinding getBinding() {
        return (ListItemHistoryStatusBinding) this.binding.getValue();
    }

    @Override
    public void bind(NoteItem item) {
        // Fails at once on a null item instead of partway through filling the row.
        Intrinsics.checkNotNullParameter(item, "item");
        ListItemHistoryStatusBinding binding = getBinding();
        binding.actionByTitle.setText(item.getActionByTitle());
        binding.timeDate.setText(item.getTimeDate());
        binding.jobAndStatus.setText(item.getJobAndStatus());
        binding.jobLocation.setText(item.getJobLocation());
        ImageLoader2 imageLoader = ImageLoader2.INSTANCE;
        ImageView imgHistory = binding.imgHistory;
        Intrinsics.checkNotNullExpressionValue(imgHistory, "imgHistory");
        imageLoader.loadResource(imgHistory, item.getItemImage());
    }
}
