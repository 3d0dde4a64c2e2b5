/*
 * Immutable ASN.1 primitive string value backed by a private copy of its bytes. Text access
 * decodes those bytes, equality and hashing compare byte contents, and encoding writes the raw
 * bytes as primitive contents under tag 25 with a computed length.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Strings;

public class OctetStringValue3
    extends AsnPrimitive
    implements ASN1String
{
    public final byte[] octets;

    public OctetStringValue3(byte[] octets)
    {
        super();
        // Cloning keeps later changes to the caller's array from altering this value or its hash
        // after construction.
        this.octets = Arrays.clone(octets);
    }

    @Override
    public String getString(){
        return Strings.fromByteArray(this.octets);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(octets);
    }

    @Override
    public boolean asn1Equals(
            AsnPrimitive other)
    {
        // Any other primitive type is unequal even when its bytes match.
        if (!(other instanceof OctetStringValue3))
            return false;

        OctetStringValue3 that = (OctetStringValue3)other;

        return Arrays.areEqual(this.octets, that.octets);
    }

    @Override
    public void encode(
            Asn1OutputStream out,
            boolean withTag)
            throws IOException
    {
        // 25 is the tag number written in front of the contents
        out.writeTaggedBytes(withTag, 25, this.octets);
    }

    @Override
    public int encodedLength()
    {
        // One tag byte, the size of the length field, then the contents; for 10 octets this is 1 +
        // varIntSize(10) + 10.
        return 1 + ByteSizes.varIntSize(octets.length) + octets.length;
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }
}
