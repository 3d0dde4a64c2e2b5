/*
 * Holds a 56-byte X448 private key in state, either generated from a SecureRandom or copied from a
 * caller's buffer. It derives the public key and shared secret through Bouncy Castle's X448
 * functions, and getEncoded returns a copy of state.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.math.ec.rfc7748.X448;
import org.bouncycastle.util.Arrays;

import java.security.SecureRandom;

public final class X448PrivateKey extends AsymmetricKeyParameter
{
    public final byte[] state = new byte[56];

    public X448PrivateKey(SecureRandom rand)
    {
        super(true);
        X448.generatePrivateKey(rand, state);
    }

    public X448PrivateKey(byte[] buffer)
    {
        // Any length other than 56 is rejected before copying.
        this(validateBuffer(buffer), 0);
    }

    public X448PrivateKey(byte[] buffer, int off)
    {
        super(true);
        // No length check here: buffer must hold at least off plus 56 bytes, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(buffer, off, state, 0, 56);
    }

    public static byte[] validateBuffer(byte[] buffer)
    {
        if (buffer.length != 56)
        {
            throw new IllegalArgumentException("'buf' must have length 56");
        }
        return buffer;
    }

    public Bytes56Param generatePublicKey()
    {
        byte[] publicKey = new byte[56];
        X448.generatePublicKey(state, 0, publicKey, 0);
        return new Bytes56Param(publicKey, 0);
    }

    public void calculateAgreement(Bytes56Param publicKey, byte[] buffer, int off)
    {
        byte[] pk = new byte[56];
        publicKey.copyStateTo(pk, 0);

        // A false result from X448 becomes an IllegalStateException, so callers never get an
        // unchecked output.
        if (!X448.calculateAgreement(state, 0, pk, 0, buffer, off))
        {
            throw new IllegalStateException("X448 agreement failed");
        }
    }

    public byte[] getEncoded()
    {
        return Arrays.clone(this.state);
    }
}
