package unnamed;

import java.util.Arrays;

/**
 * Abstract superclass for Base-N encoders and decoders.
 */
public abstract class BaseNCodec {


    /**
     * Holds the state of one encoding or decoding run.
     *
     * This class is not itself thread-safe; each thread must allocate its own copy.
     */

    public static class Context2 {


        /**
         * Place holder for the bytes we're dealing with for our based logic. Bitwise operations store and extract the encoding or decoding from this variable.
         */
        public int ibitWorkArea;

        /**
         * Place holder for the bytes we're dealing with for our based logic. Bitwise operations store and extract the encoding or decoding from this variable.
         */
        public long lbitWorkArea;

        /**
         * Buffer for streaming.
         */
        public byte[] buffer;

        /**
         * Position where next character should be written in the buffer.
         */
        public int pos;

        /**
         * Position where next character should be read from the buffer.
         */
        public int readPos;

        /**
         * Boolean flag to indicate the EOF has been reached.
         */
        public boolean eof;

        /**
         * Tracks how many characters have been written to the current line.
         */
        public int currentLinePos;

        /**
         * Tracks the position within the current block.
         */
        public int modulus;


        /**
         * Strictly for debugging purposes.
         *
         * @return a string suitable for debugging.
         */
    	@Override
        public String toString() {
            // Shows every state field, the full buffer included.
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, " +
                            "modulus=%s, pos=%s, readPos=%s]", Context2.class.getSimpleName(), Arrays.toString(buffer),
                    currentLinePos, eof, ibitWorkArea, lbitWorkArea, modulus, pos, readPos);
        }
    }



    /**
     * EOF
     */
    static final int EOF = -1;

    /** The default buffer size. */
    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * The base length.
     */
    public final int unencodedBlockSize;

    /**
     * The encoded length.
     */
    public final int encodedBlockSize;

    /**
     * Chunksize for encoding. Not used when decoding.
     * A value of zero or less implies no chunking of the encoded data.
     * Rounded down to nearest multiple of encodedBlockSize.
     */
    public final int lineLength;

    /**
     * Size of chunk separator.
     */
    public final int lineSeparatorLength;

    /**
     * Pad byte.
     */
    public final byte pad;

    /**
     * Legacy pad byte, always '='.
     */
    @Deprecated
    public final byte legacyPad = 61;

    /**
     * Creates a new codec. Sub-classes should call this.
     *
     * @param unencodedBlockSize    the size of an unencoded block (e.g. Base64 = 3)
     * @param encodedBlockSize      the size of an encoded block (e.g. Base64 = 4)
     * @param lineLength            if &gt; 0, use chunking with a length lineLength
     * @param chunkSeparatorLength  the chunk separator length, if relevant
     */
    public BaseNCodec(final int unencodedBlockSize, final int encodedBlockSize,
                         final int lineLength, final int chunkSeparatorLength) {
        // Pad 61 is '=' in ASCII, the same as legacyPad.
        this(unencodedBlockSize, encodedBlockSize, lineLength, chunkSeparatorLength, (byte) 61);
    }

    /**
     * Creates a new codec. Sub-classes should call this.
     *
     * @param unencodedBlockSize    the size of an unencoded block (e.g. Base64 = 3)
     * @param encodedBlockSize      the size of an encoded block (e.g. Base64 = 4)
     * @param lineLength            if &gt; 0, use chunking with a length lineLength
     * @param chunkSeparatorLength  the chunk separator length, if relevant
     * @param pad byte
     */
    public BaseNCodec(final int unencodedBlockSize, final int encodedBlockSize,
                         final int lineLength, final int chunkSeparatorLength, final byte pad) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Chunking needs both a positive line length and a positive separator length; otherwise
        // lineLength is 0 and output is one line.
        final boolean useChunking = lineLength > 0 && chunkSeparatorLength > 0;
        // Rounded down to whole encoded blocks, e.g. 76 with block size 4 stays 76, and 75 becomes
        // 72.
        this.lineLength = useChunking ? (lineLength / encodedBlockSize) * encodedBlockSize : 0;
        this.lineSeparatorLength = chunkSeparatorLength;

        this.pad = pad;
    }



    /**
     * Returns the amount of buffered data available for reading.
     *
     * @param context the context to be used
     * @return The amount of buffered data available for reading.
     */
    public int available(final Context2 context) {
        // Bytes written but not yet read; 0 once readResults has drained the buffer and dropped
        // it.
        return context.buffer != null ? context.pos - context.readPos : 0;
    }

    /**
     * Tests a given byte array to see if it contains any characters within the alphabet or PAD.
     *
     * Intended for use in checking line-ending arrays
     *
     * @param arrayOctet byte array to test
     * @return {@code true} if any byte is a valid character in the alphabet or PAD; {@code false} otherwise
     */

    public boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        // Null gives false; so does an empty array, as the loop never runs.
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            if (pad == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes a byte[] containing characters in the Base-N alphabet.
     *
     * @param pArray A byte array containing Base-N character data
     * @return a byte array containing binary data
     */

    public byte[] decode(final byte[] pArray) {
        // Null or empty input is returned as is, the same array.
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        final Context2 context = new Context2();
        // The second call with EOF lets the decoder flush a partial block left from the first.
        decodeBlock(pArray, 0, pArray.length, context);
        decodeBlock(pArray, 0, EOF, context); // Notify decoder of EOF.
        // The context is fresh, so readPos is 0 and pos counts all output; if nothing was
        // produced, an empty array comes back.
        final byte[] result = new byte[context.pos];
        readResults(result, 0, result.length, context);
        return result;
    }

    /**
     * Encodes a byte[] containing binary data, into a byte[] containing characters in the alphabet.
     *
     * @param pArray a byte array containing binary data
     * @return A byte array containing only the basenX alphabet character data
     */
    public byte[] encode(final byte[] pArray) {
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        return encodeRange(pArray, 0, pArray.length);
    }

    /**
     * Encodes a byte array containing binary data, into a byte array containing characters in the alphabet.
     *
     * @param pArray  a byte array
     * @param offset  initial offset of the subarray.
     * @param length  length of the subarray.
     * @return A newly-allocated byte array containing the characters with the alphabet, or the input itself if it is null or empty.
     */
    public byte[] encodeRange(final byte[] pArray, final int offset, final int length) {
        // Only the whole array is checked for emptiness; offset and length are passed on as given.
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        final Context2 context = new Context2();
        encodeBlock(pArray, offset, length, context);
        // The EOF call lets the encoder flush any final partial block.
        encodeBlock(pArray, offset, EOF, context); // Notify encoder of EOF.
        final byte[] buf = new byte[context.pos - context.readPos];
        readResults(buf, 0, buf.length, context);
        return buf;
    }

    /**
     * Encodes a block of input into the context's buffer; a length of EOF signals the end of input.
     */
    public abstract void encodeBlock(byte[] in, int inPos, int inAvail, Context2 context);

    /**
     * Decodes a block of input into the context's buffer; a length of EOF signals the end of input.
     */
    public abstract void decodeBlock(byte[] in, int inPos, int inAvail, Context2 context);

    /**
     * Returns whether the given byte belongs to the alphabet.
     */
    public abstract boolean isInAlphabet(byte value);


    /**
     * Get the default buffer size. Can be overridden.
     *
     * @return the default buffer size.
     */
    public int getDefaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }

    /**
     * Allocates the buffer with the default size, or doubles its size if it already exists.
     *
     * @param context the context to be used
     */
    public final byte[] resizeBuffer(final Context2 context) {
        // The first call allocates getDefaultBufferSize() bytes and resets both positions. Later
        // calls double the length and keep them, e.g. 8192 to 16384.
        if (context.buffer == null) {
            context.buffer = new byte[getDefaultBufferSize()];
            context.pos = 0;
            context.readPos = 0;
        } else {
            final byte[] b = new byte[context.buffer.length * 2];
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }

    /**
     * Ensure that the buffer has enough capacity to hold N additional bytes. Resize if necessary.
     *
     * @param available
     *            the amount of incoming bytes to be contained within the buffer.
     * @param context
     *            the context to be used
     * @return the buffer
     */
    public byte[] ensureBufferSize(final int available, final Context2 context) {
        // Grows at most once per call, allocating or doubling through resizeBuffer.
        if (context.buffer == null || context.buffer.length < context.pos + available) {
            return resizeBuffer(context);
        }
        return context.buffer;
    }

    /**
     * Extracts buffered data into the provided byte[] array, starting at position bPos, up to a maximum of bAvail bytes. Returns how many bytes were actually extracted.
     *
     * @param b
     *            byte[] array to extract the buffered data into.
     * @param bPos
     *            position in byte[] array to start extraction at.
     * @param bAvail
     *            amount of bytes we're allowed to extract. We may extract fewer (if fewer are available).
     * @param context
     *            the context to be used
     * @return The number of bytes successfully extracted into the provided byte[] array.
     */
    public int readResults(final byte[] b, final int bPos, final int bAvail, final Context2 context) {
        // Copies at most bAvail bytes, fewer when less is buffered, and advances readPos. With no
        // buffer it returns EOF if eof is set, otherwise 0.
        if (context.buffer != null) {
            final int len = Math.min(available(context), bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, len);
            context.readPos += len;
            if (context.readPos >= context.pos) {
                context.buffer = null; // so later calls can return EOF or 0
            }
            return len;
        }
        return context.eof ? EOF : 0;
    }

    /**
     * Returns the approximate encoded length
     *
     * @param input
     *            byte[] array to be encoded
     * @return The approximate encoded length
     */
    public long getEncodedLength(final byte[] input) {
        // Calculate non-chunked size - rounded up to allow for padding
        // cast to long is needed to avoid possibility of overflow
        long len = ((input.length + unencodedBlockSize - 1) / unencodedBlockSize) * (long) encodedBlockSize;
        // Blocks are rounded up to cover padding: Base64 with block sizes 3 and 4 turns 10 input
        // bytes into 4 blocks, 16 bytes. With chunking, every started line adds a separator:
        // lineLength 76 and separator 2 give 16 plus 2, 18.
        if (lineLength > 0) { // We're using chunking
            // Round up to nearest multiple
            len += ((len + lineLength - 1) / lineLength) * lineSeparatorLength;
        }
        return len;
    }
}
