/*
 * Holds a 57-byte Ed448 private key as a BouncyCastle private key parameter and signs with it. The
 * key bytes are either generated from a SecureRandom or copied from a caller's array. The matching
 * public key is derived on first use and cached. Each signature call passes both keys to Ed448 in
 * its pure or prehash form.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.math.ec.rfc8032.Ed448;
import org.bouncycastle.util.Arrays;

import java.security.SecureRandom;

public final class KeyMaterialBuffer
        extends AsymmetricKeyParameter {

    private final byte[] buffer = new byte[57];

    private FixedLengthKey cachedScalar;

    public KeyMaterialBuffer(SecureRandom random) {
        super(true);
        Ed448.generatePrivateKey(random, this.buffer);
    }

    public KeyMaterialBuffer(byte[] buf) {
        // Rejects any length other than 57 before copying. The (buf, off) overload only needs 57
        // bytes starting at off.
        this(checkLength(buf), 0);
    }

    public KeyMaterialBuffer(byte[] buf, int off) {
        super(true);
        System.arraycopy(buf, off, this.buffer, 0, 57);
    }

    public static byte[] checkLength(byte[] buf) {
        if (buf.length != 57) {
            throw new IllegalArgumentException("'buf' must have length 57");
        }
        return buf;
    }

    public FixedLengthKey getScalar() {
        // Locks on the final key array so that concurrent first calls derive and cache the public
        // key only once.
        synchronized (this.buffer) {
            if (this.cachedScalar == null) {
                byte[] scalarValue = new byte[57];
                Ed448.generatePublicKey(this.buffer, 0, scalarValue, 0);
                this.cachedScalar = new FixedLengthKey(scalarValue, 0);
            }
            return this.cachedScalar;
        }
    }

    public void generateSignature(int algorithm, byte[] msg, byte[] ctx, int phflag, int msgLen, byte[] sig, int sigOffd) {
        FixedLengthKey s = getScalar();
        byte[] sDirect = new byte[57];
        // The cached public key is written into a fresh 57-byte array for the signer.
        s.copyTo(sDirect, 0);

        switch (algorithm) {
            // Mode 0 signs msgLen bytes of msg directly, mode 1 signs a prehashed digest, and any
            // other value throws.
            case 0:
                Ed448.sign(this.buffer, 0, sDirect, 0, ctx, msg, phflag, msgLen, sig, sigOffd);
                break;
            case 1:
                // the prehashed variant only accepts a 64-byte digest
                if (64 != msgLen) {
                    throw new IllegalArgumentException("msgLen");
                }
                Ed448.signPrehash(this.buffer, 0, sDirect, 0, ctx, msg, phflag, sig, sigOffd);
                break;
            default:
                throw new IllegalArgumentException("algorithm");
        }
    }

    public byte[] getEncoded() {
        // Returns a copy, so callers cannot alter the held key bytes.
        return Arrays.clone(buffer);
    }

}
