package unnamed;

import java.io.IOException;

/**
 * Anything that can produce its encoded bytes; producing them may fail with an IOException.
 */
public interface Encodable
{
    /**
     * Return the encoded form of the object.
     *
     * @return the encoding as a byte array.
     */
    byte[] getEncoded()
        throws IOException;
}
