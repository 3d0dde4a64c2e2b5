/*
 * Feeds a RecyclerView from a mutable list of MapItemState items and hands view-type choice,
 * holder creation and binding to a DelegateManager holding a comments delegate and a likes
 * delegate. Both delegates are built once, with the same listener, the avatar size in pixels and
 * the current user token. Each method that changes the list then sends the matching notify call so
 * the view stays in step with the data.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.adapters.delegates.ContentCommentsDelegate;
import com.garvenex.v2.ui.adapters.delegates.ContentLikesDelegate;

import java.util.ArrayList;
import java.util.List;

public class CommentsAndLikesAdapter extends RecyclerView.Adapter {
    public List<MapItemState> items;
    public ContentCommentsDelegate commentsDelegate;
    public ContentLikesDelegate likesDelegate;
    public DelegateManager<List<MapItemState>> delegationManager;

    /**
     * mode goes only to the comments delegate; the likes delegate is built without it.
     */
    public CommentsAndLikesAdapter(final OnItemActionListener onItemActionListener, int mode) {
        String userId = GarveNexUtils.getUserToken();

        this.items = new ArrayList<>();
        this.delegationManager = new DelegateManager<>();
        int imageSize = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.avatar_size);
        this.commentsDelegate = new ContentCommentsDelegate(onItemActionListener, mode, imageSize, userId);
        this.likesDelegate = new ContentLikesDelegate(onItemActionListener, imageSize, userId);
        this.delegationManager.addDelegate(commentsDelegate);
        this.delegationManager.addDelegate(likesDelegate);
    }

    public void addItemAtTop(MapItemState item) {
        this.items.add(0, item);
        this.notifyItemInserted(0);
    }


    public void addItems(List<MapItemState> _items) {
        // The start position is read before addAll, so with 3 items present and 2 added the
        // inserted range is positions 3 and 4.
        int startItemPosition = getItemCount();
        this.items.addAll(_items);
        this.notifyItemRangeInserted(startItemPosition, _items.size());
    }

    public void clearItems() {
        // items is null only after setItems(null); getItemCount treats that case as an empty list.
        if (this.items != null) {
            this.items.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return this.delegationManager.getItemViewType(this.items, position);
    }

    public List<MapItemState> getItems() {
        return this.items;
    }

    public void removeItem(MapItemState item) {
        // The index is taken before removal, because afterwards the item can no longer be found;
        // remove(Object) drops the first equal item, the same one indexOf reports. An absent item
        // removes nothing and sends no notification.
        int position = this.items.indexOf(item);
        this.items.remove(item);
        if (position != -1) {
            this.notifyItemRemoved(position);
        }
    }

    public void setItems(List<MapItemState> _items) {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes to
        // it reach the adapter without any notify call.
        this.items = _items;
        this.notifyDataSetChanged();
    }

    public void setUserId(String SNID) {
        // Passes one ID to both delegates, as filter text for likes and as filter ID for comments,
        // and does nothing unless both delegates exist.
        if (this.likesDelegate != null && this.commentsDelegate != null) {
            this.likesDelegate.setFilterText(SNID);
            this.commentsDelegate.setFilterId(SNID);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.delegationManager.onBindViewHolder(this.items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.delegationManager.onCreateViewHolder(parent, viewType);
    }

    /**
     * Callbacks for actions on a single item, shared by both delegates.
     */
    public interface OnItemActionListener {
        void onCommentClick(MapItemState state);

        void onUserClick(MapItemState state);

        void onLikeClick(MapItemState state);

        void onReplyClick(MapItemState state);

        void onDeleteClick(MapItemState state);

        void onReportClick(MapItemState state);

        void onEditClick(MapItemState state);

        void onChatClick(MapItemState state);

        void onAddFriendClick(MapItemState state);

        void onFollowClick(MapItemState state);

        void onReportSpamClick(MapItemState state);

        void onReportInappropriateClick(MapItemState state);
    }
}
