/*
 * Supplies RouteSummary items and receives the position of the selected item.
 */
package unnamed;

import java.util.List;

public interface ItemsProvider {
   void onItemSelected(int position);

   List<RouteSummary> getItems();
}
