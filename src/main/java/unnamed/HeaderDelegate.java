package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The album detail list's row for its placeholder item (id and type -123, which
 * MyFiestasDetailAdapter keeps after the media in list mode): an empty row, so the media
 * delegates, which read the item's content, never get the placeholder.
 */
public class HeaderDelegate implements AdapterDelegate<List<ContentWrapper>> {

    public static final int TYPE_PLACEHOLDER = -123;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View row = new View(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void bindViewHolder(List<ContentWrapper> items, int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean matches(List<ContentWrapper> items, int position) {
        ContentWrapper item = items.get(position);
        return item != null && item.getType() == TYPE_PLACEHOLDER;
    }
}
