package unnamed;

import java.io.IOException;

/**
 * The base of the tagged byte objects: whether the object is constructed, its tag number and its
 * contents octets, which the subclass writes under its own tag class.
 */
public abstract class BaseTaggedBytes {
    public final boolean isConstructed;
    public final int tag;
    public final byte[] octets;

    public BaseTaggedBytes(boolean isConstructed, int tag, byte[] octets) {
        this.isConstructed = isConstructed;
        this.tag = tag;
        this.octets = octets;
    }

    public abstract void encode(Asn1OutputStream out, boolean withTags) throws IOException;
}
