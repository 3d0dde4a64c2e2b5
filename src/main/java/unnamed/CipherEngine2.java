/*
 * Block cipher contract using Bouncy Castle parameters: init chooses direction and key material,
 * and processBlock transforms length bytes starting at offset.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;

public interface CipherEngine2 {
    int getInputBlockSize();
    int getOutputBlockSize();
    void init(boolean encrypting, CipherParameters params);
    byte[] processBlock(byte[] input, int offset, int length) throws InvalidCipherTextException;
}
