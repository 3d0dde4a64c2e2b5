/*
 * A list adapter for party-size view models that diffs items with ItemDiffCallback. Each view
 * holder it creates gets the same PartySizeListener, which receives selection callbacks.
 */
package unnamed;

import android.view.ViewGroup;

public final class PartySizeAdapter extends BaseListAdapter<QueueParticipantsPartySizeVM, BaseViewHolder<QueueParticipantsPartySizeVM>> {

    public PartySizeAdapter(PartySizeListener partySizeListener) {
        super(new ItemDiffCallback());
        this.partySizeListener = partySizeListener;
    }

    @Override
    public BaseViewHolder<QueueParticipantsPartySizeVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartySizeViewHolder(parent, partySizeListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<QueueParticipantsPartySizeVM> holder, int position) {
        QueueParticipantsPartySizeVM item = getItem(position);
        // Null items are skipped, so their holders keep whatever they showed before.
        if (item != null) {
            holder.bind(item);
        }
    }

    public final PartySizeListener partySizeListener;


    public interface PartySizeListener {

        void onPartySizeSelected(QueueParticipantsPartySizeVM partySize);
    }
}
