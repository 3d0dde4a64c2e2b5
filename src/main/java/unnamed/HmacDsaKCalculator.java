/*
 * Derives signature nonces from the private key and message hash with HMAC instead of a random
 * source. init(n, d, message) must run first to set the order n and seed the shared K and V
 * buffers. Each nextK then draws HMAC blocks keyed by K until a value in [1, n-1] appears, and the
 * randomized init always throws.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.signers.DSAKCalculator;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

/**
 * A deterministic K calculator based on HMAC.
 */
public class HmacDsaKCalculator implements DSAKCalculator {

    public static final BigInteger ZERO = BigInteger.valueOf(0);

    public final HMac hMac;
    public final byte[] K;
    public final byte[] V;

    public BigInteger n;

    /**
     * Basic constructor.
     * @param digest the digest to be used as the source of deterministic randomness.
     */
    public HmacDsaKCalculator(Digest digest) {
        this.hMac = new HMac(digest);
        this.V = new byte[hMac.getMacSize()];
        this.K = new byte[hMac.getMacSize()];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(BigInteger n, SecureRandom random) {
        throw new IllegalStateException("Operation not supported");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(BigInteger n, BigInteger d, byte[] message) {
        this.n = n;

        // Seed state: V is all 0x01 and K is all 0x00, each as long as the MAC output.
        Arrays.fill(V, (byte)0x01);
        Arrays.fill(K, (byte)0x00);

        final int qlen = BigIntegers.getUnsignedByteLength(n);

        final byte[] d2 = new byte[qlen];

        byte[] x = BigIntegers.asUnsignedByteArray(d);
        // Left-pads the key to qlen bytes; for example, a 31-byte d with a 32-byte n lands at
        // offset 1.
        System.arraycopy(x, 0, d2, qlen - x.length, x.length);

        final byte[] m2 = new byte[qlen];

        BigInteger m = bitsToInt(message);
        // bitsToInt leaves m below 2^bitLength(n), which is under 2n, so one subtraction reduces
        // it mod n.
        if (m.compareTo(n) >= 0) {
            m = m.subtract(n);
        }

        x  = BigIntegers.asUnsignedByteArray(m);
        System.arraycopy(x, 0, m2, qlen - x.length, x.length);

        // Two keying rounds follow, marked by a 0x00 and then a 0x01 separator; each replaces K
        // and then refreshes V under the new K.
        hMac.init(new KeyParameter(K));
        hMac.update(V, 0, V.length);
        hMac.update((byte)0x00);
        hMac.update(d2, 0, qlen);
        hMac.update(m2, 0, qlen);
        hMac.doFinal(K, 0);

        hMac.init(new KeyParameter(K));
        hMac.update(V, 0, V.length);
        hMac.doFinal(V, 0);

        // HMac.doFinal resets to the current key, so this round is still keyed by the K set just
        // above.
        hMac.update(V, 0, V.length);
        hMac.update((byte)0x01);
        hMac.update(d2, 0, qlen);
        hMac.update(m2, 0, qlen);
        hMac.doFinal(K, 0);

        hMac.init(new KeyParameter(K));
        hMac.update(V, 0, V.length);
        hMac.doFinal(V, 0);
    }

    @Override
    public boolean isDeterministic() {
        return true;
    }

    @Override
    public BigInteger nextK() {
        BigInteger k;

        final int qlen = BigIntegers.getUnsignedByteLength(n);
        final byte[] t = new byte[qlen];

        for (;;) {
            // Concatenates fresh V blocks until t holds qlen bytes; a 20-byte MAC with a 32-byte n
            // copies 20 bytes and then 12.
            for (int i = 0; i < t.length; i += V.length) {
                hMac.update(V, 0, V.length);
                hMac.doFinal(V, 0);

                System.arraycopy(V, 0, t, i, Math.min(t.length - i, V.length));
            }

            k = bitsToInt(t);

            if (k.compareTo(ZERO) > 0 && k.compareTo(n) < 0) {
                return k;
            }

            // On a rejected candidate, this rekeys with V and 0x00 and refreshes V, so the next
            // pass yields a different value.
            hMac.update(V, 0, V.length);
            hMac.update((byte)0x00);
            hMac.doFinal(K, 0);

            hMac.init(new KeyParameter(K));
            hMac.update(V, 0, V.length);
            hMac.doFinal(V, 0);
        }
    }

    /**
     * Keeps the leftmost n.bitLength() bits; 32 bytes against a 255-bit n shift right by 1.
     */
    public final BigInteger bitsToInt(byte[] t) {
        BigInteger v = new BigInteger(1, t);
        if (t.length * 8 > n.bitLength()) {
            v = v.shiftRight(t.length * 8 - n.bitLength());
        }
        return v;
    }
}
