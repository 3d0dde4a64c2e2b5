/*
 * Recycler adapter delegate for ContactEntry items whose type is -3. It inflates a
 * layout_friend_request_item row into a ContactPendingViewHolder that carries the drag listener,
 * and it binds the entry at each position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ContactPendingViewHolder;

import java.util.List;

public class PendingContactsAdapter implements AdapterDelegate<List<ContactEntry>> {

    /**
     * matches compares each entry's type with this value. The field is static and mutable, so
     * changing it affects every instance.
     */
    public static int VIEW_TYPE_PENDING = -3;
    public ItemEventListener.ItemDragListener listener;

    public PendingContactsAdapter(ItemEventListener.ItemDragListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_friend_request_item, parent, false);
        return new ContactPendingViewHolder(parentView, listener);
    }

    @Override
    public boolean matches(List<ContactEntry> items, int position) {
        return items.get(position).getType() == VIEW_TYPE_PENDING;
    }

    @Override
    public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder viewHolder) {

        // The cast holds because this holder comes from this delegate's createViewHolder, which is
        // used for positions where matches returned true.
        ContactPendingViewHolder holder = (ContactPendingViewHolder) viewHolder;
        ContactEntry contact = items.get(position);
        if (contact != null) {
            holder.bind(contact);
        }
    }
}
