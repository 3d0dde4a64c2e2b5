package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;

public class OctetStringValue3
    extends ASN1Primitive
    implements ASN1Encodable3
{
    public final byte[] octets;

    public OctetStringValue3(byte[] octets)
    {
        super();
        // The array is copied, so later changes to the caller's array do not alter this value.
        this.octets = ArrayUtils.copyOf(octets);
    }

    @Override
    public String getString(){
        return a2g.b(this.octets);
    }

    @Override
    public int hashCode()
    {
        // The hash uses only the octets, matching asn1Equals.
        return ArrayUtils.arrayHashCode(octets);
    }

    @Override
    public boolean asn1Equals(
            ASN1Primitive other)
    {
        // Subclass instances can also compare equal.
        if (!(other instanceof OctetStringValue3))
            return false;

        OctetStringValue3 that = (OctetStringValue3)other;

        return ArrayUtils.areEqual(this.octets, that.octets);
    }

    @Override
    public void encode(
            Asn1OutputStream out,
            boolean withTag)
            throws IOException
    {
        // 25 is the tag number written in front of the contents
        out.writeEncoded(withTag, 25, this.octets);
    }

    @Override
    public int encodedLength()
    {
        // One tag byte, then the length bytes, then the contents: for 3 octets, 1 + varIntSize(3)
        // + 3.
        return 1 + ByteSizes.varIntSize(octets.length) + octets.length;
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }
}
