package unnamed;

/**
 * Callers call init first, then processBlock once for each blockSize chunk of data starting at
 * offset.
 */
public interface BlockCodec {
    void init(CodecContext context);

    int blockSize();

    void processBlock(CodecContext context, byte[] data, int offset);
}
