/*
 * Holds an RC5 key and round count as Bouncy Castle cipher parameters, rejecting keys longer than
 * 255 bytes and keeping its own copy of the key.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public class RC5Parameters implements CipherParameters {
    public byte[] key;
    public int rounds;

    public RC5Parameters(byte[] key, int rounds) {
        // 255 bytes passes, while a 256-byte key throws.
        if (key.length > 255) {
            throw new IllegalArgumentException("RC5 key length can be no greater than 255");
        } else {
            this.key = new byte[key.length];
            this.rounds = rounds;
            // The key is copied; any length up to 255 bytes, including zero, is accepted.
            System.arraycopy(key, 0, this.key, 0, key.length);
        }
    }

    public byte[] getKey() {
        return this.key;
    }

    public int getRounds() {
        return this.rounds;
    }
}
