package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ProviderHelper {
    /**
     * Ignores uri and result and always returns the spec's empty stream types.
     */
    public static Extractor[] getStreamTypes(ExtractorFactorySpec spec, Uri uri, Map result) {
        return spec.emptyStreamTypes();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }
}
