package unnamed;

import org.bouncycastle.asn1.ASN1Sequence;

import java.io.IOException;
import java.security.Principal;

public class DerNameSequence
        extends DistinguishedName
        implements Principal {
    public DerNameSequence(DistinguishedName distinguishedName)
    {
        // Reuses the sequence of an existing name; it fails with ClassCastException if that is not
        // an ASN1Sequence.
        super((ASN1Sequence)distinguishedName.toPrimitive());
    }

    public DerNameSequence(Condition condition)
    {
        super((ASN1Sequence)condition.toAsnObject());
    }

    public DerNameSequence(byte[] encoding)
            throws IOException
    {
        super(parseSequence(new LengthInputStream(encoding)));
    }

    /**
     * The stream must start with one ASN.1 sequence; any other object becomes an IOException.
     */
    public static ASN1Sequence parseSequence(LengthInputStream inStream)
            throws IOException
    {
        try
        {
            return ASN1Sequence.fromObject(inStream.readObject());
        }
        catch (IllegalArgumentException e)
        {
            throw new IOException("not an ASN.1 Sequence: " + e);
        }
    }

    @Override
    public byte[] getEncoded()
    {
        try
        {
            // Always DER, so equal names give the same bytes; IOException is rethrown unchecked
            // because getEncoded declares none.
            return encode("DER");
        }
        catch (IOException e)
        {
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public String getName()
    {
        // Principal name is the name's string form.
        return toString();
    }
}
