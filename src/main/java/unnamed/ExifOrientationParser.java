/*
 * Reads an image's EXIF orientation for Glide through ExifInterface, while reporting every image
 * type as UNKNOWN. The ByteBuffer overload turns the buffer into a stream and defers to the
 * InputStream overload.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import androidx.exifinterface.media.ExifInterface;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(InputStream inputStream) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException {
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), byteArrayPool);
    }

    @Override
    public int getOrientation(InputStream input, ArrayPool byteArrayPool) throws IOException {
        ExifInterface reader = new ExifInterface(input);
        // A missing orientation tag reads as 1; reading the stream can throw IOException.
        int orientation = reader.getAttributeInt("Orientation", 1);
        // A stored 0 is reported as -1, Glide's unknown-orientation value; any other value, such
        // as 6, is returned unchanged.
        return (orientation == 0) ? -1 : orientation;
    }
}
