/*
 * When invoked, binds LayoutReplyCommentBinding to the holder's already inflated item view;
 * ReplyCommentViewHolder wraps it in a Kotlin lazy so the result is reused.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.widget.RecyclerView;

public final class ReplyCommentViewHolder$bindingLazy$2 extends Lambda implements Function0 {
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final ViewBinding invoke() {
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return LayoutReplyCommentBinding.bind(itemView);
    }

    public ReplyCommentViewHolder$bindingLazy$2(RecyclerView.ViewHolder viewHolder) {
        // Passes arity 0, since invoke takes no arguments.
        super(0);
        this.viewHolder = viewHolder;
    }
}
