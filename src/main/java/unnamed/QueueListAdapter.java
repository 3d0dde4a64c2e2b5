/*
 * RecyclerView list adapter for QueueParticipant items, diffed by ItemDiffCallback. Every viewType
 * gets a QueueParticipantViewHolder built with the shared listener and placeholder flag. Recycled
 * holders have their countdown cancelled, and list changes are forwarded to an optional listener.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import java.util.List;

public final class QueueListAdapter extends BaseListAdapter<QueueParticipant, BaseViewHolder<QueueParticipant>> {

    public final ContentListAdapter.QueueParticipantListener mainQueueListListener;
    public final boolean withPlaceholder;

    public Function2<? super List<QueueParticipant>, ? super List<QueueParticipant>, Unit> currentListChangedListener;

    // Default-arguments constructor: bit 2 of the mask means withPlaceholder was omitted
    public QueueListAdapter(ContentListAdapter.QueueParticipantListener mainQueueListListener, boolean withPlaceholder, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 gives false whatever withPlaceholder holds; mask 0 keeps the given
        // value.
        this(mainQueueListListener, (mask & 2) != 0 ? false : withPlaceholder);
    }

    public QueueListAdapter(final ContentListAdapter.QueueParticipantListener mainQueueListListener, final boolean withPlaceholder) {
        super(new ItemDiffCallback());
        // Intrinsics.checkNotNullParameter throws when a non-null parameter receives null.
        Intrinsics.checkNotNullParameter(mainQueueListListener, "mainQueueListListener");
        this.mainQueueListListener = mainQueueListListener;
        this.withPlaceholder = withPlaceholder;
    }

    @Override
    public BaseViewHolder<QueueParticipant> onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is not consulted, so all rows share one holder type.
        return new QueueParticipantViewHolder(parent, mainQueueListListener, withPlaceholder);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<QueueParticipant> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final QueueParticipant item = getItem(position);
        // Positions whose item is null are left unbound.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public void onViewRecycled(final BaseViewHolder<QueueParticipant> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);

        // Only QueueParticipantViewHolder has a countdown to stop; other holder types skip this
        // step.
        final QueueParticipantViewHolder queueParticipantViewHolder = holder instanceof QueueParticipantViewHolder ? (QueueParticipantViewHolder) holder : null;
        if (queueParticipantViewHolder != null) {
            queueParticipantViewHolder.cancelCountDown();
        }
    }

    public final void setOnCurrentListChangedListener(final Function2<? super List<QueueParticipant>, ? super List<QueueParticipant>, Unit> onCurrentListChanged) {
        Intrinsics.checkNotNullParameter(onCurrentListChanged, "onCurrentListChanged");

        currentListChangedListener = onCurrentListChanged;
    }

    @Override
    public void onCurrentListChanged(final List<QueueParticipant> previousList, final List<QueueParticipant> currentList) {
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");

        // Stays null until setOnCurrentListChanged is called, so earlier list changes notify no
        // one.
        final Function2<? super List<QueueParticipant>, ? super List<QueueParticipant>, Unit> listener = currentListChangedListener;
        if (listener != null) {
            listener.invoke(previousList, currentList);
        }
    }
}
