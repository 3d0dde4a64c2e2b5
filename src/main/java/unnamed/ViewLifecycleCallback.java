/*
 * Callback for a view being attached, detached or recycled.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleCallback {
   void onViewAttached(View view);

   void onViewDetached(View view);

   void onViewRecycled(View view);
}
