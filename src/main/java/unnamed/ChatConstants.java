/*
 * Adapter delegate for contact rows. It claims items whose type equals CONTACT_TYPE and inflates a
 * selectable contact row that holds the shared click listener. It then binds the entry's formatted
 * name, avatar, click handling and the entry itself to that row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ContactSelectableViewHolder;

import java.util.List;

public class ChatConstants implements AdapterDelegate<List<ContactEntry>> {

    /**
     * Public and mutable. matches reads it on every call, so reassigning it changes which
     * rows this delegate claims.
     */
    public static int CONTACT_TYPE = -3000;
    public ItemEventListener.ItemClickListener listener;


    public ChatConstants(ItemEventListener.ItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        View itemContactView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.friends_list_item_v2, parent, false);

        return new ContactSelectableViewHolder(itemContactView, listener);
    }

    @Override
    public boolean matches(List<ContactEntry> items, int position) {
        // The item at position must be non-null here, even though bindViewHolder checks for
        // null.
        return items.get(position).getType() == CONTACT_TYPE;
    }

    @Override
    public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder holder) {

        // The cast requires a holder made by createViewHolder; any other holder type throws
        // ClassCastException.
        ContactSelectableViewHolder contactViewHolder = (ContactSelectableViewHolder) holder;

        ContactEntry entry = items.get(position);

        if (entry != null) {

            // The user's full name passes through NameFormatter before it is shown, and a null
            // entry leaves the holder untouched.
            contactViewHolder.setName(NameFormatter.format(entry.getUser().getFullName()));

            contactViewHolder.bindAvatar(entry.getUser());

            contactViewHolder.bindClickListener(entry);

            contactViewHolder.bind(entry);

        }

    }
}
