package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingProvider extends crd implements epd {
    public final RecyclerView.ViewHolder holder;

    public BindingProvider(RecyclerView.ViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final s02 invoke() {
        View view = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return JobCardBinding.bind(view);
    }
}
