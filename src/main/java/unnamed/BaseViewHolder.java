package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder that shows one item of type T; the adapters call bind for each position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * For the pager holders that size their content to the screen.
     */
    public BaseViewHolder(View itemView, ScreenDTO screenDto) {
        super(itemView);
    }

    /**
     * Shows the item in this holder's views. Holders that bind through a typed method of their own
     * leave this as is.
     */
    public void bind(T item) {
    }
}
