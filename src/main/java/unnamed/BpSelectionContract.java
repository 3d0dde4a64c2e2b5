package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * What the business-profile picker asks its presenter: choose a row, make a profile the default,
 * load from page 1, page on at the list's end, redraw the profiles it was given, and let go.
 */
public interface BpSelectionContract {
    void onItemSelected(SessionItem item);

    void setAsDefault(SessionItem item);

    void reload();

    void onScrolled(int dy, LinearLayoutManager layoutManager, int totalItemCount);

    void onRefresh();

    void onDestroy();
}
