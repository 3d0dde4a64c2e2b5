/*
 * Accumulates input in a four-byte buffer and passes each full block to the subclass's
 * processBlock, while totalBytes counts every byte fed in. Subclasses supply processBlock,
 * appendLength and processPadding. finish pads with a 0x80 byte and then zero bytes up to a block
 * boundary, hands over the bit length, and lets the subclass complete. copyFrom and the copy
 * constructor duplicate the buffer, offset and count, so a partly fed state can be carried on.
 */
package unnamed;

import org.bouncycastle.util.Memoable;

public abstract class BlockDigest implements SizedStream, Memoable {
    public final byte[] buffer = new byte[4];
    public int bufferOffset;
    public long totalBytes;

    public BlockDigest() {
        this.bufferOffset = 0;
    }

    public BlockDigest(BlockDigest input) {
        this.copyFrom(input);
    }

    public void copyFrom(BlockDigest source) {
        System.arraycopy(source.buffer, 0, this.buffer, 0, source.buffer.length);
        this.bufferOffset = source.bufferOffset;
        this.totalBytes = source.totalBytes;
    }

    public void finish() {
        // The bit count is fixed before padding because each pad byte goes through update and
        // raises totalBytes; 5 bytes fed in give 40.
        long bitsLength = this.totalBytes << 3;
        byte padByte = -128;

        // The first pass writes 0x80 and later passes write zeros until the buffer wraps back to
        // offset 0, so at least one pad byte is always added.
        do {
            this.update(padByte);
            padByte = 0;
        } while(this.bufferOffset != 0);

        this.appendLength(bitsLength);
        this.processPadding();
    }

    public abstract void processPadding();

    public abstract void appendLength(long bitLength);

    @Override
    public int getByteLength() {
        return 64;
    }

    public abstract void processBlock(byte[] input, int inputOffset);

    @Override
    public void reset() {
        this.totalBytes = 0L;
        this.bufferOffset = 0;

        for(int i = 0; i < this.buffer.length; ++i) {
            this.buffer[i] = 0;
        }

    }

    @Override
    public void update(final byte value) {
        this.buffer[this.bufferOffset++] = value;

        if (this.bufferOffset == this.buffer.length) {
            this.processBlock(this.buffer, 0);
            this.bufferOffset = 0;
        }

        ++this.totalBytes;
    }

    @Override
    public void update(byte[] input, int inputBytesOffset, int inputBytesLength) {
        // A negative length is clamped to zero, so nothing is read.
        int bytesLength = Math.max(0, inputBytesLength);
        int bytesOffset = 0;
        int byteIndex;
        // A partly filled buffer is topped up first; with offset 3 and 6 input bytes, one byte
        // completes the buffer and it is processed, leaving byteIndex at 1.
        if (this.bufferOffset != 0) {
            byteIndex = 0;

            while(true) {
                if (byteIndex >= bytesLength) {
                    byteIndex = bytesOffset;
                    break;
                }

                this.buffer[this.bufferOffset++] = input[byteIndex + inputBytesOffset];
                bytesOffset = byteIndex + 1;
                if (this.bufferOffset == this.buffer.length) {
                    this.processBlock(this.buffer, 0);
                    this.bufferOffset = 0;
                    byteIndex = bytesOffset;
                    break;
                }

                byteIndex = bytesOffset;
            }
        } else {
            byteIndex = 0;
        }

        // end of the whole blocks that can be processed directly from the input
        int blocksEnd = byteIndex + (bytesLength - byteIndex & ~(this.buffer.length - 1));

        // Continuing that example, (6 - 1) & ~3 gives 4, so blocksEnd is 5 and input bytes 1 to 4
        // are processed in place.
        for(bytesOffset = byteIndex; bytesOffset < blocksEnd; bytesOffset += this.buffer.length) {
            this.processBlock(input, inputBytesOffset + bytesOffset);
        }

        // The leftover byte at index 5 is buffered, which leaves bufferOffset at 1 for the next
        // call.
        while(bytesOffset < bytesLength) {
            this.buffer[this.bufferOffset++] = input[bytesOffset + inputBytesOffset];
            ++bytesOffset;
        }

        // The count grows by the clamped length, including bytes that were only buffered.
        this.totalBytes += (long)bytesLength;
    }
}
