/*
 * Acts as a TrackOutput that consumes sample bytes without keeping them. Format and metadata calls
 * do nothing. Reader-based sample data is read into one 4096-byte scratch buffer that each call
 * overwrites, and array-based data is skipped.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.io.EOFException;
import java.io.IOException;

public final class ChunkReader implements TrackOutput {
  public final byte[] buffer = new byte[4096];

  @Override
  public void format(Format format) {}

  @Override
  public void sampleMetadata(
      long sampleTimeUs,
      int flags,
      int size,
      int offset,
      TrackOutput.CryptoData cryptoData) {}

  @Override
  public int sampleData(
      DataReader input, int length, boolean allowEndOfInput, int previousSampleSize)
      throws IOException {
    // Reads no more than the buffer size, so a 10000-byte request returns at most 4096 and the
    // caller must repeat.
    int bytesRead = input.read(buffer, 0, Math.min(buffer.length, length));
    // A -1 from the reader means end of input. It is returned only when allowEndOfInput is set;
    // otherwise it becomes an EOFException.
    if (bytesRead == -1) {
      if (allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    return bytesRead;
  }

  @Override
  public int sampleData(DataReader input, int length, boolean allowEndOfInput) {
    try {
      // The interface default may throw IOException, which this signature does not declare, so the
      // exception is passed on unchanged.
      return TrackOutput.super.sampleData(input, length, allowEndOfInput);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void sampleData(ParsableByteArray data, int fragmentLength, int encryptionKeyId) {
    data.skipBytes(fragmentLength);
  }

  @Override
  public void sampleData(ParsableByteArray data, int length) {
    TrackOutput.super.sampleData(data, length);
  }

  // Passes checked exceptions on without declaring them.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is erased, so the original throwable leaves as is; the RuntimeException return type only
    // lets callers write throw.
    throw (T) thrown;
  }
}
