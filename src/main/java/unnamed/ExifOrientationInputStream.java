package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Adds EXIF metadata with an orientation to any InputStream pointing to a JPEG.
 */
public final class ExifOrientationInputStream extends FilterInputStream {

  public static final byte[] EXIF_HEADER = new byte[] {
    (byte) 0xFF, (byte) 0xE1, 0x00, 0x1C, 'E', 'x', 'i', 'f', 0x00, 0x00,
    'M', 'M', 0x00, 0x00, 0x00, 0x00, 0x00, 0x08, 0x00, 0x01, 0x01, 0x12, 0x00, 0x02, 0x00, 0x00,
    0x00, 0x01, 0x00
  };

  public static final int EXIF_HEADER_LENGTH = EXIF_HEADER.length;

  /**
   * The header is emitted after the two JPEG magic bytes, so output index equals header index plus
   * 2 and the orientation byte follows the whole header.
   */
  public static final int ORIENTATION_OFFSET = EXIF_HEADER_LENGTH + 2;

  public final byte orientation;

  /**
   * Counts bytes produced by this stream, injected header included, not bytes read from the
   * wrapped stream.
   */
  public int position;

  /**
   * Creates an InputStream which injects, after the two JPEG magic bytes, an EXIF block
   * containing only the orientation.
   *
   * @param inputStream A JPEG InputStream
   * @param orientation A value from -1 to 8 (inclusive)
   */
  public ExifOrientationInputStream(InputStream inputStream, int orientation) {
    super(inputStream);

    // Accepted range is -1 to 8, which always fits the byte cast below.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public void mark(int readLimit) {
    // Position cannot be rewound, so mark and reset are refused.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public int read() throws IOException {
    int result;
    if (position < 2 || position > ORIENTATION_OFFSET) {
      // jpeg magic bytes, and after exif header, just read underlying stream
      result = super.read();
    } else if (position == ORIENTATION_OFFSET) {
      result = orientation & 0xFF;
    } else {
      // Output positions 2 up to ORIENTATION_OFFSET - 1 map to header index position - 2; masking
      // returns 0 to 255 as read() requires.
      result = EXIF_HEADER[position - 2] & 0xFF;
    }

    if (result != -1) {
      position++;
    }
    return result;
  }

  @Override
  public void reset() throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      position += skipped;
    }

    return skipped;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int result;
    if (position > ORIENTATION_OFFSET) {
      // after exif header, just read underlying stream
      result = super.read(buffer, byteOffset, byteCount);
    } else if (position == ORIENTATION_OFFSET) {
      buffer[byteOffset] = orientation;
      // Only the orientation byte is returned, even when more is requested; callers must keep
      // reading.
      result = 1;
    } else if (position < 2) {
      // jpeg magic bytes
      result = super.read(buffer, byteOffset, 2 - position);
    } else {
      // Copies no further than the orientation slot; e.g. at position 2 with byteCount 100,
      // EXIF_HEADER_LENGTH bytes are copied.
      result = Math.min(ORIENTATION_OFFSET - position, byteCount);
      System.arraycopy(EXIF_HEADER, position - 2, buffer, byteOffset, result);
    }

    if (result > 0) {
      position += result;
    }

    return result;
  }
}
