/*
 * Parses and encodes the X.509 authority key identifier extension as a BouncyCastle ASN.1 object.
 * getInstance or the sequence constructor fills up to three public fields from implicitly tagged
 * elements. toASN1Primitive writes back only the non-null fields, in tag order 0, 1, 2.
 * getKeyIdentifier and toString read the key identifier octets.
 */
package unnamed;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.encoders.Hex;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralNames;

import java.util.Enumeration;

/**
 * Authority key identifier: a sequence of an optional key identifier [0],
 * certificate issuer [1] and certificate serial number [2].
 */
public class AuthorityKeyIdentifier
        extends ASN1Object
{
    public ASN1OctetString keyidentifier = null;
    public GeneralNames  certissuer = null;
    public ASN1Integer     certserno = null;

    /**
     * Returns the same object when it is already parsed and null for null input. Any other input
     * is wrapped if ASN1Sequence.getInstance can read it as a sequence.
     */
    public static AuthorityKeyIdentifier getInstance(Object obj)
    {
        if (obj instanceof AuthorityKeyIdentifier)
        {
            return (AuthorityKeyIdentifier)obj;
        }
        else if (obj != null)
        {
            return new AuthorityKeyIdentifier(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public AuthorityKeyIdentifier(ASN1Sequence seq)
    {
        Enumeration         e = seq.getObjects();

        while (e.hasMoreElements())
        {
            // Each element must be a tagged object. Tags are implicit, so the field type comes
            // from the tag number alone. A repeated tag overwrites the earlier value, and any tag
            // other than 0, 1 or 2 throws IllegalArgumentException.
            ASN1TaggedObject o = ASN1TaggedObject.getInstance(e.nextElement());

            switch (o.getTagNo())
            {
            case 0:
                this.keyidentifier = ASN1OctetString.getInstance(o, false);
                break;
            case 1:
                this.certissuer = GeneralNames.getInstance(o, false);
                break;
            case 2:
                this.certserno = ASN1Integer.getInstance(o, false);
                break;
            default:
                throw new IllegalArgumentException("illegal tag");
            }
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector   v = new ASN1EncodableVector(3);

        // Absent fields are left out rather than encoded empty, so an instance with all three
        // fields null encodes as an empty sequence.
        if (keyidentifier != null)
        {
            v.add(new DERTaggedObject(false, 0, keyidentifier));
        }

        if (certissuer != null)
        {
            v.add(new DERTaggedObject(false, 1, certissuer));
        }

        if (certserno != null)
        {
            v.add(new DERTaggedObject(false, 2, certserno));
        }

        return new DERSequence(v);
    }

    public byte[] getKeyIdentifier()
    {
        if (keyidentifier != null)
        {
            return keyidentifier.getOctets();
        }

        return null;
    }

    @Override
    public String toString()
    {
        return "AuthorityKeyIdentifier: KeyID(" + ((this.keyidentifier != null) ? Hex.toHexString(this.keyidentifier.getOctets()) : "null") + ")";
    }
}
