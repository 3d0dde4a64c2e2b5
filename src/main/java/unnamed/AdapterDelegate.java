/*
 * Per-item-type contract for a RecyclerView adapter: match an item, create its holder, bind it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterDelegate<T> {
    RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup);

    void bindViewHolder(T t, int i, RecyclerView.ViewHolder viewHolder);

    boolean matches(T t, int i);
}
