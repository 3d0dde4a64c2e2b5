package unnamed;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Algorithm parameter spec holding a byte array.
 */
public class BytesParameterSpec
        implements AlgorithmParameterSpec {
    public byte[] data;

    public byte[] getData()
    {
        // Passes the stored bytes through ByteUtils.copyOf rather than returning the field.
        return ByteUtils.copyOf(data);
    }
}
