/*
 * Adapts Uri models to Glide's GlideUrl loader. handles accepts only http or https schemes.
 * buildLoadData turns the Uri into a string, wraps it in a GlideUrl and delegates with the same
 * width, height and options. Factory obtains the wrapped loader from the MultiModelLoaderFactory
 * registry for GlideUrl to InputStream.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelLoader<Uri, InputStream> {
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http" , "https")));

    public final ModelLoader<GlideUrl, InputStream> stringLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, InputStream> stringLoader) {
        this.stringLoader = stringLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri url, int width, int height,
                                                   Options options) {
        return stringLoader.buildLoadData(new GlideUrl(url.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri url) {
        // Matching is exact and case-sensitive, so "HTTP" is rejected, and a Uri with no scheme
        // gives null, which is not contained.
        return SUPPORTED_SCHEMES.contains(url.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from http/https {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
