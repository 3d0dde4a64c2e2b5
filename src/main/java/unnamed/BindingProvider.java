/*
 * Wraps a view holder in a no-argument function whose invoke binds a JobCardBinding to that
 * holder's itemView; JobViewHolder hands it to a lazy, so the bind runs once, on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingProvider extends Lambda<JobCardBinding> implements Function0<JobCardBinding> {
    public final RecyclerView.ViewHolder holder;

    public BindingProvider(RecyclerView.ViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final JobCardBinding invoke() {
        View view = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return JobCardBinding.bind(view);
    }
}
