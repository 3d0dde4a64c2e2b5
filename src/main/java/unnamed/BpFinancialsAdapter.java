package unnamed;

import android.view.ViewGroup;

/**
 * List adapter for a business profile's financial records (BpFinancials rows, BpFinancialsViewHolder);
 * diffing is done by ItemDiffCallback on the record ids.
 */
public final class BpFinancialsAdapter extends BaseListAdapter<BpFinancials, BaseViewHolder<BpFinancials>> {

    public final Listener listener;

    public BpFinancialsAdapter(Listener listener) {
        super(new ItemDiffCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<BpFinancials> holder, int position) {
        BpFinancials item = getItem(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<BpFinancials> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BpFinancialsViewHolder(parent, listener);
    }

    /** A record's action (pay the invoice / see the details): its id and its hosted page. */
    public interface Listener {
        void onBpFinancialsAction(String actionId, String payload);
    }
}
