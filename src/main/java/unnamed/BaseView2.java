/*
 * Four lifecycle callbacks an implementer handles: start, pause, stop and destroy.
 */
package unnamed;

public interface BaseView2 {
    void onStart();
    void onPause();
    void onStop();
    void onDestroy();
}
