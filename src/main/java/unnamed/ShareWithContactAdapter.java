/*
 * An adapter delegate that claims list positions whose Message2 has type 300. It inflates the
 * share-with-contacts row for them and binds the message into a ShareWithContactViewHolder, which
 * reports actions to the listener given at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ShareWithContactViewHolder;

import java.util.List;

public class ShareWithContactAdapter implements AdapterDelegate<List<Message2>> {

    public Editor.ShareActionListener listener;

    public ShareWithContactAdapter(Editor.ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean matches(List<Message2> items, int position) {
        Message2 item = items.get(position);

        // Positions with any other type are left for other delegates.
        return item.getType() == 300;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_item_share_with_contacts, parent, false);
        return new ShareWithContactViewHolder(view, listener);
    }

    @Override
    public void bindViewHolder(List<Message2> items, int position, RecyclerView.ViewHolder holder) {
        final Message2 message2 = items.get(position);

        // The cast relies on holders at matching positions having been created by this delegate's
        // createViewHolder.
        ShareWithContactViewHolder vh = (ShareWithContactViewHolder) holder;
        vh.bind(message2);
    }
}
