/*
 * Builds and reads the ASN.1 SEQUENCE form of an EC private key. The built form holds version 1,
 * the key as octets, and optionally an explicit [0] params element and an explicit [1] public key
 * bit string. One constructor builds that sequence, and another adopts an existing one as is.
 * getPrivateKey and the tag lookup read directly from the stored sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.util.Enumeration;

public class ECPrivateKeyStructure
    extends ASN1Object
{
    public ASN1Sequence          sequence;

    public ECPrivateKeyStructure(
        BigInteger      key,
        ASN1Encodable    params)
    {
        this(key, null, params);
    }

    public ECPrivateKeyStructure(
        BigInteger      key,
        DERBitString publicKey,
        ASN1Encodable    params)
    {
        // Strips BigInteger's sign byte, so a key of 255 becomes the single byte FF and not 00 FF.
        byte[]    bytes = BigIntegers.asUnsignedByteArray(key);

        ASN1EncodableVector v = new ASN1EncodableVector(4);

        // Version first and key second give the fixed positions that getPrivateKey relies on.
        v.add(new ASN1Integer(1L));
        v.add(new DEROctetString(bytes));

        if (params != null)
        {
            // Params are added before the public key, so [0] comes before [1] whenever both are
            // present.
            v.add(new DERTaggedObject(true, 0, params));
        }

        if (publicKey != null)
        {
            v.add(new DERTaggedObject(true, 1, publicKey));
        }

        sequence = new DERSequence(v);
    }

    public ECPrivateKeyStructure(ASN1Sequence sequence)
    {
        // The sequence is stored without checks, so the getters assume it already has the built
        // layout.
        this.sequence = sequence;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return sequence;
    }

    public BigInteger getPrivateKey()
    {
        // Element 1 must be an octet string or the cast throws; it is read as a positive number,
        // so FF gives 255.
        ASN1OctetString  octs = (ASN1OctetString)sequence.getObjectAt(1);

        return new BigInteger(1, octs.getOctets());
    }

    public final ASN1Primitive getTaggedObject(
        int tagNo)
    {
        // Scans every element and returns the base object of the first explicit tag with the
        // requested number, or null if there is none.
        for (Enumeration e = sequence.getObjects(); e.hasMoreElements();)
        {
            ASN1Encodable  obj = (ASN1Encodable)e.nextElement();

            if (obj instanceof ASN1TaggedObject)
            {
                ASN1TaggedObject  tag = (ASN1TaggedObject)obj;

                if (tag.getTagNo() == tagNo)
                {
                    return tag.getExplicitBaseObject().toASN1Primitive();
                }
            }
        }

        return null;
    }

    public DERBitString getParameters()
    {
        // Returns the [1] element, which the building constructor fills from publicKey; it is null
        // when absent and throws ClassCastException if [1] holds another type.
        return (DERBitString)getTaggedObject(1);
    }
}
