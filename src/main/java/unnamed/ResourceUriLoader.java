package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

/**
 * A wrapper class for a {@link ModelLoader} that translates resource model {@link Integer Integers}
 * to {@link Uri Uris} that point to the corresponding resource.
 *
 * <p>The nested {@link ModelLoaderFactory ModelLoaderFactories} construct resource
 * {@link Uri Uris} for one or more resource data types.
 *
 * <p>If the specific package, type and name for a resource id cannot be retrieved, null may be
 * returned.
 *
 * @param <Data> the type of Data that will be returned by wrapped loader for the resource Uri.
 */
public class ResourceUriLoader<Data> implements ModelLoader<Integer, Data> {
    public final ModelLoader<Uri, Data> uriLoader;
    public final Resources resources;

    public ResourceUriLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(Integer model, int width, int height, Options options) {
        // A null Uri means the id was not found; null LoadData is returned without calling the
        // wrapped loader.
        Uri uri = toResourceUri(model);
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    public final Uri toResourceUri(Integer resourceId) {
        try {
            return Uri.parse("android.resource://" + resources.getResourcePackageName(resourceId) + "/"
                    + resources.getResourceTypeName(resourceId) + "/"
                    + resources.getResourceEntryName(resourceId));
        } catch (Resources.NotFoundException e) {
            // Checking isLoggable first skips building the message when WARN logging for this tag
            // is off; null is returned either way.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
            }
            return null;
        }
    }

    @Override
    public boolean handles(Integer model) {
        // Every id is claimed; validation is deferred to toResourceUri.
        return true;
    }

    public static final class ResourceFileDescriptorFactory
            implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
        public final Resources resources;

        public ResourceFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // The wrapped loader comes from the registry, so data is fetched by whichever
            // Uri-to-AssetFileDescriptor loader is registered there.
            return new ResourceUriLoader<>(resources, multiFactory.build(Uri.class,
                    AssetFileDescriptor.class));
        }

        /**
         * Nothing to release, since the factory holds only Resources.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static class ResourceUriFactory implements ModelLoaderFactory<Integer, Uri> {
        public final Resources resources;

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
            // UnitModelLoader returns the model itself, so the loaded data is just the resource
            // Uri and the registry is not consulted.
            return new ResourceUriLoader<Uri>(resources, UnitModelLoader.<Uri>getInstance());
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        public final Resources resources;

        public ParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new ResourceUriLoader<>(resources,
                    multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static class ResourceStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        public final Resources resources;

        public ResourceStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ResourceUriLoader<>(resources,
                    multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
