package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * A stateless singleton; the URI and headers are passed through to ExtractorFactoryUtils along
 * with this factory.
 */
public final class ExtractorFactory implements ExtractorFactorySpec {

  public static final ExtractorFactory INSTANCE = new ExtractorFactory();

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorFactoryUtils.createExtractors(this, uri, responseHeaders);
  }

  @Override
  public final Extractor[] getExtractors() {
    return ExtractorDefaults.createDefaultExtractors();
  }
}
