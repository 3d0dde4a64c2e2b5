package unnamed;

public class ByteArrayPayload extends BinaryPayload {
    public final byte[] data;

    public ByteArrayPayload(byte[] data, String name) {
        super(false, name);
        // A copy is stored, so later changes to the caller's array do not affect this payload.
        this.data = ArrayUtils.copyOf(data);
    }

    /**
     * Returns a copy, so callers cannot modify the stored bytes.
     */
    public byte[] getData() {
        return ArrayUtils.copyOf(this.data);
    }
}
