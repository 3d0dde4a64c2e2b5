/*
 * Computes an HMAC over a Bouncy Castle Digest with a fixed 64-byte block. init builds the inner
 * and outer pads from the key and primes the digest with the inner pad. update streams message
 * bytes into it. doFinal finishes the inner hash, hashes the outer pad plus that result, and
 * re-primes the digest, so the same key can sign the next message. init must run before update or
 * doFinal.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.KeyParameter;

public class HmacCalculator implements MessageAuthenticator {

    public byte[] ipad, opad;
    public Digest digest;
    public int digestSize;

    public HmacCalculator(Digest digest) {

        this.ipad = new byte[64];
        this.opad = new byte[64];

        this.digest = digest;
        this.digestSize = digest.getDigestSize();
    }

    @Override
    public String getAlgorithmName() {

        return digest.getAlgorithmName() + "/HMAC";
    }

    @Override
    public void init(CipherParameters params) {

        digest.reset();

        KeyParameter Algorithm = (KeyParameter)params;

        byte[] key = Algorithm.getKey();
        int keyLength = key.length;

        // Keys longer than 64 bytes are hashed, and the digest output, zero-padded, stands in for
        // the key; shorter keys are just zero-padded.
        if (keyLength > 64) {

            digest.update(key, 0, keyLength);
            digest.doFinal(ipad, 0);

            for (int i = digestSize; i < ipad.length; i++) {
                ipad[i] = 0;
            }
        } else {

            System.arraycopy(key, 0, ipad, 0, keyLength);
            for (int i = keyLength; i < ipad.length; i++) {
                ipad[i] = 0;
            }
        }

        // Both pads start as the padded key, then are XORed with 0x36 (inner) and 0x5c (outer).
        opad = new byte[ipad.length];
        System.arraycopy(ipad, 0, opad, 0, ipad.length);

        for (int i = 0; i < ipad.length; i++) {
            ipad[i] ^= (byte) 0x36;
        }

        for (int i = 0; i < opad.length; i++) {
            opad[i] ^= (byte) 0x5c;
        }

        digest.update(ipad, 0, ipad.length);
    }

    @Override
    public int getMacSize() {

        return digestSize;
    }

    @Override
    public void update(byte in) {

        digest.update(in);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {

        digest.update(in, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {

        // The inner hash is finished into tmp before the outer pass reuses the same digest.
        byte[] tmp = new byte[this.digestSize];
        digest.doFinal(tmp, 0);

        digest.update(opad, 0, opad.length);
        digest.update(tmp, 0, tmp.length);

        int len = digest.doFinal(out, outOff);
        // Re-primes with ipad so the next message needs no new init.
        reset();
        return len;
    }

    @Override
    public void reset() {

        digest.reset();
        digest.update(ipad, 0, ipad.length);
    }
}
