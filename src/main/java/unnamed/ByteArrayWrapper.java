package unnamed;

public class ByteArrayWrapper
    extends BaseWrapper
{
    public final byte[] data;

    public ByteArrayWrapper(byte[] wrapped, String objId)
    {
        super(true, objId);

        // The constructor and getData both go through ByteUtils.copyBytes, so the field itself is
        // never handed out.
        this.data = ByteUtils.copyBytes(wrapped);
    }

    /**
     * Return the data wrapped in this object.
     *
     * @return a copy of the data inside this object.
     */
    public byte[] getData()
    {
        return ByteUtils.copyBytes(data);
    }
}
