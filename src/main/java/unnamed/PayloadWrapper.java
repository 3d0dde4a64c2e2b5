package unnamed;

/**
 * Pairs another z8f with a byte array; getPayload returns the stored array itself.
 */
public class PayloadWrapper implements z8f {
    public z8f delegate;
    public byte[] payload;

    public PayloadWrapper(z8f delegate, byte[] payload) {
        this.delegate = delegate;
        this.payload = payload;
    }

    public z8f getDelegate() {
        return delegate;
    }

    public byte[] getPayload() {
        return payload;
    }
}
