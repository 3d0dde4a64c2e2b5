/*
 * Wraps a byte array as an ASN.1 string primitive. The bytes are copied on construction, equality
 * and hashing go by content, and encoding writes them under a fixed tag.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Strings;

public class OctetStringHolder
    extends AsnPrimitive
    implements ASN1String
{
    public byte[] bytes;

    public OctetStringHolder(byte[] bytes)
    {
        // Copies the array so later changes to the caller's array do not alter this value.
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


    public boolean asn1Equals(AsnPrimitive o)
    {
        if (!(o instanceof OctetStringHolder))
        {
            return false;
        }

        return Arrays.areEqual(bytes, ((OctetStringHolder)o).bytes);
    }

    public void encode(Asn1OutputStream out, boolean withTag)
        throws IOException
    {
        // universal tag 20 (T61String)
        out.writeTaggedBytes(withTag, 20, bytes);
    }

    public int encodedLength()
    {
        // One tag byte, then the length field, then the content. For example, 10 content bytes
        // give 11 plus the size of the length field.
        return 1 + ByteSizes.varIntSize(bytes.length) + bytes.length;
    }

    public String toString()
    {
        return getString();
    }
}
