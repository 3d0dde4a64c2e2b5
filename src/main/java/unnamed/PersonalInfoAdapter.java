/*
 * RecyclerView adapter that shows a list of TrendingItemStyle items with one row layout. setItems
 * replaces the list and redraws all rows. Each row gets a PersonalInfoViewHolder that carries the
 * listener given at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PersonalInfoViewHolder;

import java.util.List;

public class PersonalInfoAdapter extends RecyclerView.Adapter
{
    public List<TrendingItemStyle> items;
    public MultiTypeAdapter.OnItemActionListener listener;

    public PersonalInfoAdapter(MultiTypeAdapter.OnItemActionListener listener)
    {
        this.listener = listener;
    }

    public void setItems(List<TrendingItemStyle> items)
    {
        // The list is kept by reference, so later changes to it are only shown after another
        // notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Until setItems is called, the adapter reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // This cast holds because onCreateViewHolder only ever creates PersonalInfoViewHolder.
        PersonalInfoViewHolder infoHolder = (PersonalInfoViewHolder) holder;
        TrendingItemStyle bundle = items.get(position);
        infoHolder.bind(bundle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.recycler_item_user_personal_info_data, parent, false);
        return new PersonalInfoViewHolder(view, listener);
    }
}
