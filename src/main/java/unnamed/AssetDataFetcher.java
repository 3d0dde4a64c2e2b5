/*
 * Loads one item from the app's asset files for Glide and frees it later. loadData asks the
 * subclass's openData for the item at assetPath. It hands the result or the IOException to Glide's
 * callback. cleanup passes whatever loadData stored in data to the subclass's closeData.
 * Subclasses supply only opening and closing. cancel is a no-op, and every load is reported as
 * coming from a local source.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public abstract class AssetDataFetcher<T> implements DataFetcher<T> {

    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * Set only after a successful openData, so cleanup has nothing to close if loading failed or
     * never ran.
     */
    public T data;

    public AssetDataFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(Priority priority,
                         DataFetcher.DataCallback<? super T> callback) {
        T result;
        try {
            result = openData(assetManager, assetPath);
        } catch (IOException e) {
            // The failure is logged only when debug logging is enabled for this tag, but the
            // callback is told in either case.
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
            return;
        }
        // Stored before the callback runs, so a later cleanup can close the value the callback
        // received.
        data = result;
        callback.onDataReady(result);
    }

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }

        // An IOException from closeData is dropped, so cleanup never fails for the caller.
        try {
            closeData(data);
        } catch (IOException e) {
            // Ignored.
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    public abstract T openData(
            AssetManager assetManager,
            String path
    ) throws IOException;

    public abstract void closeData(T data) throws IOException;

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

}
