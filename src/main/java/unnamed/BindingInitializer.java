package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the SubOptionBinding from the holder's itemView when the lazy value is first read.
 */
public final class BindingInitializer extends LambdaBase implements Function0 {

    public final RecyclerView.ViewHolder viewHolder;

    public BindingInitializer(RecyclerView.ViewHolder viewHolder) {
        super(0);
        this.viewHolder = viewHolder;
    }


    @Override
    public final BaseBinding invoke() {
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return SubOptionBinding.bind(itemView);
    }
}
