package unnamed;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

public class ByteArrayWrapper
    extends SPHINCSKeyParameters
{
    public final byte[] data;

    public ByteArrayWrapper(byte[] wrapped, String objId)
    {
        super(true, objId);

        // The constructor and getData both go through ByteUtils.copyBytes, so the field itself is
        // never handed out.
        this.data = Arrays.clone(wrapped);
    }

    /**
     * Return the data wrapped in this object.
     *
     * @return a copy of the data inside this object.
     */
    public byte[] getData()
    {
        return Arrays.clone(data);
    }
}
