/*
 * Holds an OCTET STRING as a constructed value: the full contents go to the superclass, while the
 * pieces are either kept as given or, when none are given, cut from the contents on demand in
 * chunks of segmentSize bytes. getObjects yields those pieces, and both encode and encodedLength
 * walk it, so the written form is an indefinite-length constructed string whose parts are those
 * pieces.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Carrying class for an constructed OCTET STRING object. This
 * implementation does not attempt to parse up component objects.
 */
public class ConstructedOctetString
    extends Asn1OctetString
{
    /**
     * Default segment size in bytes, used by the constructors that take no size.
     */
    private static final int MAX_LENGTH = 1000;

    /**
     * convert a vector of octet strings into a single byte string
     */
    public static byte[] concatenateOctets(Asn1OctetString[] octetStrings)
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        // Pieces are appended in array order; an empty array yields an empty byte array.
        for (int i = 0; i != octetStrings.length; i++)
        {
            try
            {
                bOut.write(octetStrings[i].getOctets());
            }
            catch (IOException e)
            {
                // The IOException declared by the stream's write is rethrown unchecked, so callers
                // and constructors need not declare it.
                throw new IllegalArgumentException("exception converting octets " + e.toString());
            }
        }

        return bOut.toByteArray();
    }

    /**
     * Largest size of each chunk cut from the contents when octetStrings is null; it is not used
     * when pieces were given.
     */
    public final int segmentSize;

    /**
     * Pieces passed in, or null; when null, getObjects slices the inherited octets instead.
     */
    public final Asn1OctetString[] octetStrings;

    /**
     * create an OCTET STRING from the given octets.
     *
     * @param octets the octets of the string.
     */
    public ConstructedOctetString(
        byte[] octets)
    {
        this(octets, MAX_LENGTH);
    }

    public ConstructedOctetString(
        byte[] octets,
        int segmentSize)
    {
        // No pieces are kept, so the contents are split into segmentSize chunks on encoding.
        this(octets, null, segmentSize);
    }

    public ConstructedOctetString(
        byte[] string,
        Asn1OctetString[] octetStrings,
        int segmentSize)
    {
        super(string);
        
        this.octetStrings = octetStrings;
        this.segmentSize = segmentSize;
    }

    public ConstructedOctetString(
        Asn1OctetString[] octetStrings)
    {
        this(octetStrings, MAX_LENGTH);
    }

    public ConstructedOctetString(
        Asn1OctetString[] octetStrings,
        int segmentSize)
    {
        // The joined bytes become the contents while the array is kept, so getObjects returns the
        // original pieces rather than reslicing.
        this(concatenateOctets(octetStrings), octetStrings, segmentSize);
    }

    public static int getSegmentSize(ConstructedOctetString asn1OctetString)
    {
        return asn1OctetString.segmentSize;
    }

    public static Asn1OctetString[] getOctetStrings(ConstructedOctetString asn1OctetString)
    {
        return asn1OctetString.octetStrings;
    }

    public static ConstructedOctetString fromSequence(AsnSequence seq)
    {
        Asn1OctetString[] v = new Asn1OctetString[seq.size()];

        for (int i = 0; i < v.length; i++)
        {
            // Each element must be convertible through getInstance; the result uses the default
            // segment size.
            v[i] = Asn1OctetString.getInstance(seq.getObjectAt(i));
        }

        return new ConstructedOctetString(v);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withDerEncoding) throws IOException
    {
        // 36: constructed OCTET STRING tag
        out.writeEncodedIndefinite(withDerEncoding, 36, getObjects());        
    }

    @Override
    public int encodedLength()
        throws IOException
    {
        int         length = 0;

        for (Enumeration e = getObjects(); e.hasMoreElements();)
        {
            length += ((Asn1OctetString)e.nextElement()).encodedLength();
        }

        // Two header bytes (tag and indefinite-length marker), the parts, then two end-of-contents
        // bytes: parts of 3 and 5 encoded bytes give 2 + 8 + 2 = 12.
        return 2 + length + 2;
    }

    @Override
    public boolean isConstructed()
    {
        return true;
    }

    public Enumeration getObjects() {
        if (octetStrings == null) {
            return new Enumeration() {
                int position = 0;

                public boolean hasMoreElements() {
                    return position < octets.length;
                }

                public Object nextElement() {
                    if (position >= octets.length)
                        throw new NoSuchElementException();

                    // Each chunk takes at most segmentSize bytes and the last one the remainder,
                    // so 2500 bytes with size 1000 give 1000, 1000 and 500; segmentSize must be
                    // positive for position to advance.
                    int len = Math.min(octets.length - position, getSegmentSize(ConstructedOctetString.this));
                    byte[] relOct = new byte[len];
                    System.arraycopy(octets, position, relOct, 0, relOct.length);
                    position += len;
                    return new DerOctetString(relOct);
                }
            };
        }

        return new Enumeration() {
            int position = 0;

            public boolean hasMoreElements() {
                return (position < getOctetStrings(ConstructedOctetString.this).length);
            }

            public Object nextElement() {
                if (position >= getOctetStrings(ConstructedOctetString.this).length)
                    throw new NoSuchElementException();

                // Returns the stored pieces themselves, in array order.
                return getOctetStrings(ConstructedOctetString.this)[position++];
            }
        };
    }
}
