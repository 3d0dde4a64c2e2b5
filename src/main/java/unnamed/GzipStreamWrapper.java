/*
 * Wraps input streams so that reads return GZIP-decompressed bytes, through one shared instance.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * A StreamDecorator that implements GZIP decompression
 */
public class GzipStreamWrapper implements StreamDecorator {

    public static final GzipStreamWrapper instance = new GzipStreamWrapper();

    public static GzipStreamWrapper getInstance() {
        return instance;
    }

    @Override
    public InputStream wrap(InputStream original) throws IOException {
        // The GZIPInputStream constructor reads the GZIP header at once and throws an IOException
        // if it is invalid.
        return new GZIPInputStream(original);
    }
}
