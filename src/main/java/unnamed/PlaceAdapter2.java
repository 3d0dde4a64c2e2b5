/*
 * List adapter for places whose first row is a header and whose other rows are participant rows
 * wired to the listener. getItemViewType returns 0 only for position 0, and onCreateViewHolder
 * maps 0 to the header holder. Rows whose item is null are left unbound.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.ViewGroup;

public final class PlaceAdapter2 extends BaseListAdapter<PlaceItem, BaseViewHolder<PlaceItem>> {

    public final UnaryFunction<PlaceItem, VoidResult> listener;

    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    public PlaceAdapter2(UnaryFunction<? super PlaceItem, VoidResult> listener) {

        super(new ItemDiffCallback<>());
        // The wildcard type is narrowed by an unchecked cast, and the listener is then handed to
        // every non-header holder.
        this.listener = (UnaryFunction<PlaceItem, VoidResult>)listener;
    }

    @Override
    public BaseViewHolder<PlaceItem> onCreateViewHolder(ViewGroup parent, int viewType) {

        return viewType == 0 ? new PlaceHeaderHolder<>(parent) : new PollParticipantViewHolder(parent, this.listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<PlaceItem> holder, int position) {

        PlaceItem item = (PlaceItem)this.getItem(position);
        if (item != null) {
            PlaceItem data = item;
            holder.bind(data);
        }

    }

    @Override
    public int getItemViewType(int position) {

        return position == 0 ? 0 : 1;
    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {

            this();
        }
    }
}
