/*
 * Draws the unread separator row of a chat feed. The holder has no fields of its own, and every
 * bind puts the same fixed label into the row's text view, whatever the position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.List;

/**
 * Row of the unread separator of a chat feed (type 1080, MessageHelper.createTimestampItem):
 * a centred label above the first unread message.
 */
public class ExtraItemDelegate implements AdapterDelegate<List<FeedItem>> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_day_separator, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough here
        // because nothing is cached on it.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public boolean matches(List<FeedItem> items, int position) {
        // Rows are recognised only by the wrapped item's type; any other type is left to the other
        // delegates.
        return items.get(position).getItem().type == 1080;
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.message_text)).setText(R.string.lbl_unread_messages);
    }
}
