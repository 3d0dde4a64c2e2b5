/*
 * Supplies the list rows for contact entries whose type equals billParticipantType. matches picks
 * those positions, and createViewHolder inflates the bill participant layout without attaching it
 * and gives each holder the stored listener. bindViewHolder casts the recycled holder and fills it
 * from the entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.BillParticipantViewHolder;

import java.util.List;

public class BillParticipantAdapterDelegate implements AdapterDelegate<List<ContactEntry>> {
    public ParticipantsAdapter.ParticipantListener participantListener;

    public BillParticipantAdapterDelegate(ParticipantsAdapter.ParticipantListener participantListener) {
        this.participantListener = participantListener;
    }

    /**
     * Public and not final, so reassigning it changes which entries matches accepts from then on.
     */
    public static int billParticipantType = 0xFFFFACFE;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_bill_participant_item, parent, false);
        return new BillParticipantViewHolder(view, participantListener);
    }

    @Override
    public boolean matches(List<ContactEntry> items, int position) {
        return items.get(position).getType() == billParticipantType;
    }

    @Override
    public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder holder) {
        final BillParticipantViewHolder feedItemViewHolder = (BillParticipantViewHolder) holder;
        final ContactEntry item = items.get(position);
        // A null entry is not bound, so the holder keeps whatever it showed before.
        if (item != null) {
            feedItemViewHolder.bind(item);
        }
    }
}
