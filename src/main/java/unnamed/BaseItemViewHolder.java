package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for item rows in a RecyclerView.
 */
public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }


    // Does nothing by default; subclasses bind the item.
    public void bind(AccessState item, UnaryFunction<? super PlaceSection, kotlin.Unit> clickListener) {
    }
}
