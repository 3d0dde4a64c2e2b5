/*
 * Secret key that holds its own copy of a password; its encoded bytes and format come from the
 * supplied encoder.
 */
package unnamed;

import javax.crypto.SecretKey;

/**
 * A secret key that wraps a password held as a char[].
 */
public class PasswordSecretKey
        implements SecretKey
{

    public final TextEncoder encoder;
    public final char[] password;

    public PasswordSecretKey(final char[] password,
                             final TextEncoder encoder)
    {
        this.password = new char[password.length];
        this.encoder = encoder;
        // Copies the array, so later changes to the caller's array do not affect this key.
        System.arraycopy(password, 0, this.password, 0, password.length);
    }

    @Override
    public String getAlgorithm()
    {
        return "PBKDF1";
    }

    @Override
    public byte[] getEncoded()
    {
        return encoder.encode(password);
    }

    @Override
    public String getFormat()
    {
        return encoder.getType();
    }

    public char[] getPassword()
    {
        // Returns the internal array itself, so changes made by the caller alter this key.
        return this.password;
    }
}
