/*
 * Declares a sample source that reports readiness, rethrows errors, reads into decoder buffers and
 * skips by position.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;

public interface SampleStreamReader {

  boolean isReady();

  void maybeThrowError() throws IOException;

  int readData(DrmSessionHolder drmSessionHolder, DecoderInputBuffer buffer, int readFlags);

  int skipData(long positionUs);
}
