/*
 * Adapter delegate for list entries of type 2122: it claims those positions, inflates the
 * separator layout for them and hands the entry to the separator holder to draw. Creating,
 * matching and binding work together as a set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.UserInfoSeparatorViewHolder;

import java.util.List;

/**
 * A section title in the other user's screen (type 2122, OtherUserPresenter's createHeaderItem,
 * e.g. the media contributions title).
 */
public class StaticItemDelegate implements AdapterDelegate<List<ConversationItem>> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_information_separator, parent, false);
        return new UserInfoSeparatorViewHolder(view);
    }

    @Override
    public boolean matches(List<ConversationItem> items, int position) {
        return items.get(position).getType() == 2122;
    }

    /**
     * The cast holds only for holders made by createViewHolder above, which is why matches must
     * pick the same positions.
     */
    @Override
    public void bindViewHolder(List<ConversationItem> items, int position, RecyclerView.ViewHolder holder) {
        ((UserInfoSeparatorViewHolder) holder).bind(items.get(position));
    }
}
