/*
 * Singleton ExtractorFactorySpec whose handlers come from ExtractorSet.createExtractors(), with
 * URI resolution delegated to ExtractorFactoryUtils.resolveDefault.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class UriMediaResolver implements ExtractorFactorySpec {
    /**
     * Created once in the static initializer, though the public constructor still allows other
     * instances.
     */
    public static final UriMediaResolver INSTANCE;

    public UriMediaResolver() {
    }

    static {
        UriMediaResolver uriMediaResolver = new UriMediaResolver();

        INSTANCE = uriMediaResolver;
    }

    @Override
    public final Extractor[] getHandlers() {
        return ExtractorSet.createExtractors();
    }

    @Override
    public Extractor[] resolve(Uri uri, Map map) {
        return ExtractorFactoryUtils.resolveDefault(this, uri, map);
    }
}
