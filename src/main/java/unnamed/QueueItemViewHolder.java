package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.android.R;

/**
 * One item of a business profile's catalogue (QueueItemAdapter): its picture, name, categories,
 * description and the locations it is available and active at. A tap on the row opens the item, a
 * long tap and the status (shown when the item may be activated) go to the listener too.
 */
public final class QueueItemViewHolder extends BaseViewHolder<PromotionItem> {
    public final QueueItemAdapter.Listener listener;

    public QueueItemViewHolder(ViewGroup parent, QueueItemAdapter.Listener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_bp_item, false));
        this.listener = listener;
    }

    @Override
    public void bind(final PromotionItem item) {
        ImageView image = itemView.findViewById(R.id.img_item);
        if (item.getImageRequest() != null && item.getImageRequest().getResource() != -1) {
            ImageLoader2.INSTANCE.loadResource(image, item.getImageRequest().getResource());
        } else {
            ImageLoader2.loadRequestInternal$default(ImageLoader2.INSTANCE, image, item.getImageRequest(), null, null, 0, 24, null);
        }
        ((TextView) itemView.findViewById(R.id.txt_item_name)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.txt_item_categories)).setText(item.getCategories());
        ((TextView) itemView.findViewById(R.id.txt_item_description)).setText(item.getDescription());
        ((TextView) itemView.findViewById(R.id.txt_item_availability)).setText(
                ResourceUtils.getString(R.string.available_at_n_of_m_locations,
                        item.getSelectedBranches(), item.getTotalBranches(), item.getActiveBranches()));
        // An item active at no location shows the warning.
        itemView.findViewById(R.id.img_item_warning).setVisibility(item.getUnavailable() ? View.VISIBLE : View.GONE);
        TextView status = itemView.findViewById(R.id.txt_vw_item_status);
        status.setVisibility(item.getItems() != null && item.getItems().contains(ActionType2.ACTIVATE) ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(view -> listener.onItemClick(item));
        itemView.setOnLongClickListener(view -> {
            listener.onItemLongClick(item);
            return true;
        });
        status.setOnClickListener(view -> listener.onItemAction(item));
    }
}
