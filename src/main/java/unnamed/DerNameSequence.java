/*
 * Wraps an X.500 distinguished name as an X509Name that also serves as a java.security.Principal.
 * Each constructor hands an ASN1Sequence to the X509Name superclass, taken from an existing name
 * or parsed from encoded bytes. getEncoded and getName then expose the DER bytes and the string
 * form.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.X509Name;

import java.io.IOException;
import java.security.Principal;

public class DerNameSequence
        extends X509Name
        implements Principal {
    public DerNameSequence(X509Name distinguishedName)
    {
        // Reuses the sequence of an existing name; it fails with ClassCastException if that is not
        // an ASN1Sequence.
        super((ASN1Sequence)distinguishedName.toASN1Primitive());
    }

    public DerNameSequence(X500Name condition)
    {
        super((ASN1Sequence)condition.toASN1Primitive());
    }

    public DerNameSequence(byte[] encoding)
            throws IOException
    {
        super(parseSequence(new LengthInputStream(encoding)));
    }

    public static ASN1Sequence parseSequence(LengthInputStream inStream)
            throws IOException
    {
        try
        {
            return ASN1Sequence.getInstance(inStream.readObject());
        }
        catch (IllegalArgumentException e)
        {
            // Input that is not a sequence surfaces as the checked IOException that the byte-array
            // constructor declares.
            throw new IOException("not an ASN.1 Sequence: " + e);
        }
    }

    @Override
    public byte[] getEncoded()
    {
        try
        {
            return getEncoded("DER");
        }
        catch (IOException e)
        {
            // getEncoded cannot throw a checked exception here, so a DER encoding failure becomes
            // unchecked.
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public String getName()
    {
        return toString();
    }
}
