/*
 * RecyclerView adapter that inflates one share row per item. It binds the item at each position
 * into a ShareHolderViewHolder, which also receives the click listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ShareHolderViewHolder;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; getItemCount reads its current size.
     */
    public List<ShareHolderItem> shares;
    public ShareClickListener listener;

    public ShareAdapter(List<ShareHolderItem> shares, ShareClickListener listener) {
        this.shares = shares;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_share_holder, parent, false);
        return new ShareHolderViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type, whatever the
        // viewType.
        ShareHolderViewHolder viewHolder = (ShareHolderViewHolder) holder;
        viewHolder.bind(shares.get(position));
    }

    @Override
    public int getItemCount() {
        return shares.size();
    }

    public interface ShareClickListener{
        void onShareClicked(ShareHolderItem share);
    }
}
