/*
 * Adapter delegate for list rows of ChartDataSet: it claims a position when the item's type equals
 * the static value defaultColor. It makes a BpAnalyticsCarouselViewHolder tied to the given
 * listener and binds the item into that holder. The adapter calls matches to pick this delegate
 * and then calls createViewHolder and bindViewHolder for those positions.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ColorItemDelegate implements AdapterDelegate<List<ChartDataSet>> {

    public final CarouselCardViewHolder.Listener listener;

    public ColorItemDelegate(@NotNull CarouselCardViewHolder.Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public static final int access$getDefaultColor$cp() {
        return defaultColor;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BpAnalyticsCarouselViewHolder(parent, listener);
    }

    @Override
    public boolean matches(@NotNull List<ChartDataSet> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        ChartDataSet model = items.get(position);
        // A null entry never matches. The type is checked against the current value of
        // defaultColor, so changing that field changes which rows this delegate claims.
        return (model != null) && (model.getType() == defaultColor);
    }

    @Override
    public void bindViewHolder(@NotNull List<ChartDataSet> items, int position,
                                 @NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast throws ClassCastException if the holder was created by a different delegate.
        BpAnalyticsCarouselViewHolder viewHolder = (BpAnalyticsCarouselViewHolder) holder;
        ChartDataSet item = items.get(position);
        // Null entries are left unbound and keep whatever the recycled holder last showed.
        if (item != null) {
            viewHolder.bindItems(item);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final int getDefaultColor() {
            return ColorItemDelegate.access$getDefaultColor$cp();
        }

        /* synthetic */ public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    public static final Companion Companion = new Companion(null);


    /**
     * This is public and not final, so any assignment changes what matches accepts.
     * Companion.getDefaultColor reads it through the access method above.
     */
    public static int defaultColor = -55256;

}
