/*
 * Adapter delegate for a multi-type conversation list: matches claims a position only when its
 * item's type is 2349, createViewHolder inflates the header layout into a
 * UserHeaderProfileViewHolder, and bindViewHolder hands that holder the item at the position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.UserHeaderProfileViewHolder;

import java.util.List;

/**
 * The profile's header row in the other user's screen (type 2349, OtherUserPresenter's
 * createProfileHeaderItem): picture, name and the like/follow lines.
 */
public class ConversationItemDelegate implements AdapterDelegate<List<ConversationItem>> {
    /**
     * Given to every holder this delegate creates, so taps on header rows reach this one listener.
     */
    public final MultiTypeAdapter.OnItemActionListener listener;

    public ConversationItemDelegate(MultiTypeAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with the parent's layout params but not attached; the RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_information_header, parent, false);
        return new UserHeaderProfileViewHolder(view, listener);
    }

    @Override
    public boolean matches(List<ConversationItem> items, int position) {
        return items.get(position).getType() == 2349;
    }

    @Override
    public void bindViewHolder(List<ConversationItem> items, int position, RecyclerView.ViewHolder holder) {
        ((UserHeaderProfileViewHolder) holder).bind(items.get(position));
    }
}
