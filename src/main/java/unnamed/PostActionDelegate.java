/*
 * Adapter delegate that claims list positions whose item type is 96237 and renders them with a
 * single carousel view holder. The first createViewHolder call builds the holder and caches it,
 * and later calls return that same instance. setEnabled stores the flag and passes its inverse to
 * the holder's over-scroll setting, so the flag can be set before or after the holder exists.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PostActionDelegate implements AdapterDelegate<List<OrderItem>> {
    public final WallAdapter.PostActionListener eventsItemListener;
    public EventsCarouselViewHolder viewHolder;
    public boolean enabled;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PostActionDelegate(
            WallAdapter.PostActionListener postActionListener) {
        Intrinsics.checkNotNullParameter(postActionListener, "eventsItemListener");
        this.eventsItemListener = postActionListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Only the first call builds a holder, so every position this delegate matches shares one
        // instance.
        if (this.viewHolder == null) {
            EventsCarouselViewHolder eventsCarouselViewHolder = new EventsCarouselViewHolder(viewGroup, this.eventsItemListener);
            viewHolder = eventsCarouselViewHolder;
            if (eventsCarouselViewHolder != null) {
                // Applies the flag already stored by setEnabled. Because enabled starts false,
                // over-scroll begins disabled until setEnabled(true) is called.
                eventsCarouselViewHolder.setOverScrollDisabled(!enabled);
            }
        }
        EventsCarouselViewHolder eventsCarouselViewHolder2 = viewHolder;
        Intrinsics.checkNotNull(eventsCarouselViewHolder2);
        return eventsCarouselViewHolder2;
    }

    @Override
    public boolean matches(List<OrderItem> list, int i) {
        Intrinsics.checkNotNullParameter(list, "items");
        // Item type shown by the events carousel
        return list.get(i).getType() == 96237;
    }

    @Override
    public void bindViewHolder(List<OrderItem> list, int i, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder is cast to EventsCarouselViewHolder, so it must be the one this delegate's
        // createViewHolder returned.
        OrderItem eventsItem = list.get(i);
        ((EventsCarouselViewHolder) holder).bind(eventsItem);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        EventsCarouselViewHolder eventsCarouselViewHolder = viewHolder;
        // A null holder just means createViewHolder has not run yet. The stored flag is applied
        // when it does.
        if (eventsCarouselViewHolder != null) {
            eventsCarouselViewHolder.setOverScrollDisabled(!enabled);
        }
    }

    public static final Companion Companion = new Companion(null);
}
