/*
 * Declares a cipher contract: initialise from a SecureRandom, decrypt a byte array to an int, and
 * report output sizes.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public interface CipherEngine3 {

    void init(final SecureRandom rnd) throws IllegalArgumentException;

    int decrypt(final byte[] data) throws InvalidCipherTextException;

    int getOutputSize(final byte[] data, int inLen);
}
