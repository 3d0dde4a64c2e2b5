/*
 * Lets a RecyclerView adapter show Product items of type 2000 as PrivatePlaceViewHolder rows. The
 * adapter calls matches for a position, then createViewHolder and bindViewHolder for matching
 * rows, and row actions are forwarded to the listener.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PlaceAdapterDelegate implements AdapterDelegate<List<? extends Product>> {

    public final PlacesAdapter2.PlaceActionListener listener;
    /**
     * Refers only to the most recently created holder, because each createViewHolder call
     * overwrites it.
     */
    public PrivatePlaceViewHolder viewHolder;
    public static final Companion Companion = new Companion(null);

    public PlaceAdapterDelegate(PlacesAdapter2.PlaceActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each call creates a new holder, so every row of this type has its own view.
        this.viewHolder = new PrivatePlaceViewHolder(parent, this.listener, false, 4, null);
        PrivatePlaceViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNull(viewHolder);
        return viewHolder;
    }

    @Override
    public boolean matches(List<? extends Product> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The position must be inside items, or List.get throws IndexOutOfBoundsException.
        return items.get(position).getType() == 2000;
    }

    @Override
    public void bindViewHolder(List<? extends Product> placeVMs, int position, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(placeVMs, "placeVMs");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder must be one made by createViewHolder. Any other type fails the cast below
        // with a ClassCastException.
        Product product = placeVMs.get(position);
        ((PrivatePlaceViewHolder) holder).bind(product);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
