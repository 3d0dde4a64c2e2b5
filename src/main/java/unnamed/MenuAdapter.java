package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The business profile drawer's menu (its tools and its settings): one row per item, its icon and
 * its title (the item's count holds the title's string id, as BusinessProfilePresenter builds
 * it). A tap hands the item to the listener, which runs the item's action (its position).
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public final MenuActionListener listener;
    public List<SelectionState> items = new ArrayList<>();

    public MenuAdapter(MenuActionListener listener) {
        this.listener = listener;
    }

    /** Keeps the list as given; the caller notifies the change. */
    public void setItems(List<SelectionState> items) {
        this.items = items;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_bp_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        SelectionState item = items.get(position);
        AppCompatImageView icon = holder.itemView.findViewById(R.id.img_bp_menu_icon);
        AppCompatTextView title = holder.itemView.findViewById(R.id.txt_bp_menu_title);
        if (item.getIcon() != 0) {
            icon.setImageResource(item.getIcon());
        } else {
            icon.setImageDrawable(null);
        }
        if (item.getCount() != 0) {
            title.setText(item.getCount());
        } else {
            title.setText(null);
        }
        holder.itemView.setOnClickListener(v -> listener.onMenuAction(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        public MenuViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface MenuActionListener {
        void onMenuAction(SelectionState vm);
    }
}
