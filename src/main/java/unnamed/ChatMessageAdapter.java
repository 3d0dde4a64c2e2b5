/*
 * Drives a RecyclerView chat list and runs a countdown over "bomb" messages sent by other users.
 * View types, holder creation and binding all go to a DelegateManager holding one delegate per
 * message kind and sender side. Messages enter through setMessages, addMessage, insertMessages or
 * insertFirst. The first three refresh the highlight on the first revealable non-sticker message
 * and feed revealable bombs into the pendingBombs queue. bombRunning and bombsEnabled gate
 * startBomb so that one countdown starts at a time, and tryStartBomb starts one only when the
 * queue head lies between visibleStart and visibleEnd. BombCountdownTask ticks once per second on
 * a thread pool and updates the row on the main thread. When it ends, it either marks the item
 * favorite and starts the next bomb, or removes the item.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Collections2;
import com.garvenex.v2.ui.adapters.delegates.ChatMessageSeparator;
import com.garvenex.v2.ui.adapters.delegates.MyAudioMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.MyGifMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.MyImageMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.MyLocationMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.MyStickerDelegate;
import com.garvenex.v2.ui.adapters.delegates.MyTextMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.MyTextMessageMultiLineDelegate;
import com.garvenex.v2.ui.adapters.delegates.MyVideoMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.OtherAudioMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.OtherGifMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.OtherImageMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.OtherLocationMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.OtherStickerDelegate;
import com.garvenex.v2.ui.adapters.delegates.OtherTextMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.OtherTextMessageMultiLineDelegate;
import com.garvenex.v2.ui.adapters.delegates.OtherVideoMessageDelegate;
import com.garvenex.v2.ui.adapters.delegates.StrangerBannerDeletegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ChatBubbleRenderer.ChatHost;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    // Active chat listener
    private ChatHost listener;
    /**
     * Receives every delegate in the constructor and answers getItemViewType, onCreateViewHolder
     * and onBindViewHolder for the whole list.
     */
    private DelegateManager<List<FeedItem>> delegateManager;
    /**
     * Read once at construction; isForeignBomb and isRevealable compare each message's createdBy
     * against it, so only other users' bombs reach the queue.
     */
    private String currentUserId = GarveNexUtils.getUserToken();

    // Delegates

    private MyTextMessageDelegate myTextDelegate;
    private MyTextMessageMultiLineDelegate myTextMultiLineDelegate;
    private MyImageMessageDelegate myImageDelegate;
    private MyGifMessageDelegate myGifDelegate;
    private MyStickerDelegate myStickerDelegate;
    private MyVideoMessageDelegate myVideoDelegate;
    private MyLocationMessageDelegate myLocationDelegate;
    private MyAudioMessageDelegate myAudioDelegate;

    // Other Delegates
    private OtherTextMessageDelegate otherTextDelegate;
    private OtherTextMessageMultiLineDelegate otherTextMultiLineDelegate;
    private OtherImageMessageDelegate otherImageDelegate;
    private OtherGifMessageDelegate otherGifDelegate;
    private OtherStickerDelegate otherStickerDelegate;
    private OtherVideoMessageDelegate otherVideoDelegate;
    private OtherLocationMessageDelegate otherLocationDelegate;
    private OtherAudioMessageDelegate otherAudioDelegate;

    /**
     * The caller's own list, kept by setMessages without copying and handed back by getItems; null
     * until setMessages or insertFirst, which getItemCount reports as zero rows.
     */
    private List<FeedItem> messages;
    /**
     * Created lazily. collectBombs appends, prependBombs inserts at the front for older pages, and
     * queueBomb appends and then re-sorts.
     */
    private List<FeedItem> pendingBombs;
    /**
     * The bomb last taken from the queue by startBomb; updateMessage skips redraws for it.
     */
    private FeedItem currentBomb;
    /**
     * Set true in startBomb, cleared by the task's onPostExecute and by resumeBombs; startBomb
     * refuses to start while it is true.
     */
    private boolean bombRunning;

    // Async task to handle self-destruct count
    private BombCountdownTask bombTask;
    /**
     * Inclusive lower bound used by isInVisibleRange; 0 until the caller sets it.
     */
    private int visibleStart;
    /**
     * False by default, so no countdown starts until setBombsEnabled(true).
     */
    private boolean bombsEnabled;
    /**
     * Index of the item updateHighlight marked synced, or null; clearHighlight resets it when the
     * bomb chosen by startBomb is synced.
     */
    private Integer highlightIndex;
    /**
     * Inclusive upper bound paired with visibleStart; with both at 0 only index 0 counts as
     * visible.
     */
    private int visibleEnd;


    public ChatMessageAdapter(ChatHost listener) {
        this.listener = listener;

        delegateManager = new DelegateManager<>();

        myTextDelegate = new MyTextMessageDelegate();
        myTextDelegate.setHost(this.listener);

        myTextMultiLineDelegate = new MyTextMessageMultiLineDelegate();
        myTextMultiLineDelegate.setHost(this.listener);

        myImageDelegate = new MyImageMessageDelegate();
        myImageDelegate.setHost(this.listener);

        myGifDelegate = new MyGifMessageDelegate();
        myGifDelegate.setHost(this.listener);

        myStickerDelegate = new MyStickerDelegate();
        myStickerDelegate.setHost(this.listener);

        myVideoDelegate = new MyVideoMessageDelegate();
        myVideoDelegate.setHost(this.listener);

        myLocationDelegate = new MyLocationMessageDelegate();
        myLocationDelegate.setHost(this.listener);

        myAudioDelegate = new MyAudioMessageDelegate();
        myAudioDelegate.setHost(this.listener);

        otherTextDelegate = new OtherTextMessageDelegate();
        otherTextDelegate.setHost(this.listener);

        otherTextMultiLineDelegate = new OtherTextMessageMultiLineDelegate();
        otherTextMultiLineDelegate.setHost(this.listener);

        otherImageDelegate = new OtherImageMessageDelegate();
        otherImageDelegate.setHost(this.listener);

        otherGifDelegate = new OtherGifMessageDelegate();
        otherGifDelegate.setHost(this.listener);

        otherStickerDelegate = new OtherStickerDelegate();
        otherStickerDelegate.setHost(this.listener);

        otherVideoDelegate = new OtherVideoMessageDelegate();
        otherVideoDelegate.setHost(this.listener);

        otherLocationDelegate = new OtherLocationMessageDelegate();
        otherLocationDelegate.setHost(this.listener);

        otherAudioDelegate = new OtherAudioMessageDelegate();
        otherAudioDelegate.setHost(this.listener);

        delegateManager.addDelegate(myTextDelegate);
        delegateManager.addDelegate(myTextMultiLineDelegate);
        delegateManager.addDelegate(myVideoDelegate);
        delegateManager.addDelegate(myImageDelegate);
        delegateManager.addDelegate(myGifDelegate);
        delegateManager.addDelegate(myStickerDelegate);
        delegateManager.addDelegate(myLocationDelegate);
        delegateManager.addDelegate(myAudioDelegate);

        delegateManager.addDelegate(otherTextDelegate);
        delegateManager.addDelegate(otherTextMultiLineDelegate);
        delegateManager.addDelegate(otherImageDelegate);
        delegateManager.addDelegate(otherGifDelegate);
        delegateManager.addDelegate(otherStickerDelegate);
        delegateManager.addDelegate(otherVideoDelegate);
        delegateManager.addDelegate(otherLocationDelegate);
        delegateManager.addDelegate(otherAudioDelegate);

        // Other delegates
        delegateManager.addDelegate(new ChatMessageSeparator());
        delegateManager.addDelegate(new StrangerBannerDeletegate());
        delegateManager.addDelegate(new ExtraItemDelegate());

        // getItemId returns each row's createdAt, so rows with equal createdAt share one id.
        setHasStableIds(true);
    }

    /**
     * Package-level accessors through which BombCountdownTask reaches the adapter's list, running
     * flag, visibility check and startBomb.
     */
    static List messagesOf(ChatMessageAdapter adapter) {
        return adapter.messages;
    }

    /**
     * Returns the value it stored so a caller can use the assignment inline.
     */
    static boolean setBombRunning(ChatMessageAdapter adapter, boolean value) {
        adapter.bombRunning = value;
        return value;
    }

    static boolean isVisibleIndex(ChatMessageAdapter adapter, int index) {
        return adapter.isInVisibleRange(index);
    }

    static void startNextBomb(ChatMessageAdapter adapter, FeedItem feedItem) {
        adapter.startBomb(feedItem);
    }

    // Inserts older messages at the given position
    public synchronized void insertMessages(List<FeedItem> messages, int position, int amount) {
        this.messages.addAll(position, messages);
        // Recomputed before the notify so the rebound rows see the synced flag; amount goes to the
        // notify call as given, unchecked against the batch size.
        updateHighlight();
        notifyItemRangeInserted(position, amount);
        // Only bombs from this batch are queued, at the head, ahead of newer bombs already
        // waiting.
        prependBombs(messages);
    }

    // Notify items from the given start position on
    public void notifyChangedFrom(int start) {
        if (messages != null && !messages.isEmpty()) {
            if (messages.size() > start) {
                // Example: size 10, start 8 gives count 1 and a full refresh; start 3 gives count
                // 6 and a range change of 7 rows from 3. A start at or past the size notifies
                // nothing.
                int count = messages.size() - 1 - start;
                if (count < 2) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeChanged(start, messages.size() - start);
                }
            }
        }
    }

    public synchronized void removeMessage(FeedItem current, int index, int pos) {
        GarveNexUtils.logMessage("ChatMessageAdapter", "remove");
        // With pos -1, removeAt's index check fails too, so both branches end in removal of
        // current by equality and a full refresh.
        if (index != messages.size() - 1 && pos == -1) {
            removeAndRefresh(current);
        } else {
            removeAt(current, pos);
        }
        if (pendingBombs != null) {
            // Dropping it from the queue keeps a removed item from starting a countdown later.
            pendingBombs.remove(current);
        }
    }

    private void removeAndRefresh(FeedItem current) {
        messages.remove(current);
        notifyDataSetChanged();
    }

    private void removeAt(FeedItem current, int pos) {
        // A valid pos removes that slot first; removeAndRefresh then also removes current by
        // equality.
        if (isValidIndex(pos)) {
            messages.remove(pos);
        }
        removeAndRefresh(current);
    }

    public void bindEvents(ChatItem room) {
        // Each of the sixteen sender-side delegates gets the room; the separator, banner and
        // extra-item delegates are created inline and get none.
        myTextDelegate.setRoom(room);

        myTextMultiLineDelegate.setRoom(room);

        myImageDelegate.setRoom(room);

        myGifDelegate.setRoom(room);

        myStickerDelegate.setRoom(room);

        myVideoDelegate.setRoom(room);

        myLocationDelegate.setRoom(room);

        myAudioDelegate.setRoom(room);

        otherTextDelegate.setRoom(room);

        otherTextMultiLineDelegate.setRoom(room);

        otherImageDelegate.setRoom(room);

        otherGifDelegate.setRoom(room);

        otherStickerDelegate.setRoom(room);

        otherVideoDelegate.setRoom(room);

        otherLocationDelegate.setRoom(room);

        otherAudioDelegate.setRoom(room);
    }

    private void updateHighlight() {
        // Example: in [separator, own text, foreign text bomb] the match is at 2, so
        // highlightIndex becomes 2. With no match, highlightIndex keeps its previous value.
        List<FeedItem> unsynced = CollectionsKt.filter(messages, this::isBombNonSticker);
        if (!unsynced.isEmpty()) {
            FeedItem firstUnsynced = unsynced.get(0);
            int i = messages.indexOf(firstUnsynced);
            if (i != -1) {
                highlightIndex = i;
                messages.get(highlightIndex).setSynced(true);
            }
        }
    }

    /**
     * Returns a boxed Boolean to fit the Kotlin predicate given to CollectionsKt.filter; foreign
     * text bombs pass, sticker bombs don't.
     */
    private Boolean isBombNonSticker(FeedItem item) {
        return isRevealable(item) && item.getItem().type != MessageType.STICKER.getValue();
    }

    // Sets the start of the visible range
    public void setVisibleStart(int visibleStart) {
        this.visibleStart = visibleStart;
    }

    // Sets the messages of the chat feed
    public void setMessages(List<FeedItem> messages) {
        // The list itself is kept, not a copy, so later adds and removes here change the caller's
        // list too.
        this.messages = messages;
        this.updateHighlight();
        this.notifyDataSetChanged();
        // Runs after the notify and appends every revealable bomb in the list to pendingBombs,
        // with no check against bombs already queued.
        collectBombs();
    }

    // Sets the end of the visible range
    public void setVisibleEnd(int visibleEnd) {
        this.visibleEnd = visibleEnd;
    }

    public void setListener(ChatHost listener) {
        this.listener = listener;
    }

    // Enables or disables the bombs and starts the next one when possible
    public void setBombsEnabled(boolean bombsEnabled) {
        this.bombsEnabled = bombsEnabled;
        // Enabling starts a bomb only when the queue head is visible; disabling does not stop a
        // task already counting.
        tryStartBomb();
    }

    // Resume the paused bombs
    public void resumeBombs(FeedItem currentBomb) {
        // Every hidden item is flagged favorite, which the countdown loop checks each tick, and
        // bombRunning is cleared whenever such an item is found.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).isHidden()) {
                messages.get(i).setHidden(true);
                messages.get(i).setFavorite(true);
                notifyItemChanged(i);
                bombRunning = false;
            }
        }
        notifyDataSetChanged();
        // The passed item is used if it is still queued; otherwise startBomb takes the head.
        // Unlike tryStartBomb, no visibility check is made here.
        if (!bombRunning && this.messages != null && !this.messages.isEmpty() && pendingBombs != null && !pendingBombs.isEmpty()) {
            startBomb(currentBomb);
        }
    }

    public synchronized void updateMessage(FeedItem message, int pos) {
        GarveNexUtils.logMessage("ChatMessageAdapter", "update");
        if (message != null && this.messages != null && pos != -1) {
            // The running bomb's row is left to the task's progress updates, which redraw it every
            // tick.
            if (currentBomb == null || !currentBomb.equals(message)) {
                notifyItemChanged(pos);
            }
        }
    }

    // Add new bomb to pending queue
    private void queueIfForeignBomb(FeedItem message) {
        // Add the new message to pending bombs if it is a bomb
        if (isForeignBomb(message)) {
            // queueBomb further requires text or sticker type, so a foreign bomb of another type
            // is not queued.
            queueBomb(message);
        }
    }

    private void collectBombs() {
        if (messages != null && !messages.isEmpty()) {

            Collection<FeedItem> bombs;
            // Guava's filter gives a live view; addAll below copies its matches into the queue in
            // list order.
            bombs = Collections2.filter(messages, this::isRevealable);

            // Add the new message to pending bombs if it is a bomb
            if (!bombs.isEmpty()) {
                if (pendingBombs == null) {
                    pendingBombs = new ArrayList<>();
                }
                pendingBombs.addAll(bombs);
                tryStartBomb();

            }
        }
    }

    private void addBombIfAbsent(FeedItem message) {
        // Adds a date separator that MessageHelper builds for message when one is needed, skipping
        // it if an item with the same id and type is already present; addMessage calls this first
        // so the separator lands above the message.
        if (MessageHelper.needsDateSeparator(message, messages)) {
            FeedItem refactored = MessageHelper.createDateSeparatorItem(this.messages, message);
            //Item has not been added to the array list
            if (!containsMessage(refactored)) {
                this.messages.add(refactored);
            }
        }
    }

    private void prependBombs(List<FeedItem> messages) {
        // Requires the adapter list to be non-empty; the argument is the inserted batch, not the
        // whole list.
        if (this.messages != null && !this.messages.isEmpty() && messages != null) {
            Collection<FeedItem> bombs;
            bombs = Collections2.filter(messages, this::isRevealable);
            // Add the new message to pending bombs if it is a bomb
            if (!bombs.isEmpty()) {
                if (pendingBombs == null) {
                    pendingBombs = new ArrayList<>();
                }
                pendingBombs.addAll(0, bombs);
                tryStartBomb();
            }
        }
    }

    private void tryStartBomb() {
        // Only the queue head is checked. A head outside the range, or one no longer in the list
        // (index -1 while visibleStart is 0 or more), waits. The setVisible methods don't call
        // this, so a waiting bomb next gets a chance on setBombsEnabled, setMessages,
        // insertMessages or a countdown ending off-screen.
        if (!bombRunning && messages != null && !messages.isEmpty() && pendingBombs != null && !pendingBombs.isEmpty()) {
            if (isInVisibleRange(messages.indexOf(pendingBombs.get(0)))) {
                startBomb(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (messages != null) ? messages.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        FeedItem message = messages.get(position);
        return message.getItem().createdAt;
    }

    @Override
    public int getItemViewType(int position) {
        // Type of the message
        return delegateManager.getItemViewType(messages, position);
    }

    public List<FeedItem> getItems() {
        // Returns the live list, or null before any list is set.
        return messages;
    }

    // Call this method to add new messages, add to bombs if necessary
    public synchronized void addMessage(FeedItem message) {

        addBombIfAbsent(message);
        this.messages.add(message);
        this.updateHighlight();
        this.notifyItemInserted(messages.size() - 1);
        // A queued foreign bomb is not started here; it waits for a later tryStartBomb or the next
        // finished countdown.
        queueIfForeignBomb(message);
    }

    public synchronized int insertFirst(FeedItem message) {
        // Creates the list if needed and puts a date separator first when it is empty. The
        // message's createdAt becomes the first item's createdAt plus 100 (5000 gives 5100). It is
        // appended only if no equal item is present, and the method returns -1 in every case.
        if (message != null && message.getItem() != null) {
            if (messages == null) {
                messages = new ArrayList<>();
            }
            if (messages.isEmpty()) {
                FeedItem refactored = MessageHelper.createDateSeparatorItem(messages, message);
                messages.add(refactored);
                message.getItem().createdAt = refactored.getItem().createdAt + 100;
            }
            message.getItem().createdAt = messages.get(0).getItem().createdAt + 100;
            //Item has not been added to the array list
            if (!messages.contains(message)) {
                this.messages.add(message);
                notifyDataSetChanged();
            }
        }
        return -1;
    }

    private void queueBomb(FeedItem message) {
        // Add the new message to pending bombs if it is a bomb
        if (isRevealable(message)) {
            if (pendingBombs == null) {
                pendingBombs = new ArrayList<>();
            }
            if (!pendingBombs.contains(message)) {
                message.setHidden(false);
                pendingBombs.add(message);
                Collections.sort(pendingBombs);
            }
        }
    }

    public void moveToBottom(FeedItem message) {
        // Example: five items; removal leaves four, lastIndex becomes 3, and the message goes in
        // at 3, just before the last item. When two or fewer remain, lastIndex is at most 1 and
        // the message stays out of the list with no notify.
        if (this.messages != null && this.messages.size() > 1) {
            this.messages.remove(message);
            int lastIndex = (this.messages != null && !this.messages.isEmpty()) ? this.messages.size() : 0;
            lastIndex = Math.max(lastIndex - 1, 0);
            if (lastIndex > 1) {
                messages.add(lastIndex, message);
                this.notifyDataSetChanged();
            }
        }
    }

    private void clearHighlight() {

        // highlightIndex must still point at a valid position, since the list may have shifted
        // since updateHighlight stored it.
        if (highlightIndex != null) {
            messages.get(highlightIndex).setSynced(false);
            notifyItemChanged(highlightIndex);
            highlightIndex = null;
        }
    }

    public void clearMessages() {
        // Empties the shared list in place; a running countdown sees its bomb gone on the next
        // tick and stops.
        if (this.messages != null && !this.messages.isEmpty()) {
            this.messages.clear();
            notifyDataSetChanged();
            if (pendingBombs != null && !pendingBombs.isEmpty()) {
                this.pendingBombs.clear();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        delegateManager.onBindViewHolder(messages, position, viewHolder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

    private synchronized void startBomb(FeedItem candidate) {
        // Start the bombs only if not disabled
        if (!bombRunning && pendingBombs != null && !pendingBombs.isEmpty() && bombsEnabled) {
            // Set before the task starts, so any later call is rejected until the task's
            // onPostExecute or resumeBombs clears it.
            bombRunning = true;
            // A candidate still in the queue is taken out and used; otherwise the head is removed
            // and used.
            if (candidate != null && pendingBombs.remove(candidate)) {
                currentBomb = candidate;
            } else {
                currentBomb = pendingBombs.remove(0);
            }
            // A synced bomb carries the highlight, which is cleared before its countdown starts.
            if (currentBomb.isSynced()) {
                clearHighlight();
            }
            startBombTask(currentBomb);
        }
    }

    private boolean containsMessage(FeedItem message) {
        boolean isMessageAdded = false;
        if (messages != null && !messages.isEmpty()) {
            // Matches by id and type rather than equals; an item or message lacking an inner item
            // or id never matches, so such a separator always counts as absent.
            Collection<FeedItem> result = Collections2.filter(messages, item ->
                    (item != null && item.getItem() != null && item.getItem().id != null) && (message != null && message.getItem() != null && message.getItem().id != null) && ((item.getItem().type == message.getItem().type) && item.getItem().id.equals(message.getItem().id)));

            if (result != null && !result.isEmpty()) {
                isMessageAdded = true;
            }
        }
        return isMessageAdded;
    }

    /**
     * Returns a new list of all revealable bombs in list order, or null, not an empty list, when
     * there are none.
     */
    public List<FeedItem> getBombs() {
        List<FeedItem> mMessage = null;
        if (messages != null && !messages.isEmpty()) {
            Collection<FeedItem> result = Collections2.filter(messages, this::isRevealable);
            if (result != null && !result.isEmpty()) {
                mMessage = new ArrayList<>(result);
            }
        }
        return mMessage;
    }

    public FeedItem findFirstMessage() {
        if (messages != null && !messages.isEmpty()) {
            for (FeedItem item : messages) {
                if (item != null && item.getItem() != null) {
                    // Skips nulls, SEPARATOR items and the two numeric types listed here; returns
                    // null when nothing else is left.
                    if (item.getItem().type != MessageType.SEPARATOR.getValue() && (item.getItem().type != 855 && item.getItem().type != 1080))
                        return item;
                }
            }
        }
        return null;
    }

    public int findBeginningIndex() {
        int itemPosition = -1;
        if (messages != null) {
            // Finds a timestamp item built for 0 by equals. When one is found,
            // MessageHelper.computeStartIndex maps its index and the list size to the result;
            // otherwise the result is -1.
            FeedItem timestampItem = MessageHelper.createTimestampItem(0L);
            int index = messages.indexOf(timestampItem);
            itemPosition = (index != -1) ? MessageHelper.computeStartIndex(index, messages.size()) : -1;
        }
        return itemPosition;
    }

    void startBombTask(FeedItem test) {
        // Cancel any existing task
        if (bombTask != null) {
            // cancel(true) interrupts the old task's sleep, and its loop then sees isCancelled and
            // exits, so only the newest task keeps ticking.
            bombTask.cancel(true);
        }

        bombTask = new BombCountdownTask(test);
        bombTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private boolean isForeignBomb(FeedItem message) {
        // Checks no message type; queueBomb adds that check through isRevealable.
        return message != null && message.getItem().isBomb == 1 && !message.getItem().createdBy.equals(currentUserId);
    }

    private boolean isRevealable(FeedItem message) {
        // Needs isBomb == 1, a known creator other than the current user, and TEXT or STICKER
        // type.
        boolean validType = message.getItem().type == MessageType.TEXT.getValue() || message.getItem().type == MessageType.STICKER.getValue();
        return message.getItem().isBomb == 1 && message.getItem().createdBy != null && !message.getItem().createdBy.equals(currentUserId) && validType;
    }

    private boolean isValidIndex(int pos) {
        return pos >= 0 && pos < messages.size();
    }

    private boolean isInVisibleRange(int index) {
        // Both ends inclusive: with start 3 and end 7, indexes 3 through 7 pass.
        return index >= visibleStart && index <= visibleEnd;
    }

    /**
     * Declared inner so it reaches the adapter's list and notify methods; the lint check on
     * holding the outer instance is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    class BombCountdownTask extends AsyncTask<Integer, Integer, FeedItem> {


        private final FeedItem bomb;

        BombCountdownTask(FeedItem bomb) {

            this.bomb = bomb;
        }

        @Override
        protected FeedItem doInBackground(Integer... unused) {

            // Counts from GarveNexUtils.getItemSize down to 0 inclusive, one second per step: a
            // start of 3 publishes 3, 2, 1, 0 over about four seconds. The loop stops early on
            // cancel, when the bomb leaves the list, or when it is marked favorite.
            int count = GarveNexUtils.getItemSize(bomb.getItem());
            bomb.setHidden(true);
            while (count >= 0 && !isCancelled() && messagesOf(ChatMessageAdapter.this) != null && messagesOf(ChatMessageAdapter.this).contains(bomb) && !bomb.isFavorite()) {
                waitOneSecond();
                publishProgress(count);
                --count;
            }
            return bomb;
        }

        @Override
        protected void onPostExecute(FeedItem bomb) {
            // AsyncTask skips this on a cancelled task. A bomb still visible is marked favorite
            // and redrawn, and the next one starts with no visibility check. A bomb off-screen or
            // gone is removed, and tryStartBomb checks the new queue head.
            setBombRunning(ChatMessageAdapter.this, false);
            int position = messagesOf(ChatMessageAdapter.this).indexOf(bomb);
            if (position != -1 && isVisibleIndex(ChatMessageAdapter.this, position)) {
                ((FeedItem) messagesOf(ChatMessageAdapter.this).get(position)).setFavorite(true);
                notifyItemChanged(position);
                startNextBomb(ChatMessageAdapter.this, null);
            } else {
                removeMessage(bomb, position, -1);
                tryStartBomb();
            }

        }

        @Override
        protected void onProgressUpdate(Integer... countDown) {
            if (!isCancelled()) {
                // The remaining seconds go into the item's position field and its hidden flag is
                // re-set. The index is looked up again on each tick because rows can shift.
                int count = countDown[0];
                if (messagesOf(ChatMessageAdapter.this) != null) {
                    int position = messagesOf(ChatMessageAdapter.this).indexOf(bomb);
                    if (position != -1) {
                        ((FeedItem) messagesOf(ChatMessageAdapter.this).get(position)).setPosition(count);
                        ((FeedItem) messagesOf(ChatMessageAdapter.this).get(position)).setHidden(true);
                        notifyItemChanged(position);
                    }
                }
            }
        }

        private void waitOneSecond() {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                // After the catch the loop's isCancelled check ends the countdown.
                e.printStackTrace();
            }
        }

    }


}
