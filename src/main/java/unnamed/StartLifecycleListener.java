/*
 * Ignores added items and calls onStart on each item reported as removed.
 */
package unnamed;

public class StartLifecycleListener implements ItemChangeListener {
   @Override
   public void onItemAdded(LifecycleItem item) {
   }

   @Override
   public void onItemRemoved(LifecycleItem item) {
      item.onStart();
   }
}
