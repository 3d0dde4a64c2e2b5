/*
 * An ASN.1 set that computes the total DER length of its elements once and reuses it for length
 * queries and writes. encode writes the tag when asked, then the length, then each element through
 * a DL-form stream. toDerObject builds a new set from each element's DER form, with doSort set.
 */
package unnamed;

import java.io.IOException;

public class LengthCachedSet
    extends Asn1Array
{
    /**
     * Stays negative until the first length computation, and nothing here clears it. If the
     * elements changed later, the cached length would no longer match them.
     */
    public int cachedContentLength = -1;

    public LengthCachedSet()
    {
    }

    public LengthCachedSet(AsnEncodable encodable)
    {
        super(encodable);
    }

    public LengthCachedSet(EncodableVector vector)
    {
        super(vector, false);
    }

    public LengthCachedSet(boolean doSort, AsnEncodable[] elements)
    {
        super(doSort, elements);
    }

    public final int getContentLength()
        throws IOException
    {
        if (cachedContentLength < 0)
        {
            int len = 0;
            for (int i = 0, count = elements.length; i < count; ++i)
            {
                // Each element's length is taken from its DER form, whatever form it is written
                // in.
                len += elements[i].toAsnPrimitive().toDerObject().encodedLength();
            }

            cachedContentLength = len;
        }

        return cachedContentLength;
    }

    @Override
    public void encode(Asn1OutputStream asn1Out, boolean withID)
        throws IOException
    {
        if (withID)
        {
            // 49 is 0x31, the tag of a constructed SET.
            asn1Out.writeByte(49);
        }

        // Elements go through this derived stream, while the tag and length go through the
        // caller's stream.
        Asn1OutputStream dOut = asn1Out.toDlStream();

        int count = elements.length;

        /*
         * With few elements and no cached length yet, convert each element once,
         * cache the content length and write the converted forms.
         */
        if (cachedContentLength < 0 && count <= 16)
        {
            // Keeps each converted form so every element is converted only once and used both for
            // the length and for writing. This path runs only for 16 elements or fewer.
            AsnPrimitive[] reps = new AsnPrimitive[count];

            int contentLength = 0;

            for (int i = 0; i < count; ++i)
            {
                AsnPrimitive rep = reps[i] = elements[i].toAsnPrimitive().toDerObject();
                contentLength += rep.encodedLength();
            }

            cachedContentLength = contentLength;

            asn1Out.writeLength(contentLength);

            for (AsnPrimitive rep : reps)
            {
                dOut.writeEncoded(rep, true);
            }
        }
        else
        {
            // The length comes from the cache, or is computed here once. Elements are then written
            // in their primitive form, not the DER form used for the length.
            asn1Out.writeLength(getContentLength());

            for (int i = 0; i < count; ++i)
            {
                dOut.writeEncoded(elements[i].toAsnPrimitive(), true);
            }
        }
    }

    @Override
    public AsnPrimitive toDerObject()
    {
        // The DER form holds the DER form of each element, in sorted order.
        AsnEncodable[] derElements = new AsnEncodable[elements.length];
        for (int i = 0; i < elements.length; ++i)
        {
            derElements[i] = elements[i].toAsnPrimitive().toDerObject();
        }
        return new LengthCachedSet(true, derElements);
    }

    @Override
    public int encodedLength()
        throws IOException
    {
        int length = getContentLength();

        // One tag byte, the size of the length field, then the content. For example, 200 content
        // bytes whose length takes 2 bytes gives 1 + 2 + 200 = 203.
        return 1 + ByteSizes.varIntSize(length) + length;
    }
}
