/*
 * Supplies the view binding for a RecyclerView holder by binding PollParticipantItemBinding to the
 * holder's itemView when invoked. super(0) declares a function that takes no arguments.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PollParticipantBindingInitializer extends Lambda<ViewBinding> implements Function0<ViewBinding> {
    public final RecyclerView.ViewHolder $viewHolder;

    public PollParticipantBindingInitializer(RecyclerView.ViewHolder viewHolder) {
        super(0);
        this.$viewHolder = viewHolder;
    }

    @Override
    public final ViewBinding invoke() {
        View view = this.$viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The holder calls this through a Kotlin lazy, so binding happens at most once per holder.
        return PollParticipantItemBinding.bind(view);
    }
}
