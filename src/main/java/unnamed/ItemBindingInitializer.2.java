package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the binding from the holder's item view, so the view must already exist when the binding
 * is first read.
 */
public final class ItemBindingInitializer extends Lambda implements Function0 {

    public final RecyclerView.ViewHolder holder;

    @Override
    public final ViewBinding invoke() {
        View itemView = this.holder.itemView;
        return PromosAtPlacesBinding.bind(itemView);
    }

    public ItemBindingInitializer(RecyclerView.ViewHolder holder) {
        super(0);
        this.holder = holder;
    }
}
