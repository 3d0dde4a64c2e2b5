/*
 * A shared singleton value that encodes as tag 5 with an empty payload. It reports a primitive
 * form and a fixed encoded length of 2.
 */
package unnamed;

import java.io.IOException;

public class EmptyBytesPacket extends NullValue {
    public static final EmptyBytesPacket INSTANCE = new EmptyBytesPacket();
    public static final byte[] EMPTY_PAYLOAD = new byte[0];

    @Override
    public int encodedLength() {
        return 2;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public void encode(Asn1OutputStream asOut, boolean withTag) throws IOException {
        asOut.writeTaggedBytes(withTag, 5, EMPTY_PAYLOAD);
    }
}
