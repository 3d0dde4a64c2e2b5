package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Turns a Uri into a RemoteUrl and passes it to the wrapped loader, which does the actual
 * fetching.
 */
public class HttpUriLoader implements xj2<Uri, InputStream> {
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http" , "https")));

    public final xj2<RemoteUrl, InputStream> stringLoader;

    public HttpUriLoader(xj2<RemoteUrl, InputStream> stringLoader) {
        this.stringLoader = stringLoader;
    }

    @Override
    public xj2.a<InputStream> b(Uri url, int width, int height,
                                                   mg2 options) {
        // Width, height and options pass through unchanged; only the model type is converted.
        return stringLoader.b(new RemoteUrl(url.toString()), width, height, options);
    }

    @Override
    public boolean a(Uri url) {
        // Matching is exact and case-sensitive; a Uri with no scheme yields null, which the set
        // never contains.
        return SUPPORTED_SCHEMES.contains(url.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from http/https {@link Uri}s.
     */
    public static class Factory implements yj2<Uri, InputStream> {

        @Override
        public xj2<Uri, InputStream> c(ModelLoaderRegistry2 multiFactory) {
            // Each call builds a new delegate loader from the registry.
            return new HttpUriLoader(multiFactory.build(RemoteUrl.class, InputStream.class));
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }
}
