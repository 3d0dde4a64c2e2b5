package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.LiveQuestionsItemViewHolder;

import java.util.List;

/**
 * Adapter delegate for the wall's live-questions row (type TYPE): LiveQuestionsItemViewHolder
 * shows the item's label, and a tap tells the wall's PlaceFilterListener.
 */
public final class PlaceInfoDelegate implements AdapterDelegate<List<OrderItem>> {

    /**
     * Item type of the live-questions row. No file names it: the code after the place-info filter
     * row's 1381 (PlaceInfoFilterDelegate), its neighbour on the place wall.
     */
    public static final int TYPE = 1382;

    public final WallAdapter.PlaceFilterListener listener;

    public PlaceInfoDelegate(WallAdapter.PlaceFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_questions_item_view_holder, parent, false);
        LiveQuestionsItemViewHolder holder = new LiveQuestionsItemViewHolder(view);
        // The holder's tap handler uses the listener without a null check, so it is set here,
        // before any bind.
        holder.setListener(listener);
        return holder;
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        return items.get(position).getType() == TYPE;
    }

    @Override
    public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {
        ((LiveQuestionsItemViewHolder) holder).bindQuestion(items.get(position));
    }
}
