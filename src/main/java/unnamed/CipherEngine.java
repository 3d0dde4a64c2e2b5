/*
 * Declares a cipher contract built on Bouncy Castle parameter and exception types. The signatures
 * follow an init, then process, then doFinal pattern: output goes into caller arrays at an offset
 * and an int count is returned, and the two size methods let callers size those arrays first.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;

public interface CipherEngine {
    byte[] takeBuffered();

    void updateBytes(byte[] bytes, int off, int len);

    int doFinal(byte[] out, int outOffset) throws IllegalStateException, InvalidCipherTextException;

    String getAlgorithmName();

    int getOutputSize(int len);

    int getUpdateOutputSize(int len);

    void init(boolean forEncryption, CipherParameters keyParam) throws IllegalArgumentException;

    int processByte(byte in, byte[] out, int outOffset) throws DataLengthException;

    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException;
}
