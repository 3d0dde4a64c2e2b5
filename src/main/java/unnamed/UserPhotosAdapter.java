/*
 * Adapter delegate for conversation items of type 444. matches claims items by that type, and
 * createViewHolder inflates the user_information_list_photos layout into a UserPhotosViewHolder
 * that shares the screen data and the item listener, passing false as its last argument.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.UserPhotosViewHolder;

import java.util.List;

/**
 * Binds the user photos item of the user information list.
 *
 */
public class UserPhotosAdapter extends ScreenItemAdapter {

    public UserPhotosAdapter(ScreenDTO screenDTO, MultiTypeAdapter.OnItemActionListener itemActionListener) {
        super(screenDTO, itemActionListener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_information_list_photos, parent, false);
        return new UserPhotosViewHolder(v, itemActionListener, screenDTO, false);
    }

    @Override
    public boolean matches(List<ConversationItem> items, int position) {
        // position must be a valid index into items, or get throws IndexOutOfBoundsException.
        ConversationItem i = items.get(position);
        return i.getType() == 444;
    }
}
