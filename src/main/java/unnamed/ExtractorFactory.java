/*
 * Supplies Media3 extractors through one shared instance: the URI-and-headers overload defers to
 * the interface's default, and the no-argument overload builds a new DefaultExtractorsFactory on
 * every call.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class ExtractorFactory implements ExtractorsFactory {

  public static final ExtractorFactory INSTANCE = new ExtractorFactory();

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }

  @Override
  public final Extractor[] createExtractors() {
    return new DefaultExtractorsFactory().createExtractors();
  }
}
