/*
 * Adapts a list of TaxItem objects for display: every row, whatever its view type, gets a
 * TaxItemViewHolder built with this adapter's single Listener, and binding passes the item at a
 * position to that holder.
 */
package unnamed;

import android.view.ViewGroup;

public final class CommentAdapter extends BaseListAdapter<TaxItem, BaseViewHolder<TaxItem>> {

    public interface Listener {

        void onItemClick(TaxItem taxItem);
    }

    public final Listener listener;

    public CommentAdapter(Listener listener) {
        super(new ItemDiffCallback<TaxItem>());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<TaxItem> holder, int position) {
        TaxItem taxItem = getItem(position);
        // A null item skips bind, so a reused holder keeps whatever it showed before.
        if (taxItem != null) {
            holder.bind(taxItem);
        }
    }

    @Override
    public BaseViewHolder<TaxItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaxItemViewHolder(parent, this.listener);
    }
}
