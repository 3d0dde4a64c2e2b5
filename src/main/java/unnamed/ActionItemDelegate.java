/*
 * Claims the rows of type 1023 in a conversation item list, inflates
 * user_information_personal_info for them and binds each row's item through
 * UserPersonalInfoViewHolder. Every holder it creates gets the same action listener that the
 * delegate was built with.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.UserPersonalInfoViewHolder;

import java.util.List;

/**
 * The personal information row in the other user's screen (type 1023, OtherUserPresenter's
 * createPersonalInfoItem): a horizontal list of the person's details (PersonalInfoAdapter).
 */
public class ActionItemDelegate implements AdapterDelegate<List<ConversationItem>> {
    /**
     * Passed to every holder this delegate creates, so all such rows report their actions to this
     * one listener.
     */
    public final MultiTypeAdapter.OnItemActionListener listener;

    public ActionItemDelegate(MultiTypeAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated against parent without attaching, so the RecyclerView adds the view itself and
        // the layout params come from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_information_personal_info, parent, false);
        return new UserPersonalInfoViewHolder(view, listener);
    }

    @Override
    public boolean matches(List<ConversationItem> items, int position) {
        // Only the item type decides the match, and position must lie inside items or get throws.
        return items.get(position).getType() == 1023;
    }

    /**
     * The cast is unchecked, so the holder passed in must be one that createViewHolder built.
     */
    @Override
    public void bindViewHolder(List<ConversationItem> items, int position, RecyclerView.ViewHolder holder) {
        ((UserPersonalInfoViewHolder) holder).bind(items.get(position));
    }
}
