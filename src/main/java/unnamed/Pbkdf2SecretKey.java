package unnamed;

import org.bouncycastle.util.Arrays;

import javax.crypto.SecretKey;

public class Pbkdf2SecretKey implements SecretKey {
    public final char[] password;
    public final TextEncoder encoder;

    /**
     * Creates a new PBKDF2 secret key.
     * Performs a copy of the password in order to prevent changes to it from the outside.
     * NOTE: This does not clear the memory.
     *
     * @param password Password to use
     * @param encoder  Encoding function
     */
    public Pbkdf2SecretKey(char[] password, TextEncoder encoder) {
        this.password = Arrays.clone(password);
        this.encoder = encoder;
    }

    @Override
    public String getAlgorithm() {
        return "PBKDF2";
    }

    @Override
    public String getFormat() {
        // The format name comes from the same encoder that produces getEncoded's bytes.
        return encoder.getType();
    }

    @Override
    public byte[] getEncoded() {
        // Each call encodes the stored password again.
        return encoder.encode(password);
    }
}
