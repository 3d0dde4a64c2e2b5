/*
 * Lets EdgeAutoScroller scroll a ListView. It reports scroll room only on the vertical axis, and
 * scrollBy moves the list by the vertical delta alone.
 */
package unnamed;

import android.widget.ListView;

import androidx.core.widget.ListViewCompat;

public class ListViewScrollHelper extends EdgeAutoScroller {
   public final ListView listView;

   public ListViewScrollHelper(ListView listView) {
      super(listView);
      this.listView = listView;
   }

   @Override
   public boolean canScrollHorizontally(int direction) {
      return false;
   }

   @Override
   public boolean canScrollVertically(int direction) {
      ListView list = this.listView;
      int count = list.getCount();
      // An empty list can't scroll in either direction.
      if (count == 0) {
         return false;
      } else {
         int childCount = list.getChildCount();
         int firstVisiblePosition = list.getFirstVisiblePosition();
         // Downward there is room while items remain below the visible ones or the last child
         // extends past the bottom. For example, 20 items with first visible 5 and 10 children
         // gives 15 < 20, so true. Upward there is room while the first item is hidden or the top
         // child starts above zero.
         if (direction > 0) {
            if (firstVisiblePosition + childCount < count || list.getChildAt(childCount - 1).getBottom() > list.getHeight()) {
               return true;
            }
         } else if (direction < 0 && (firstVisiblePosition > 0 || list.getChildAt(0).getTop() < 0)) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void scrollBy(int deltaX, int deltaY) {
      ListViewCompat.scrollListBy(this.listView, deltaY);
   }
}
