/*
 * RecyclerView adapter for a list of shared Wi-Fi entries. Each created view holder receives the
 * same ShareListener, and the items list is bound by position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.SharingWifiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SharingWifiAdapter extends RecyclerView.Adapter {
    public interface ShareListener {
        void onShareRequested(SharedWifi wifi);
    }
    public final ShareListener listener;
    public List<SharedWifi> items;

    /**
     * Starts with an empty list, so the adapter reports zero rows until items are added or set.
     */
    public SharingWifiAdapter(ShareListener listener) {
        this.listener = listener;
        items = new ArrayList<SharedWifi>();
    }

    /**
     * Appends only. Unlike setItems, it calls no notify method.
     */
    public void addItem(SharedWifi item) {
        items.add(item);
    }

    @Override
    public SharingWifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sharing_wifi_item, parent, false);
        return new SharingWifiViewHolder(v, listener);
    }

    /**
     * Stores the caller's list reference rather than a copy and redraws every row. Passing null is
     * allowed, since getItemCount reports 0 for it.
     */
    public void setItems(List<SharedWifi> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public List<SharedWifi> getItems() {
        return items;
    }

    /**
     * The cast holds because onCreateViewHolder creates only SharingWifiViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SharingWifiViewHolder) holder).bind(items.get(position));
    }
}
