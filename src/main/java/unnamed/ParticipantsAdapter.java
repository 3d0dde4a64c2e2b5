package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.ui.adapters.delegates.BillParticipantExtraCenteredLabelDelegate;
import com.garvenex.v2.ui.adapters.delegates.BillParticipantExtraLabelDelegate;

import java.util.List;

/**
 * The coupon bill's participants list (BillParticipantsFragment): the participant rows
 * (BillParticipantAdapterDelegate) and the extra label rows. A tap on a participant that can still
 * be added picks or unpicks it (BillParticipantViewHolder shows the pick; the presenter adds the
 * picked rows to the coupon on "done" and clears them on "cancel").
 */
public class ParticipantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The participant row's callbacks (BillParticipantViewHolder). */
    public interface ParticipantListener {
        void onParticipantSelected(ContactEntry participant);

        void onPictureTapped(ContactEntry participant);

        void onAddFriendRequested(ContactEntry participant);
    }

    public List<ContactEntry> items;
    public final DelegateManager<List<ContactEntry>> delegateManager = new DelegateManager<>();

    public ParticipantsAdapter(List<ContactEntry> items) {
        this.items = items;
        delegateManager.addDelegate(new BillParticipantAdapterDelegate(new ParticipantListener() {
            @Override
            public void onParticipantSelected(ContactEntry participant) {
                participant.setSelected(!participant.isSelected());
            }

            @Override
            public void onPictureTapped(ContactEntry participant) {
                // The page hands the adapter no listener: nothing takes the picture tap.
            }

            @Override
            public void onAddFriendRequested(ContactEntry participant) {
                // Nor the add-as-friend tap.
            }
        }));
        delegateManager.addDelegate(new BillParticipantExtraLabelDelegate());
        delegateManager.addDelegate(new BillParticipantExtraCenteredLabelDelegate());
    }

    public List<ContactEntry> getItems() {
        return items;
    }

    public void setItems(List<ContactEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateManager.onBindViewHolder(items, position, holder);
    }
}
