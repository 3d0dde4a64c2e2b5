/*
 * A Glide model loader whose data is the model itself. buildLoadData pairs an ObjectKey built on
 * the model with a fetcher that returns the model at once, and handles accepts every model. The
 * loader and its factory are shared instances reached through getInstance, and their public
 * constructors are deprecated in favor of it.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import androidx.annotation.NonNull;

public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * One instance serves every Model type because the loader keeps no state; getInstance only
     * casts it to the caller's type.
     */
    public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader<>();

    /**
     * @deprecated Use {@link #getInstance()}.
     */
    @Deprecated
    public UnitModelLoader() { }

    @SuppressWarnings("unchecked")
    public static <T> UnitModelLoader<T> getInstance() {
        return (UnitModelLoader<T>) INSTANCE;
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), new ModelDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Returns true for every model, so this loader never declines one.
        return true;
    }

    public static class UnitModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final UnitModelLoaderFactory<?> INSTANCE = new UnitModelLoaderFactory<>();

        /**
         * @deprecated Use {@link #getInstance()}.
         */
        @Deprecated
        public UnitModelLoaderFactory() { }

        @SuppressWarnings("unchecked")
        public static <T> UnitModelLoaderFactory<T> getInstance() {
            return (UnitModelLoaderFactory<T>) INSTANCE;
        }

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // build ignores multiFactory and returns the shared loader; teardown has nothing to
            // release.
            return UnitModelLoader.getInstance();
        }

        @Override
        public void teardown() { }
    }

    public static class ModelDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public ModelDataFetcher(Model model) {
            this.model = model;
        }

        @NonNull
        @Override
        public Class<Model> getDataClass() {
            // Reports the model's runtime class, so a subclass instance reports the subclass.
            return (Class<Model>) model.getClass();
        }

        @Override
        public void cleanup() { }

        @Override
        public void cancel() { }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL marks the data as already on the device.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Model> callback) {
            // Delivers the model synchronously on the calling thread and never reports a failure;
            // cancel and cleanup have nothing to do.
            callback.onDataReady(model);
        }
    }
}
