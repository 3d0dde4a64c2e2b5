package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Given an arbitrary model produces {@link DataFetcher DataFetchers} to obtain data
 * for that model.
 *
 * @param <Model> The type of model that will be loaded.
 * @param <Data> The type of data that will be obtained for the given model.
 */
public interface ModelLoader<Model, Data> {

    /**
     * Holds the key for a single piece of data, a set of alternate keys, and a DataFetcher
     * that can be used to obtain this data.
     */
    class LoadData<Data> {
        /**
         * The key of the data.
         */
        public final Key sourceKey;
        /**
         * Alternate keys of the data.
         */
        public final List<Key> alternateKeys;
        /** Fetches the data. */
        public final DataFetcher<Data> fetcher;

        /**
         * Shorthand for a load that has no alternate keys. It passes an immutable empty list.
         */
        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.emptyList(), fetcher);
        }

        /**
         * All three arguments are required. A null for any of them is rejected here, before the
         * object exists.
         */
        public LoadData(
                Key sourceKey, List<Key> alternateKeys, DataFetcher<Data> fetcher) {
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }

    /**
     * Returns a {@link LoadData} with a {@link DataFetcher} to fetch data for a given model.
     *
     * @param model  The model to fetch.
     * @param width  The requested width.
     * @param height The requested height.
     * @param options The set of options to apply to the data load.
     */
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    /**
     * Returns whether this loader can handle the given model.
     */
    boolean handles(Model model);
}
