/*
 * Callback interface for destroy, pause, start and stop lifecycle events.
 */
package unnamed;

public interface LifecycleHandler {
   void onDestroy();

   void onPause();

   void onStart();

   void onStop();
}
