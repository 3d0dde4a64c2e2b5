/*
 * Contract for block processing: initialise with parameters, report a block size, transform
 * blocks.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public interface BlockCodec {
    void init(CipherParameters context);

    int blockSize();

    void processBlock(CipherParameters context, byte[] data, int offset);
}
