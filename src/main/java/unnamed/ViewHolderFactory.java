/*
 * Contract for building a view holder per item, reporting an item count and accepting a current
 * position.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewHolderFactory<T> {
   Object createViewHolder(T item, ViewGroup parent, int position);

   int getCount();

   void setPosition(int position);
}
