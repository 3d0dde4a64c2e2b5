/*
 * Copies an InputStream into a file for Glide and reports success as a boolean instead of
 * throwing. The copy borrows a 64 KiB byte buffer from the shared ArrayPool and returns it to the
 * pool in every case.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements Encoder<InputStream> {
    public final ArrayPool pool;

    public StreamEncoder(ArrayPool valueStore) {
        this.pool = valueStore;
    }

    @Override
    public boolean encode(InputStream inputStream, File file, Options options) {
        // The buffer belongs to the pool and is handed back in the finally block, whether the copy
        // succeeds or fails.
        byte[] bArr = this.pool.get(65536, byte[].class);
        boolean z = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // The input stream is read to its end but left open for the caller to close.
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                // Writes only the count returned by read, because the last read may fill just part
                // of the buffer.
                outputStream.write(bArr, 0, read);
            }
            // Closing inside the try means a failed close also counts as failure; z turns true
            // only after the close succeeds.
            outputStream.close();
            z = true;
        } catch (IOException e) {
            // Any IOException from opening, reading, writing or closing leaves z false, and it is
            // logged only when debug level (3) is enabled for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    // After a failure this close releases the file; after success it repeats a
                    // close, which FileOutputStream allows.
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            this.pool.put(bArr);
        }
        return z;
    }
}
