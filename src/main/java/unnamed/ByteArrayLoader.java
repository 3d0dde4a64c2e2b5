/*
 * Lets Glide load images straight from in-memory byte arrays. The loader accepts any byte[] model
 * and builds LoadData keyed on that array, with a fetcher that hands the bytes to a DataConverter.
 * The two factories supply converters that expose the bytes either as a ByteBuffer or as an
 * InputStream. Conversion happens synchronously inside loadData, so cleanup and cancel have
 * nothing to release or stop.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final DataConverter<Data> decoder;

    public ByteArrayLoader(DataConverter<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean handles(byte[] model) {
        // Accepts every array, including an empty one; whether the bytes form a decodable image is
        // left to the decoders that run after the fetch.
        return true;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(byte[] model, int width, int height, Options options) {
        // The cache key wraps the array itself, and Java arrays compare by identity, so two arrays
        // with equal contents get different keys. Width, height and options do not affect the
        // load.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, this.decoder));
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] data;
        public final DataConverter<Data> decoder;

        public ByteArrayFetcher(byte[] data, DataConverter<Data> decoder) {
            this.data = data;
            this.decoder = decoder;
        }

        @Override
        public Class<Data> getDataClass() {
            return this.decoder.getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            // Tells Glide the bytes are already local, which its disk-cache strategies take into
            // account.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            // Converts and delivers the data on the calling thread before returning; this path
            // never calls onLoadFailed.
            callback.onDataReady(this.decoder.convert(this.data));
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }
    }

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        public ModelLoader<byte[], ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new DataConverter<ByteBuffer>() {
                @Override
                public ByteBuffer convert(byte[] model) {
                    // wrap does not copy, so later writes to the array show through the buffer.
                    return ByteBuffer.wrap(model);
                }

                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }
            });
        }

        @Override
        public void teardown() {
        }
    }

    public static class ByteArrayInputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        public ModelLoader<byte[], InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new DataConverter<InputStream>() {
                @Override
                public InputStream convert(byte[] model) {
                    // The stream reads the caller's array directly, without a copy.
                    return new ByteArrayInputStream(model);
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * convert turns the raw bytes into the target type, and getDataClass names that type so the
     * fetcher can report it to Glide.
     */
    public interface DataConverter<Data> {
        Data convert(byte[] data);

        Class<Data> getDataClass();
    }
}
