package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public class mkf implements CipherParameters {
    public byte[] a;
    public int b;

    public mkf(byte[] key, int rounds) {
        if (key.length > 255) {
            throw new IllegalArgumentException("RC5 key length can be no greater than 255");
        } else {
            this.a = new byte[key.length];
            this.b = rounds;
            // The key is copied; any length up to 255 bytes, including zero, is accepted.
            System.arraycopy(key, 0, this.a, 0, key.length);
        }
    }

    public byte[] a() {
        return this.a;
    }

    public int b() {
        return this.b;
    }
}
