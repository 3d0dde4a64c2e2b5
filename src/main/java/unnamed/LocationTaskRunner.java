/*
 * Loads CategoryDTO lists from the repository behind a SyncRepositoryHolder, starting a fresh
 * thread per request and handing the result to a callback.
 */
package unnamed;

import java.util.List;

public class LocationTaskRunner {
    public final SyncRepositoryHolder disposables;

    public interface ResultCallback {
        void onResults(List<CategoryDTO> saved);
    }

    public LocationTaskRunner() {
        this.disposables = new SyncRepositoryHolder();
    }

    /**
     * The callback runs on the new background thread, not the caller's, so callers needing the UI
     * thread must switch to it themselves.
     */
    public void fetchCurrent(ResultCallback callback) {
        new Thread(() -> loadCurrentList(callback)).start();
    }

    public void fetchForLocation(CategoryDTO location, ResultCallback callback) {
        new Thread(() -> loadListForLocation(location, callback)).start();
    }

    private void loadCurrentList(ResultCallback callback) {
        List<CategoryDTO> saved = disposables.getRepository().getAllCategories();
        callback.onResults(saved);
    }

    private void loadListForLocation(CategoryDTO landmark, ResultCallback callback) {
        List<CategoryDTO> filtered = disposables.getRepository().getSubcategories(landmark);
        callback.onResults(filtered);
    }
}
