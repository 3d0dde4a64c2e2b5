package unnamed;

import org.bouncycastle.crypto.CipherParameters;

/**
 * Pairs another CipherParameters with a byte array; getPayload returns the stored array itself.
 */
public class PayloadWrapper implements CipherParameters {
    public CipherParameters delegate;
    public byte[] payload;

    public PayloadWrapper(CipherParameters delegate, byte[] payload) {
        this.delegate = delegate;
        this.payload = payload;
    }

    public CipherParameters getDelegate() {
        return delegate;
    }

    public byte[] getPayload() {
        return payload;
    }
}
