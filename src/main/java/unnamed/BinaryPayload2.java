/*
 * Wraps a raw byte array as Bouncy Castle cipher parameters.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public class BinaryPayload2 implements CipherParameters {
    public byte[] data;

    public byte[] getData() {
        return data;
    }
}
