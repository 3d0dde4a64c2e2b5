/*
 * Holds a byte array as non-private SPHINCS key parameters, copying it on construction and again
 * on each getData call.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

public class ByteArrayPayload extends SPHINCSKeyParameters {
    public final byte[] data;

    public ByteArrayPayload(byte[] data, String name) {
        super(false, name);
        this.data = Arrays.clone(data);
    }

    public byte[] getData() {
        return Arrays.clone(this.data);
    }
}
