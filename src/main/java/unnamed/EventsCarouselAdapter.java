/*
 * Feeds a RecyclerView from a mutable list of event rows and day-header rows. getItemViewType maps
 * each row to type 0 (event) or 1 (header), onCreateViewHolder builds the matching holder from
 * that type, and onBindViewHolder casts the row at the same position to fill it. addItems appends
 * and notifies only the new range, while setItems swaps in a copy and redraws everything. The date
 * and location flags and the two listeners are fixed at construction and handed to every new
 * holder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventsCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    public final Listener actionListener;
    public final WallAdapter.PostActionListener eventsItemListener;
    public List<EventsListItem> items;
    public final boolean showDates;
    public final boolean showLocations;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Default-arguments constructor: each set bit in defaultsMask selects the default for that parameter.
    public EventsCarouselAdapter(WallAdapter.PostActionListener eventsItemListener, Listener actionListener, boolean showDates, boolean showLocations, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, defaultsMask 12 sets both showDates and showLocations to false and keeps
        // both listeners as passed.
        this(eventsItemListener, (defaultsMask & 2) != 0 ? null : actionListener, (defaultsMask & 4) != 0 ? false : showDates, (defaultsMask & 8) != 0 ? false : showLocations);
    }

    public EventsCarouselAdapter(WallAdapter.PostActionListener eventsItemListener,

                                 Listener actionListener, boolean showDates, boolean showLocations) {

        super();
        this.eventsItemListener = eventsItemListener;
        this.actionListener = actionListener;
        this.showDates = showDates;
        this.showLocations = showLocations;
        this.items = new ArrayList();
    }

    public final void addItems(List<? extends EventsListItem> list) {

        // The old size is read before addAll so it marks where the new rows start: 3 rows plus 2
        // new ones gives notifyItemRangeInserted(3, 2).
        int oldSize = this.items.size();
        this.items.addAll(list);
        this.notifyItemRangeInserted(oldSize, list.size());
    }

    public final void setItems(List<? extends EventsListItem> items) {

        // Copying into a new mutable list keeps later addItems calls from changing the caller's
        // list.
        List<EventsListItem> list = CollectionsKt.toMutableList(items);
        this.items = list;
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public int getItemViewType(int position) {
        EventsListItem item = this.items.get(position);

        // A row that is neither an EventsItemViewModel nor a DayHeaderItem throws, so a new row
        // kind needs its own type here.
        if (item instanceof EventsItemViewModel) {
            return 0;
        } else if (item instanceof DayHeaderItem) {
            return 1;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EventsListItem item = this.items.get(position);
        // The casts below rely on the holder type having come from getItemViewType for the same
        // row.
        if (holder instanceof EventViewHolder) {
            ((EventViewHolder) holder).bind(((EventsItemViewModel) item).getEvent());
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((DayHeaderItem) item);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            // The last flag is true only if the list holds exactly one row at the moment this
            // holder is created.
            holder = new EventViewHolder(parent, this.eventsItemListener, this.showDates, this.showLocations, this.items.size() == 1);
        } else {
            holder = new HeaderViewHolder(parent, this.actionListener);
        }

        return holder;
    }

    public interface Listener {
        void onRefresh();

        void onShowPreviousEvents();
    }
}
