/*
 * Encodes a context-specific tagged ASN.1 value in indefinite-length form. It writes the tag, the
 * 0x80 length byte, the content, then two zero end-of-contents bytes. When the explicit flag is
 * set, the inner object's full encoding is nested. Otherwise only the inner object's elements are
 * written, so the inner value must be an octet string, sequence or array.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Exception;

public class ExplicitTaggedObject
    extends ASN1TaggedObject
{
    public ExplicitTaggedObject(boolean explicit, int tagNo, AlgorithmParameters obj)
    {
        super(explicit, tagNo, obj);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException
    {
        // 160 marks the tag as context-specific and constructed.
        out.writeTag(withTag, 160, tagNo);
        out.writeByte(128);
        if (!explicit)
        {
            AlgorithmParameters value = obj;

            if (value instanceof Asn1OctetString)
            {
                Enumeration en;
                // A primitive octet string is rewrapped as a constructed one so its octets can be
                // enumerated as elements, like the other cases.
                if (value instanceof ConstructedOctetString)
                {
                    en = ((ConstructedOctetString)value).getObjects();
                }
                else
                {
                    en = new ConstructedOctetString(((Asn1OctetString)value).getOctets()).getObjects();
                }

                out.writeElements(en);
            }
            else if (value instanceof AsnSequence)
            {
                out.writeElements(((AsnSequence)value).getObjects());
            }
            else if (value instanceof Asn1Array)
            {
                out.writeElements(((Asn1Array)value).getObjects());
            }
            else
            {
                // Any other inner type cannot be split into elements, so the implicit form fails
                // with ASN1Exception.
                throw new ASN1Exception("not implemented: " + obj.getClass().getName());
            }
        }
        else
        {
            out.writeEncoded(this.obj.getEncodable(), true);
        }

        out.writeByte(0);
        out.writeByte(0);
    }

    @Override
    public int encodedLength() throws IOException
    {
        // The explicit form adds the tag size and the size of a length prefix for the inner
        // length. The implicit form subtracts one byte from the inner length and adds only the tag
        // size.
        int length = obj.getEncodable().encodedLength();
        int encodedLength;
        if (explicit)
        {
            encodedLength = ByteSizes.fieldSize(tagNo) + ByteSizes.varIntSize(length);
        }
        else
        {
            length--;
            encodedLength = ByteSizes.fieldSize(tagNo);
        }
        return encodedLength + length;
    }

    @Override
    public boolean isConstructed()
    {
        return explicit || obj.getEncodable().isConstructed();
    }
}
