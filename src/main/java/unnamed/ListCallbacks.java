/*
 * Callbacks a list host implements for range changes, dismissal, item count and refresh.
 */
package unnamed;

public interface ListCallbacks {

    void onRangeChanged(int start, int end);

    void onDismiss();

    int getItemCount();

    void onRefresh();
}
