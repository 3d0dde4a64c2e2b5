package unnamed;

import java.io.IOException;

/**
 * ASN.1 string primitive over raw bytes, written under universal tag 20 and never constructed.
 */
public class OctetStringHolder
    extends ASN1Primitive
    implements ASN1String
{
    public byte[] bytes;

    public OctetStringHolder(byte[] bytes)
    {
        this.bytes = Arrays.clone(bytes);
    }

    public String getString()
    {
        return Strings.fromByteArray(bytes);
    }

    public int hashCode()
    {
        return Arrays.hashCode(bytes);
    }

    public boolean isConstructed()
    {
        return false;
    }


    public boolean asn1Equals(ASN1Primitive o)
    {
        if (!(o instanceof OctetStringHolder))
        {
            return false;
        }

        return Arrays.areEqual(bytes, ((OctetStringHolder)o).bytes);
    }

    public void encode(ASN1OutputStream out, boolean withTag)
        throws IOException
    {
        // universal tag 20 (T61String)
        out.writeEncoded(withTag, 20, bytes);
    }

    public int encodedLength()
    {
        // Tag byte, length octets, then body; 5 bytes give 1 + 1 + 5 = 7.
        return 1 + StreamUtil.calculateBodyLength(bytes.length) + bytes.length;
    }

    public String toString()
    {
        return getString();
    }
}
