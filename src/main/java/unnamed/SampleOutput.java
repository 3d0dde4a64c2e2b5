/*
 * Interface for the sink of one media track. It receives the track's Format and sample bytes that
 * are either read from a DataReader or copied or skipped from a ParsableByteArray, followed by
 * per-sample metadata. CryptoData carries a sample's encryption parameters and compares by value.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import java.io.IOException;
import java.util.Arrays;

public interface SampleOutput
{
    void setFormat(Format format);

    int readSamplesWithLimit(DataReader input, int readLimit, boolean mayBlock, int pendingInputSamples) throws IOException;

    int readSamples(DataReader input, int sampleCount, boolean mayBlock) throws IOException;

    void appendData(ParsableByteArray data, int length, int truncatedSize);

    void skipData(ParsableByteArray data, int length);

    void writeSampleMetadata(
            long timeUs,
            int flags,
            int size,
            int offset,
            CryptoData cryptoData
    );

    final class CryptoData
    {
        public final int cryptoMode;

        public final byte[] key;

        public final int encryptedBlocks;

        public final int clearBlocks;

        public CryptoData(
                int cryptoMode, byte[] key, int encryptedBlocks, int clearBlocks)
        {
            this.cryptoMode = cryptoMode;
            // The key array is stored by reference and not copied.
            this.key = key;
            this.encryptedBlocks = encryptedBlocks;
            this.clearBlocks = clearBlocks;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            // getClass is used instead of instanceof, so only exact CryptoData instances can be
            // equal.
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            CryptoData cryptoData = (CryptoData) o;
            // Arrays.equals compares key contents, so two instances with separate but equal key
            // arrays are equal.
            return cryptoMode == cryptoData.cryptoMode
                    && encryptedBlocks == cryptoData.encryptedBlocks
                    && clearBlocks == cryptoData.clearBlocks
                    && Arrays.equals(key, cryptoData.key);
        }

        @Override
        public int hashCode()
        {
            int result = cryptoMode;
            // Arrays.hashCode hashes key contents, which keeps hashCode consistent with equals.
            result = 31 * result + Arrays.hashCode(key);
            result = 31 * result + encryptedBlocks;
            result = 31 * result + clearBlocks;
            return result;
        }
    }
}
