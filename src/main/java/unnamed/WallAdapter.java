/*
 * Backs a RecyclerView list of OrderItem values, handing view-type lookup, holder creation and
 * binding to a DelegateManager that the constructor fills. Several delegates are also kept in
 * fields so that setExpanded, setAnimated, updateVideo and updateAttachment can reach them later.
 * The items list is the state shared by every adapter callback: each method that changes it then
 * fires the matching notify call so the RecyclerView stays in step with it. insertItem relies on
 * findInsertIndex to place new items after a marker item with subtype 1444 and the type-500 items
 * that follow it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.adapters.delegates.EmptyListDelegate2;
import com.garvenex.v2.ui.adapters.delegates.NewTextPostDelegate;
import com.garvenex.v2.ui.adapters.delegates.PlaceInfoFilterDelegate;
import com.garvenex.v2.ui.adapters.delegates.WallImagePostFitCenterDelegate;
import com.garvenex.v2.ui.adapters.delegates.WallPdfPostDelegate;
import com.garvenex.v2.ui.adapters.delegates.WallVideoPostDelegate;

import java.util.ArrayList;
import java.util.List;

public class WallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public DelegateManager<List<OrderItem>> delegateManager = new DelegateManager<>();
    public List<OrderItem> items = new ArrayList<>();
    public LinkPostDelegate linkPostDelegate;
    public WallImagePostFitCenterDelegate imagePostDelegate;
    public TextPostDelegate textPostDelegate;
    public WallVideoPostDelegate videoPostDelegate;
    public PollPostDelegate pollPostDelegate;
    public CommentDelegate commentDelegate;
    public AdDelegate adDelegate;
    public ProfileDelegate profileDelegate;
    public PostActionDelegate postActionDelegate;

    public WallPdfPostDelegate pdfPostDelegate;

    public LinkDelegate linkDelegate;

    public MediaDelegate mediaDelegate;

    /**
     * Not set before the constructor runs, so it is still false when passed to the post delegates;
     * later changes reach them only through setExpanded.
     */
    public boolean expanded;

    public WallAdapter(WallItemListener wallItemListener, CommentListener commentListener, VideoPostListener videoPostListener,
                       PdfListener pdfPostListener,
                       ScreenDTO screenDTO,
                       VideoListener videoListener,
                       AdListener adListener, ProfileListener profileListener,
                       PlaceFilterListener placeFilterListener, PostActionListener postActionListener) {
        linkPostDelegate = new LinkPostDelegate(wallItemListener, screenDTO, expanded);
        imagePostDelegate = new WallImagePostFitCenterDelegate(wallItemListener, screenDTO, expanded);
        textPostDelegate = new TextPostDelegate(wallItemListener, screenDTO, expanded);
        videoPostDelegate = new WallVideoPostDelegate(wallItemListener, screenDTO, expanded);
        // The poll delegate gets the VideoPostListener, and updateVideo forwards to this same
        // instance.
        pollPostDelegate = new PollPostDelegate(videoPostListener);

        commentDelegate = new CommentDelegate(commentListener);
        delegateManager.addDelegate(commentDelegate);
        delegateManager.addDelegate(linkPostDelegate);
        delegateManager.addDelegate(imagePostDelegate);
        delegateManager.addDelegate(textPostDelegate);
        delegateManager.addDelegate(videoPostDelegate);

        delegateManager.addDelegate(new NewTextPostDelegate(wallItemListener));
        delegateManager.addDelegate(pollPostDelegate);

        delegateManager.addDelegate(new PlaceInfoFilterDelegate(wallItemListener));
        delegateManager.addDelegate(new PlaceInfoDelegate(placeFilterListener));

        adDelegate = new AdDelegate(adListener);
        delegateManager.addDelegate(adDelegate);

        profileDelegate = new ProfileDelegate(profileListener);
        delegateManager.addDelegate(profileDelegate);

        postActionDelegate = new PostActionDelegate(postActionListener);
        delegateManager.addDelegate(postActionDelegate);
        pdfPostDelegate = new WallPdfPostDelegate(wallItemListener, screenDTO, expanded);
        delegateManager.addDelegate(pdfPostDelegate);

        linkDelegate = new LinkDelegate(pdfPostListener);
        delegateManager.addDelegate(linkDelegate);

        mediaDelegate = new MediaDelegate(videoListener);
        delegateManager.addDelegate(mediaDelegate);

        EmptyListDelegate2 emptyListDelegate = new EmptyListDelegate2();
        // The empty-state text and drawable are set before the delegate is registered.
        emptyListDelegate.setEmptyContent(GarveNexApplication.getInstance().getString(R.string.msg_wf_empty_wall), R.drawable.empty_fiesta);

        delegateManager.addDelegate(emptyListDelegate);
    }

    public void addItems(List<OrderItem> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Lists of three or fewer items get the new item appended; longer lists use findInsertIndex
     * and fall back to index 3 when that result is unusable.
     */
    public void insertItem(OrderItem orderItem) {
        if (null == items) {
            items = new ArrayList<>();
        }
        if (3 < items.size()) {
            int position = findInsertIndex();
            // findInsertIndex returns size + 1 when no subtype-1444 item exists, which fails this
            // check. For example, with five items and no marker it returns 6, so the item goes to
            // index 3.
            if (-1 != position && position <= items.size()) {
                items.add(position, orderItem);
                notifyItemInserted(position);
            } else {
                items.add(3, orderItem);
                notifyItemInserted(3);
            }
        } else {
            items.add(orderItem);
            notifyItemInserted(items.size() - 1);
        }
    }

    // Position right after the item with subtype 1444 and the type-500 items that follow it
    public int findInsertIndex() {
        if (null != items) {
            int i = 0;
            while (i < items.size()) {
                OrderItem orderItem = items.get(i);
                if (1444 == orderItem.getSubtype()) {
                    break;
                }
                i++;
            }
            // Steps past the marker; if the first loop found none, i is now size + 1.
            i++;
            // With the marker at index 1 and items 2 and 3 of type 500 but item 4 not, this stops
            // and returns 4.
            while (i < items.size()) {
                if (!(500 == items.get(i).getType())) {
                    break;
                }
                i++;
            }
            return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // A list set to null through setItems counts as empty.
        return null != items ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The delegate manager picks the view type from the whole list and the position.
        return delegateManager.getItemViewType(items, position);
    }

    public List<OrderItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

    // Removes the item following the given one if it is of type 999
    public void removeFooterAfter(OrderItem orderItem) {
        if (null != items) {
            // indexOf gives -1 for an item not in the list, which makes position 0, so the first
            // item is then checked and removed if its type is 999.
            int position = items.indexOf(orderItem) + 1;
            // The null check on the element comes before getType is called on it.
            if (position < items.size() && null != items.get(position) && 999 == items.get(position).getType()) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void removeItem(OrderItem orderItem) {
        if (null != items) {
            // indexOf matches with equals and finds only the first match, so just that one is
            // removed.
            int index = items.indexOf(orderItem);
            if (-1 != index) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    /**
     * Only the link, text, image, video and PDF post delegates get the flag; the field is kept
     * only for later reads.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        linkPostDelegate.setExpanded(expanded);
        textPostDelegate.setExpanded(expanded);
        imagePostDelegate.setExpanded(expanded);
        videoPostDelegate.setExpanded(expanded);
        pdfPostDelegate.setExpanded(expanded);
    }

    /**
     * The flag goes only to the post-action delegate's setEnabled.
     */
    public void setAnimated(Boolean animated) {
        postActionDelegate.setEnabled(animated);
    }

    public void setItems(List<OrderItem> items) {
        // The passed list is kept by reference, not copied, so later changes to it by the caller
        // change what the adapter shows.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The list is not touched; only the position of an equal item is rebound, so its new state
     * must already be in that object.
     */
    public void updateItem(OrderItem orderItem) {
        if (null != items) {
            int index = items.indexOf(orderItem);
            if (-1 != index) {
                notifyItemChanged(index);
            }
        }
    }

    public void updateVideo(ContactEntry contactEntry) {
        pollPostDelegate.update(contactEntry);
    }

    public void updateAttachment(AttachmentModel attachment, Boolean pause) {
        // Forwards to the LinkDelegate built with the PdfListener.
        linkDelegate.updateCarousel(attachment, pause);
    }

    /**
     * Callback set passed to seven delegates: the link, image, text, video and PDF post delegates,
     * NewTextPostDelegate and PlaceInfoFilterDelegate.
     */
    public interface WallItemListener {
        void onSortChanged(int position, ChatMessage item);

        void onItemLiked(OrderItem item);

        void onItemMuted(OrderItem item);

        void onItemSelected(OrderItem item);

        void onUserTagged(Person person);

        void onFilterSelected(FilterModel filterModel);

        void onPositionSelected(int position);

        void onItemShared(OrderItem item);

        void onItemEdited(OrderItem orderItem);

        void onItemPinned(OrderItem orderItem);

        void onWallItemDeleted(OrderItem orderItem);

        void onItemReported(OrderItem orderItem);

        void onItemHidden(OrderItem orderItem);

        void onItemBlocked(OrderItem orderItem);

        void onPageChanged(int position);

        void onTabChanged(int position, boolean followingSelected);

        void onItemExpanded(OrderItem orderItem);

        void onItemCollapsed(OrderItem orderItem);
    }

    /**
     * Passed only to the CommentDelegate.
     */
    public interface CommentListener {
        void onRefreshRequested();

        void onListScrolled(LinearLayoutManager layoutManager, int visibleItemCount);

        void onLikeClicked(Product product, int state);

        void onCommentClicked(Product product);

        void onShareClicked(Product product);

        void onMoreClicked(Product product);

        void onFavoriteClicked(Product product);
    }

    /**
     * Passed only to the PollPostDelegate.
     */
    public interface VideoPostListener {
        void onVideoVisible(LinearLayoutManager layoutManager, int visibleItemCount, OrderItem item);

        void onVideoPlay(ContactEntry contactEntry);

        void onVideoStop(ContactEntry contactEntry);

        void onVideoReady(ContactEntry contactEntry);

        void onVideoError(ContactEntry contactEntry);

        void onVideoPause(ContactEntry contactEntry);

        void onVideoEnded();

        void onVideoMute(ContactEntry contactEntry);

        void onItemUpdated(OrderItem orderItem);
    }

    /**
     * Passed only to the PostActionDelegate, whose enabled flag setAnimated controls.
     */
    public interface PostActionListener {
        void onPostDeleted(EventVM eventVM);

        void onPostOpened(EventVM eventVM);

        void onPostSaved(EventVM eventVM);

        void onRetry();

        void onMediaClicked(Place3 place);

        void onRefresh();
    }

    /**
     * Passed only to the ProfileDelegate.
     */
    public interface ProfileListener {
        void onEmptyAction();

        void onScrolled2(LinearLayoutManager layoutManager, int visibleItemCount);

        void onProfileClicked(ProfileModel profileModel);
    }

    /**
     * Passed only to the PlaceInfoDelegate.
     */
    public interface PlaceFilterListener {
        void onPlaceFilterChanged();
    }

    /**
     * Passed only to the LinkDelegate, which also receives updateAttachment calls.
     */
    public interface PdfListener {

        void onPdfLoaded();

        void onPdfScrolled(LinearLayoutManager layoutManager, int visibleItemCount);

        void onPdfClicked(AttachmentModel attachment);
    }

    /**
     * Passed only to the AdDelegate.
     */
    public interface AdListener {
        void onRetryLoad();

        void onPageScrolled2(LinearLayoutManager layoutManager, int visibleItemCount);

        void onAdClicked(AdModel adModel);
    }

    /**
     * Passed only to the MediaDelegate.
     */
    public interface VideoListener {
        void onLinkClicked(LinkModel linkModel);

        void onVideoScrolled(LinearLayoutManager layoutManager, int visibleItemCount);
    }
}
