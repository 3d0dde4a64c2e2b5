package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.UserPhotosViewHolder;

import java.util.List;

/**
 * The person's profile pictures in the other user's screen: portrait ones (type 333, shown fit to
 * the centre, as the portrait media row OtherMediaAdapter does); UserPhotosAdapter is the landscape
 * row (444).
 */
public class ScreenItemAdapter implements AdapterDelegate<List<ConversationItem>> {
    public final ScreenDTO screenDTO;
    public final MultiTypeAdapter.OnItemActionListener itemActionListener;

    public ScreenItemAdapter(ScreenDTO screenDTO, MultiTypeAdapter.OnItemActionListener itemActionListener) {
        this.screenDTO = screenDTO;
        this.itemActionListener = itemActionListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_information_list_photos, parent, false);
        return new UserPhotosViewHolder(view, itemActionListener, screenDTO, true);
    }

    @Override
    public boolean matches(List<ConversationItem> items, int position) {
        return items.get(position).getType() == 333;
    }

    @Override
    public void bindViewHolder(List<ConversationItem> items, int position, RecyclerView.ViewHolder holder) {
        ((UserPhotosViewHolder) holder).bind(items.get(position));
    }
}
