/*
 * Holds its own copy of a password and presents it to JCE code as a SecretKey. Its encoding comes
 * from Bouncy Castle's PKCS #12 password conversion.
 */
package unnamed;

import javax.crypto.SecretKey;

import org.bouncycastle.crypto.PBEParametersGenerator;

/**
 * Wraps a password given as char[] as a PKCS #12 key.
 */
public class Pkcs12SecretKey implements SecretKey {
    public final boolean allowEmptyPassword;
    public final char[] password;

    public Pkcs12SecretKey(char[] password, final boolean allowEmptyPassword) {
        if (password == null) {
            // A null password is treated as an empty one.
            password = new char[0];
        }
        this.password = new char[password.length];
        this.allowEmptyPassword = allowEmptyPassword;
        // The key keeps its own copy, so the caller can clear its array afterwards.
        System.arraycopy(password, 0, this.password, 0, password.length);
    }

    @Override
    public String getAlgorithm() {
        return "PKCS12"; //$NON-NLS-1$
    }

    @Override
    public byte[] getEncoded() {
        // Only when allowEmptyPassword is set does an empty password encode to two zero bytes.
        // Every other case uses the library's conversion.
        if (allowEmptyPassword && password.length == 0) {
            return new byte[2];
        }
        return PBEParametersGenerator.PKCS12PasswordToBytes(password);
    }

    @Override
    public String getFormat() {
        return "PKCS12"; //$NON-NLS-1$
    }

    /**
     * Returns the internal array itself, so writes to it change the key.
     */
    public char[] getPassword() {
        return password;
    }

}
