/*
 * Caches model loaders by model class on top of a ModelLoaderRegistry2 factory. append, prepend
 * and replace change the factory and then clear the whole cache. getModelLoadersForClass fills the
 * cache on a miss with an unmodifiable list. getModelLoaders looks up the loaders for a model's
 * runtime class and keeps those whose handles(model) is true. All these methods share the
 * instance's lock, which guards both the factory and the cache.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry3
{
    public final ModelLoaderRegistry2 multiModelLoaderFactory;

    /**
     * In this file the cache is reached only through synchronized methods.
     */
    public final ModelLoaderCache cache = new ModelLoaderCache();

    public ModelLoaderRegistry3(Feed<List<Throwable>> throwableListPool)
    {
        this(new ModelLoaderRegistry2(throwableListPool));
    }

    public ModelLoaderRegistry3(ModelLoaderRegistry2 multiFactory)
    {
        this.multiModelLoaderFactory = multiFactory;
    }

    public static class ModelLoaderCache
    {
        public final Map<Class<?>, LoaderList<?>> entries = new HashMap<>();

        public void clear()
        {
            entries.clear();
        }

        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass)
        {
            LoaderList<Model> loaderList = ((LoaderList<Model>) entries.get(modelClass));

            // Null means no entry, which is distinct from a cached empty list.
            return loaderList == null ? null : loaderList.loaders;
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders)
        {
            LoaderList<?> previous =
                    entries.put(modelClass, new LoaderList<Model>(loaders));
            // A second put for the same class throws IllegalStateException;
            // getModelLoadersForClass puts only after a miss while holding the lock.
            if (previous != null)
            {
                throw new IllegalStateException(
                        "Already cached loaders for model: " + modelClass);
            }
        }

        public static class LoaderList<Model>
        {
            public final List<ModelLoader<Model, ?>> loaders;

            public LoaderList(List<ModelLoader<Model, ?>> loaders)
            {
                this.loaders = loaders;
            }
        }

    }

    public synchronized <Model, Data> void append(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory)
    {
        multiModelLoaderFactory.append(modelClass, dataClass, factory);
        // Clears every class's entry, since the new factory can change any cached list.
        cache.clear();
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass)
    {
        return multiModelLoaderFactory.getDataClasses(modelClass);
    }

    public static <A> Class<A> getModelClass(A model)
    {
        // Uses the runtime class, so a subclass instance is looked up under its own class; the
        // cast is unchecked.
        return (Class<A>) model.getClass();
    }

    public <A> List<ModelLoader<A, ?>> getModelLoaders(A model)
    {
        List<ModelLoader<A, ?>> result = getModelLoadersForClass(getModelClass(model));
        // No loader registered for the class at all.
        if (result.isEmpty())
        {
            throw new Registry.NoModelLoaderAvailableException(model);
        }
        int size = result.size();
        List<ModelLoader<A, ?>> validModelLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++)
        {
            ModelLoader<A, ?> modelLoader = result.get(i);
            if (modelLoader.handles(model))
            {
                if (isEmpty)
                {
                    // Allocated at the first match with room for the rest; with 5 loaders and the
                    // first match at i = 2, the capacity is 3.
                    validModelLoaders = new ArrayList<>(size - i);
                    isEmpty = false;
                }

                validModelLoaders.add(modelLoader);
            }
        }
        if (validModelLoaders.isEmpty())
        {
            // Loaders exist but none handles this model; the exception carries the full candidate
            // list.
            throw new Registry.NoModelLoaderAvailableException(model, result);
        }
        return validModelLoaders;
    }

    public final synchronized <A> List<ModelLoader<A, ?>> getModelLoadersForClass(Class<A> modelClass)
    {
        List<ModelLoader<A, ?>> loaders = cache.get(modelClass);
        if (loaders == null)
        {
            // Wrapped as unmodifiable so callers cannot change the shared cached list.
            loaders =
                    Collections.unmodifiableList(multiModelLoaderFactory.getModelLoaders(modelClass));
            cache.put(modelClass, loaders);
        }
        return loaders;
    }

    public synchronized <Model, Data> void prepend(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory)
    {
        multiModelLoaderFactory.prepend(modelClass, dataClass, factory);
        cache.clear();
    }

    public synchronized <Model, Data> void replace(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory)
    {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed =
                multiModelLoaderFactory.replace(modelClass, dataClass, factory);
        // Tears down the factories that were replaced before the cache is cleared.
        tearDown(removed);
        cache.clear();
    }

    public final <Model, Data> void tearDown(List<ModelLoaderFactory<? extends Model, ? extends Data>> factories)
    {
        for (ModelLoaderFactory<? extends Model, ? extends Data> factory : factories)
        {
            factory.teardown();
        }
    }

}
