package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the ItemBinding from the holder's itemView. It serves as the lazy initializer for the
 * holder's binding.
 */
public final class BindingFactory extends LambdaBase implements Function0 {
    public final RecyclerView.ViewHolder viewHolder;

    public BindingFactory(RecyclerView.ViewHolder viewHolder) {
        super(0);
        this.viewHolder = viewHolder;
    }

    @Override
    public final ViewBinding invoke() {
        View itemView = this.viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return ItemBinding.bind(itemView);
    }
}
