/*
 * List adapter for PromotionItem rows. It creates QueueItemViewHolder instances that share one
 * Listener, and the activated flag decides at bind time whether each item carries an ACTIVATE
 * action.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class QueueItemAdapter extends BaseListAdapter<PromotionItem, BaseViewHolder<PromotionItem>> {

    public final QueueItemAdapter.Listener listener;

    public boolean activated;

    public final boolean isActivated() {
        return this.activated;
    }

    /**
     * Only stores the flag; rows already on screen keep their actions until they are bound again.
     */
    public final void setActivated(boolean value) {
        this.activated = value;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<PromotionItem> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PromotionItem item = this.getItem(position);
        if (item != null) {
            // The item's action list is overwritten on every bind: a single ACTIVATE when
            // activated, otherwise null, so the item object is changed in place.
            item.setItems(this.isActivated() ? kotlin.collections.CollectionsKt.listOf(ActionType2.ACTIVATE) : null);
            holder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<PromotionItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new QueueItemViewHolder(parent, listener);
    }

    public QueueItemAdapter(QueueItemAdapter.Listener listener) {
        super(new ItemDiffCallback<>());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick(PromotionItem item);

        void onItemLongClick(PromotionItem item);

        void onItemAction(PromotionItem item);
    }
}
