package unnamed;

import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.util.Arrays;

/**
 * Algorithm parameter spec holding a byte array.
 */
public class BytesParameterSpec
        implements AlgorithmParameterSpec {
    public byte[] data;

    public byte[] getData()
    {
        // Returns a copy of the stored bytes rather than returning the field.
        return Arrays.clone(data);
    }
}
