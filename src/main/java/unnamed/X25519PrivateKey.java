/*
 * Holds a 32-byte X25519 private key, generated from a SecureRandom or copied from a buffer, and
 * uses Bouncy Castle's X25519 routines to derive the public key and a shared secret.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.math.ec.rfc7748.X25519;

import java.security.SecureRandom;

public final class X25519PrivateKey extends AsymmetricKeyParameter
{
    public final byte[] keyBytes = new byte[32];

    public X25519PrivateKey(SecureRandom random)
    {
        super(true);

        X25519.generatePrivateKey(random, keyBytes);
    }

    public X25519PrivateKey(byte[] buf)
    {
        // The length check runs before delegation, so a wrong-length array fails before any copy.
        this(checkKeyLength(buf), 0);
    }

    public X25519PrivateKey(byte[] buf, int off)
    {
        super(true);

        // Needs 32 readable bytes from off; a shorter buffer makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(buf, off, keyBytes, 0, 32);
    }

    public static byte[] checkKeyLength(byte[] buf)
    {
        if (buf.length != 32)
        {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        return buf;
    }

    public FixedKey32 generatePublicKey()
    {
        byte[] rv = new byte[32];
        X25519.generatePublicKey(keyBytes, 0, rv, 0);
        return new FixedKey32(rv, 0);
    }

    public void calculateAgreement(FixedKey32 publicKey, byte[] sharedSecret,
                                   int sharedSecretOff)
    {
        byte[] publicKeyBytes = new byte[32];
        publicKey.encode(publicKeyBytes, 0);
        // A true result leaves the 32-byte secret at sharedSecretOff; false becomes an
        // IllegalStateException.
        if (!X25519.calculateAgreement(keyBytes, 0, publicKeyBytes, 0, sharedSecret, sharedSecretOff))
        {
            throw new IllegalStateException("X25519 agreement failed");
        }
    }

    public byte[] getEncoded()
    {
        // Hands out a copy, so callers cannot change the stored key.
        return Arrays.clone(keyBytes);
    }
}
