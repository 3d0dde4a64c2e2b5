/*
 * getStreamTypes returns the factory's extractors and ignores its URI and map arguments;
 * emptyExtractors returns a new zero-length array.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.Map;

public final class ProviderHelper {
    public static Extractor[] getStreamTypes(ExtractorsFactory spec, Uri uri, Map result) {
        return spec.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }
}
