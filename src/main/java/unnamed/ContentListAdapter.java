/*
 * Feeds a RecyclerView from one ordered list of view models. Slot 0 holds the serving section (an
 * EmptyServingItem or a ServingItem), slot 1 a section header, and slot 2 the filters summary;
 * from slot 3 on come either queue lines (QueueListVm) or a single loading row. getItemViewType
 * maps each item class to a view type, onCreateViewHolder builds the matching holder with the
 * listeners it needs, and onBindViewHolder casts the item to that holder's model. Methods that
 * change the list replace slots 0 and 2 in place or clear and refill the tail after slot 2. Each
 * one issues the matching notify call so positions stay in step with the list.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ContentListAdapter extends RecyclerView.Adapter<BaseViewHolder<?>> {

    public static final Companion Companion = new Companion(null);
    /**
     * Adapter positions are indices into this list. A change made to it directly, outside the
     * methods here, reaches the RecyclerView only if a notify call follows.
     */
    public final List<ContentItem2> items;
    /**
     * Given to the serving rows, both the empty and the filled one.
     */
    public final ServingListener servingListener;
    /**
     * Given only to the filters row, a FriendListViewHolder.
     */
    public final FiltersListener filtersListener;
    /**
     * Given to the filled serving row, to each line header row and to the default participant row.
     */
    public final QueueParticipantListener mainQueueListener;

    public ContentListAdapter(
            @NotNull ServingListener servingListener,
            @NotNull FiltersListener filtersListener,
            @NotNull QueueParticipantListener mainQueueListListener
    ) {
        super();
        this.servingListener = servingListener;
        this.filtersListener = filtersListener;
        this.mainQueueListener = mainQueueListListener;
        items = new ArrayList<>();
        // Seeds the three fixed slots. The methods here never take the list below three items, so
        // slots 0, 1 and 2 exist before any line arrives.
        items.add(new EmptyServingItem(false, 1, null));
        items.add(new SectionHeaderItem());
        items.add(new QpFiltersVm(new ArrayList<>()));
    }

    /**
     * Calls setServing with servingVm, or with null when bit 0 of i is set. For example, i = 1
     * clears slot 0 to EmptyServingItem(false) whatever item is passed.
     */
    public static /* synthetic */ void setServingDefault(ContentListAdapter contentListAdapter, ServingItem servingVm, int i, Object o) {
        if ((i & 1) != 0) {
            servingVm = null;
        }
        contentListAdapter.setServing(servingVm);
    }

    /**
     * Appends after the last item, so a LoadingItem at slot 3, if present, stays ahead of the new
     * lines. With only the fixed slots (size 3), two new lines are announced at positions 3 and 4.
     */
    public final void addLines(@NotNull List<QueueListVm> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Scans the list for the first QueueListVm whose id equals lineId. Other item kinds never
     * match, and null is returned when nothing does.
     */
    public final QueueListVm findLineById(@NotNull String lineId) {
        Intrinsics.checkNotNullParameter(lineId, "lineId");

        Iterable $this$find$iv = items;
        for (Object element$iv : $this$find$iv) {
            boolean match;
            if (element$iv instanceof QueueListVm) {
                match = Intrinsics.areEqual(((QueueListVm) element$iv).getId(), lineId);
            } else {
                match = false;
            }
            if (match) {
                return (QueueListVm) element$iv;
            }
        }
        return null;
    }

    /** Whether the serving section (slot 0) shows its participants; the screen reloads them only then. */
    private boolean servingExpanded;

    public final boolean isServingExpanded() {
        return servingExpanded;
    }

    /**
     * Stores the flag only; slot 0 is neither rebound nor notified.
     */
    public final void setServingExpanded(boolean servingExpanded) {
        this.servingExpanded = servingExpanded;
    }

    /** A failed load: the lines (or their loading row) are taken off, the fixed slots stay. */
    public final void showError() {
        removeLines();
    }

    /**
     * Slot 2 holds a QpFiltersVm from construction on, and setSummary is the only method here that
     * replaces it.
     */
    public final QpFiltersVm getSummaryItem() {
        return (QpFiltersVm) items.get(2);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any unlisted item kind falls through to 3. It is then built as a FriendListViewHolder
        // and bound through a QpFiltersVm cast.
        ContentItem2 item = items.get(position);
        return item instanceof EmptyServingItem ? 0 :
                item instanceof ServingItem ? 1 :
                        item instanceof SectionHeaderItem ? 2 :
                                item instanceof QpFiltersVm ? 3 :
                                        item instanceof QueueListVm ? 4 :
                                                item instanceof LoadingItem ? 5 : 3;
    }

    /**
     * Returns the adapter position, not the index among lines. With no loading row the first line
     * is at 3, and -1 means no QueueListVm has that id.
     */
    public final int indexOfLine(@NotNull String lineId) {
        Intrinsics.checkNotNullParameter(lineId, "lineId");

        Iterable $this$indexOfFirst$iv = items;
        int index$iv = 0;
        for (Object item$iv : $this$indexOfFirst$iv) {
            boolean match;
            if (!(item$iv instanceof QueueListVm)) {
                match = false;
            } else {
                match = Intrinsics.areEqual(((QueueListVm) item$iv).getId(), lineId);
            }
            if (match) {
                return index$iv;
            }
            index$iv++;
        }
        return -1;
    }

    /**
     * Collects the QueueListVm items in list order into a new list, leaving out the fixed slots
     * and any loading row.
     */
    public final List<QueueListVm> getLines() {
        Iterable $this$mapNotNull$iv = items;
        List rows = new ArrayList();
        for (Object element$iv : $this$mapNotNull$iv) {
            if (element$iv instanceof QueueListVm) {
                rows.add(element$iv);
            }
        }
        return rows;
    }

    /**
     * Slot 0 must hold a ServingItem. While it holds an EmptyServingItem, which isEmptyState
     * reports, the cast throws ClassCastException.
     */
    public final int getServingCount() {
        return ((ServingItem) items.get(0)).getCount();
    }

    public final boolean isEmptyState() {
        // True while slot 0 holds an EmptyServingItem. The constructor puts one there at the
        // start, and setServing does so for null or participant-less input.
        return items.get(0) instanceof EmptyServingItem;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder<?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ContentItem2 item = items.get(position);
        // The branch is picked by holder class. onCreateViewHolder chose that class from
        // getItemViewType for the same position, so each cast matches the item found there.
        if (holder instanceof EmptyServingViewHolder) {
            ((EmptyServingViewHolder) holder).bind((EmptyServingItem) item);
        } else if (holder instanceof QueueParticipantsHeaderViewHolder) {
            ((QueueParticipantsHeaderViewHolder) holder).bind((QueueListVm) item);
        } else if (holder instanceof QueueParticipantViewHolder) {
            ((QueueParticipantViewHolder) holder).bind((QueueParticipant) (Object) item);
        } else if (holder instanceof QueueParticipantsServingViewHolder) {
            ((QueueParticipantsServingViewHolder) holder).bind((ServingItem) item);
        } else if (holder instanceof SectionHeaderViewHolder) {
            ((SectionHeaderViewHolder) holder).bind((SectionHeaderItem) item);
        } else if (holder instanceof FriendListViewHolder) {
            ((FriendListViewHolder) holder).bind((QpFiltersVm) item);
        } else if (holder instanceof LoadingItemViewHolder) {
            ((LoadingItemViewHolder) holder).bind((LoadingItem) item);
        }
    }

    @NotNull
    @Override
    public BaseViewHolder<?> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Case numbers must stay in step with getItemViewType. The default arm serves any view
        // type outside 0 to 5.
        switch (viewType) {
            case 0: {
                return new EmptyServingViewHolder(parent, servingListener);
            }
            case 1: {
                return new QueueParticipantsServingViewHolder(parent, mainQueueListener, servingListener);
            }
            case 2: {
                return new SectionHeaderViewHolder(parent);
            }
            case 3: {
                return new FriendListViewHolder(parent, filtersListener);
            }
            case 4: {
                return new QueueParticipantsHeaderViewHolder(parent, mainQueueListener);
            }
            case 5: {
                return new LoadingItemViewHolder(parent);
            }
            default: {
                return new QueueParticipantViewHolder(parent, mainQueueListener, true);
            }
        }
    }

    /**
     * The removal is announced as one range starting at 3, so it requires the lines to sit
     * together right after the fixed slots. For example, lines at 3, 4 and 5 are announced as
     * three items from position 3.
     */
    public final void removeLines() {
        Iterable $this$filterIsInstance$iv = items;
        List lines = new ArrayList();
        for (Object element$iv : $this$filterIsInstance$iv) {
            if (element$iv instanceof QueueListVm) {
                lines.add(element$iv);
            }
        }
        if (!lines.isEmpty()) {
            items.removeAll(lines);
            notifyItemRangeRemoved(3, lines.size());
        }
        // Checked only after the lines are gone, because a loading row is at 3 once no line
        // precedes it. The size check covers a list holding just the fixed slots.
        if (items.size() > 3 && items.get(3) instanceof LoadingItem) {
            items.remove(3);
            notifyItemRemoved(3);
        }
    }

    public final void addLoadingItem() {
        // Clearing first leaves exactly the three fixed slots, so the appended row lands at 3, the
        // position announced.
        removeLines();
        items.add(new LoadingItem());
        notifyItemInserted(3);
    }

    public final void setSummary(@NotNull QpFiltersVm data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Replaces slot 2 in place, so the list size and the positions of the lines stay the same.
        items.set(2, data);
        notifyItemChanged(2, data);
    }

    public final void setLines(@NotNull List<? extends ContentItem2> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Existing lines and any loading row are dropped first, then data is inserted from 3. For
        // example, two old lines and four new ones give a removal of 3–4 and an insertion of 3–6.
        // Items in data other than QueueListVm are not taken off by a later removeLines, unless it
        // is a LoadingItem at 3.
        removeLines();
        items.addAll(data);
        notifyItemRangeInserted(3, data.size());
    }

    /**
     * Slot 0 is always replaced. Null gives EmptyServingItem(false) and a ServingItem with no
     * participants gives EmptyServingItem(true), so the flag tells an absent item from an empty
     * one. Only a ServingItem with participants is kept as it is.
     */
    public final void setServing(ServingItem vm) {
        if (vm == null) {
            items.set(0, new EmptyServingItem(false));
        } else if (vm.getParticipants().isEmpty()) {
            items.set(0, new EmptyServingItem(true));
        } else {
            items.set(0, vm);
        }

        notifyItemChanged(0, items.get(0));
    }

    public final void setServingFlag(boolean isCalled) {
        // Slot 0 must hold a ServingItem or the cast fails; only the called flag changes.
        ServingItem serving = (ServingItem) items.get(0);
        items.set(0, serving.copy(serving.getLocationId(), serving.getHeading(), serving.getParticipants(),
                serving.getCount(), serving.getNoMoreData(), serving.getPage(), serving.isRefreshed(), isCalled));

        notifyItemChanged(0, items.get(0));
    }

    /**
     * Replaces the first QueueListVm with the same id in place and announces a change at its
     * position. When no line has that id, nothing is added or notified.
     */
    public final void updateLine(@NotNull QueueListVm element) {
        Intrinsics.checkNotNullParameter(element, "element");

        Iterable $this$indexOfFirst$iv = items;
        int index$iv = 0;
        int index = -1;
        for (Object item$iv : $this$indexOfFirst$iv) {
            boolean match;
            if (!(item$iv instanceof QueueListVm)) {
                match = false;
            } else {
                match = Intrinsics.areEqual(((QueueListVm) item$iv).getId(), element.getId());
            }
            if (match) {
                index = index$iv;
                break;
            }
            ++index$iv;
        }

        if (-1 != index) {
            items.set(index, element);
            notifyItemChanged(index, element);
        }
    }

    /**
     * Callbacks from slot 0. The adapter hands this listener to EmptyServingViewHolder and
     * QueueParticipantsServingViewHolder.
     */
    public interface ServingListener {

        void onAddCounterClicked();

        void onServingSelected(ServingItem vm);

        void onServingMenuItemClicked(int menuId);

        void onLoadMoreServing();
    }

    /**
     * Callbacks from the filters row in slot 2.
     */
    public interface FiltersListener {

        void onFilterItemClicked(QueuesCarouselVM vm);

        void onFiltersCleared();
    }

    /** The queue screen's actions on a line (QueueListVm) and on one participant of it. */
    public interface QueueParticipantListener {

        void onLoadMoreApplicants(String lineId, String branchId, int page);

        void onCallNext(QueueListVm item, int position);

        void onCallAll(QueueListVm item, int menuId, int count);

        void onPreNotifyAll(QueueListVm item, int menuId, int count);

        void onSendMessage(QueueListVm item, int menuId);

        void onTransferAll(QueueListVm item, int menuId, int count);

        void onRemoveAll(QueueListVm item, int menuId, int count);

        void onRefreshLine(QueueListVm item);

        void onParticipantAction(QueueParticipant item, String action);

        void onCompleteParticipant(QueueParticipant item);

        void onNotifyParticipant(QueueParticipant item);

        void onServeParticipant(QueueParticipant item, int position);

        void onTransferParticipant(QueueParticipant item, int position);

        void onEditParticipant(QueueParticipant item, boolean open);

        void onParticipantSelected(QueueParticipant item);

        void onTimerStarted(CountDownTimer timer);
    }

    /**
     * Has no members; the constructor taking a DefaultConstructorMarker just delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
