/*
 * Runs a list of image header parsers in order against one image source (file descriptor, stream
 * or byte buffer) and returns the first orientation or image type that is not unknown. Each
 * source-specific method wraps access to the source in a callback that restores the start position
 * after every parser, so the next parser reads from the same place. applyParsers and
 * applyTypeParsers do the looping and stop at the first known answer. Stream sources are marked
 * once with a read limit of 5,242,880 bytes, so a parser that reads past that limit leaves reset
 * without the guarantee of the InputStream contract.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Utility for applying {@link ImageHeaderParser}s.
 */
public final class ImageHeaderUtils {

  /**
   * Hides how one parser is run against a source, so applyParsers can loop without knowing the
   * source kind.
   */
  public interface ParserCallback {
    int parse(ImageHeaderParser ihp) throws IOException;
  }

  public static int getOrientationFromDescriptor(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder descriptor, final ArrayPool byteArrayPool) throws IOException {
    return applyParsers(parsers, new ParserCallback() {
      @Override
      public int parse(ImageHeaderParser parser) throws IOException {
        // Declared outside the try so the finally block closes the stream only when its
        // construction succeeded.
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(descriptor.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          // Rewinds again after closing, so the descriptor is back at its start for the next
          // parser or for the caller; the returned descriptor is not used.
          descriptor.rewindAndGet();
        }
      }
    });
  }

  public static int getOrientationFromStream(List<ImageHeaderParser> parsers, InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    // A null stream yields -1 at once, without consulting any parser.
    if (is == null) {
      return -1;
    }

    final InputStream markedStream;
    // Streams that cannot mark are wrapped, because every parser's reads must be undone by reset.
    if (!is.markSupported()) {
      markedStream = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      markedStream = is;
    }

    // Marks once before any parser runs; 5 * 1024 * 1024 = 5,242,880 bytes may be read before the
    // mark may lapse.
    markedStream.mark(5 * 1024 * 1024);
    return applyParsers(parsers, new ParserCallback() {
      @Override
      public int parse(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(markedStream, byteArrayPool);
        } finally {
          // Resets in finally, so the next parser starts at the marked position even when this one
          // returns early.
          markedStream.reset();
        }
      }
    });
  }

  public static int applyParsers(List<ImageHeaderParser> parsers, ParserCallback callback)
      throws IOException {
    // Example: with parsers A, B and C, if A returns UNKNOWN_ORIENTATION and B returns 6, the
    // result is 6 and C is never called. An empty list returns UNKNOWN_ORIENTATION, and an
    // exception from any parser ends the loop.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final int result = callback.parse(parser);
      if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return result;
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  public interface TypeParserCallback {
    ImageHeaderParser.ImageType parseType(ImageHeaderParser ihp) throws IOException;
  }

  public static ImageHeaderParser.ImageType getImageTypeFromDescriptor(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder descriptor, final ArrayPool byteArrayPool) throws IOException {
    return applyTypeParsers(parsers, new TypeParserCallback() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(descriptor.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          descriptor.rewindAndGet();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType getImageTypeFromStream(List<ImageHeaderParser> parsers,
      InputStream is, final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream markedStream;
    if (!is.markSupported()) {
      markedStream = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      markedStream = is;
    }

    markedStream.mark(5 * 1024 * 1024);
    return applyTypeParsers(parsers, new TypeParserCallback() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(markedStream);
        } finally {
          markedStream.reset();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType getImageTypeFromBuffer(List<ImageHeaderParser> parsers,
      final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Every parser receives the same buffer object; its position is restored after each parser
    // here.
    return applyTypeParsers(parsers, new TypeParserCallback() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        // Saves the current position rather than rewinding to zero, so parsers read from wherever
        // the caller left the buffer.
        final int position = buffer.position();
        try {
          return parser.getType(buffer);
        } finally {
          buffer.position(position);
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType applyTypeParsers(List<ImageHeaderParser> parsers,
      TypeParserCallback callback) throws IOException {
    // Same first-known rule as applyParsers: the first type other than UNKNOWN wins, and an empty
    // list gives UNKNOWN.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final ImageHeaderParser.ImageType type = callback.parseType(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

}
