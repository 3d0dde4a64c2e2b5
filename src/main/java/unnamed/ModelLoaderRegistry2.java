/*
 * Keeps an ordered list of model-class/data-class registrations, each with a loader factory, and
 * builds loaders for a requested pair. Entries are added at the front (prepend) or back (append),
 * removed by class match, or replaced. getModelLoader builds a loader from every matching entry.
 * It marks each entry in inUse while its factory runs, because a factory receives this registry
 * and may ask it for loaders in turn. Several matches are merged by the MultiLoaderFactory, which
 * also receives the shared throwable-list pool. The public lookup and mutation methods synchronize
 * on the registry.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry2 {
    /**
     * Used by the one-argument constructor; it merges several loaders into one MultiModelLoader2.
     */
    public static final MultiLoaderFactory DEFAULT_FACTORY = new MultiLoaderFactory();
    /**
     * Returned when every matching entry is already being built, so a nested lookup gets a loader
     * that handles nothing instead of an exception.
     */
    public static final ModelLoader2<Object, Object> EMPTY_MODEL_LOADER = new NoOpModelLoader();
    /**
     * Order matters: matching loaders are built and combined in list order, so the earlier entries
     * come first.
     */
    public final List<ModelLoaderEntry<?, ?>> entries = new ArrayList<>();
    /**
     * Entries whose factory is running right now; lookups skip them, so a factory cannot build
     * itself again through this registry.
     */
    public final Set<ModelLoaderEntry<?, ?>> inUse = new HashSet<>();
    public final Pool2<List<Throwable>> throwablePool;
    public final MultiLoaderFactory factory;

    public ModelLoaderRegistry2(Pool2<List<Throwable>> throwablePool) {
        this(throwablePool, DEFAULT_FACTORY);
    }

    public ModelLoaderRegistry2(
            Pool2<List<Throwable>> throwablePool, MultiLoaderFactory factory) {
        this.throwablePool = throwablePool;
        this.factory = factory;
    }

    public static <Model, Data> ModelLoader2<Model, Data> emptyModelLoader() {
        // Unchecked cast of the one shared no-op loader to whatever types the caller asks for; it
        // handles no model and builds null load data.
        return (ModelLoader2<Model, Data>) EMPTY_MODEL_LOADER;
    }

    /**
     * Not synchronized itself; append and prepend call it while holding the lock. With append true
     * the entry goes at the end, otherwise at index 0, so the most recently prepended entry is
     * tried first.
     */
    public final <Model, Data> void insert(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ModelLoaderFactory2<? extends Model, ? extends Data> factory,
            boolean append) {
        ModelLoaderEntry<Model, Data> entry =
                new ModelLoaderEntry<>(modelClass, dataClass, factory);
        entries.add(append ? entries.size() : 0, entry);
    }

    public synchronized <Model, Data> void append(
            Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory2<? extends Model, ? extends Data> factory) {
        insert(modelClass, dataClass, factory, true);
    }

    public final <Model, Data> ModelLoader2<Model, Data> buildLoader(ModelLoaderEntry<?, ?> entry) {
        // Passes this registry to the factory so the factory can look up other loaders; the result
        // goes through Preconditions2.checkNotNull.
        return Preconditions2.checkNotNull((ModelLoader2<Model, Data>) entry.factory.build(this));
    }

    public synchronized <Model, Data> ModelLoader2<Model, Data> getModelLoader(
            Class<Model> modelClass, Class<Data> dataClass) {
        try {
            List<ModelLoader2<Model, Data>> loaders = new ArrayList<>();
            // Set when some entry was skipped for being in use; it turns "no loaders" into the
            // empty loader instead of an exception.
            boolean alreadyUsedEntry = false;
            for (ModelLoaderEntry<?, ?> entry : entries) {
                // Skip entries that are currently being built to avoid recursion.
                if (inUse.contains(entry)) {
                    alreadyUsedEntry = true;
                    continue;
                }
                if (entry.handles(modelClass, dataClass)) {
                    // The entry stays marked only while its own factory runs. A recursive
                    // getModelLoader call from inside build skips it, and the reentrant lock lets
                    // that nested call proceed on the same thread.
                    inUse.add(entry);
                    loaders.add(this.<Model, Data>buildLoader(entry));
                    inUse.remove(entry);
                }
            }
            // Two or more matches give one combined loader and exactly one gives that loader
            // itself. No match with a skipped entry gives the empty loader; no match otherwise
            // throws.
            if (loaders.size() > 1) {
                return factory.build(loaders, throwablePool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else if (alreadyUsedEntry) {
                return emptyModelLoader();
            } else {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable t) {
            // A failing factory would leave its entry in inUse, so the whole set is cleared to
            // keep later lookups from skipping it forever; the throwable is then rethrown
            // unchanged.
            inUse.clear();
            throw t;
        }
    }

    /**
     * Like getModelLoader, but it matches on the model class only and returns every built loader
     * as is, possibly an empty list, without combining them or throwing for no match.
     */
    public synchronized <Model> List<ModelLoader2<Model, ?>> getModelLoaders(Class<Model> modelClass) {
        try {
            List<ModelLoader2<Model, ?>> loaders = new ArrayList<>();
            for (ModelLoaderEntry<?, ?> entry : entries) {
                if (!inUse.contains(entry) && entry.handles(modelClass)) {
                    inUse.add(entry);
                    @SuppressWarnings("unchecked")
                    ModelLoader2<Model, ?> loader = (ModelLoader2<Model, ?>) buildLoader(entry);
                    loaders.add(loader);
                    inUse.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable t) {
            inUse.clear();
            throw t;
        }
    }

    /**
     * Each matching entry's data class appears once, in entry order. No factory runs here, so
     * inUse is not touched.
     */
    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (ModelLoaderEntry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    /**
     * Unchecked cast of the stored factory's wildcard types to the caller's types.
     */
    public final <Model, Data> ModelLoaderFactory2<Model, Data> getFactory(ModelLoaderEntry<?, ?> entry) {
        return (ModelLoaderFactory2<Model, Data>) entry.factory;
    }

    public synchronized <Model, Data> void prepend(
            Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory2<? extends Model, ? extends Data> factory) {
        insert(modelClass, dataClass, factory, false);
    }

    /**
     * Removes every entry that handles the pair and returns their factories in list order. Because
     * handles accepts subclasses, removing a subclass pair also removes entries registered for its
     * superclasses.
     */
    public synchronized <Model, Data> List<ModelLoaderFactory2<? extends Model, ? extends Data>>
    removeFactories(Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoaderFactory2<? extends Model, ? extends Data>> result = new ArrayList<>();
        Iterator<ModelLoaderEntry<?, ?>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            ModelLoaderEntry<?, ?> entry = iterator.next();
            if (entry.handles(modelClass, dataClass)) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the entries.
                iterator.remove();
                result.add(this.<Model, Data>getFactory(entry));
            }
        }
        return result;
    }

    /**
     * Removes, then appends: the new factory goes to the end of the list rather than into the old
     * entries' positions, and the old factories are returned.
     */
    public synchronized <Model, Data> List<ModelLoaderFactory2<? extends Model, ? extends Data>>
    replace(
            Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory2<? extends Model, ? extends Data> factory) {
        List<ModelLoaderFactory2<? extends Model, ? extends Data>> removed =
                removeFactories(modelClass, dataClass);
        append(modelClass, dataClass, factory);
        return removed;
    }

    /**
     * Builds no load data (returns null) and reports that it handles no model.
     */
    public static class NoOpModelLoader implements ModelLoader2<Object, Object> {
        @Override
        public ModelLoader2.LoadData<Object> buildLoadData(Object model, int width, int height, Options2 options) {
            return null;
        }

        @Override
        public boolean handles(Object model) {
            return false;
        }
    }

    public static class MultiLoaderFactory {
        public <Model, Data> MultiModelLoader2<Model, Data> build(
                List<ModelLoader2<Model, Data>> loaders, Pool2<List<Throwable>> throwableListPool) {
            return new MultiModelLoader2<>(loaders, throwableListPool);
        }
    }

    /**
     * One registration: the model class, the data class and the factory that builds a loader for
     * them.
     */
    public static class ModelLoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory2<? extends Model, ? extends Data> factory;

        public ModelLoaderEntry(
                Class<Model> modelClass,
                Class<Data> dataClass,
                ModelLoaderFactory2<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handles(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }

        /**
         * Both checks accept subclasses of the registered classes: an entry for (Object,
         * InputStream) matches a request for (String, FileInputStream).
         */
        public boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
