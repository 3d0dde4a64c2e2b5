package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * Private-key sequence in this order: version 1, key octets, optional [0] parameters, optional [1]
 * public key.
 */
public class ECPrivateKeyStructure
    extends Asn1Encodable
{
    public AsnSequence          sequence;

    public ECPrivateKeyStructure(
        BigInteger      key,
        AlgorithmParameters    params)
    {
        this(key, null, params);
    }

    public ECPrivateKeyStructure(
        BigInteger      key,
        Base publicKey,
        AlgorithmParameters    params)
    {
        // The key is written as unsigned bytes with no leading sign byte.
        byte[]    bytes = BigIntegers.asUnsignedByteArray(key);

        EncodableVector v = new EncodableVector(4);

        // The version is always 1.
        v.add(new IntegerValue(1L));
        v.add(new DerOctetString(bytes));

        if (params != null)
        {
            // Tags are explicit. [0] must be added before [1] to keep the element order.
            v.add(new TaggedValue(true, 0, params));
        }

        if (publicKey != null)
        {
            v.add(new TaggedValue(true, 1, publicKey));
        }

        sequence = new DerSequence2(v);
    }

    public ECPrivateKeyStructure(AsnSequence sequence)
    {
        this.sequence = sequence;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return sequence;
    }

    public BigInteger getPrivateKey()
    {
        // Element 1 holds the key. Signum 1 keeps a key whose top bit is set positive.
        Asn1OctetString  octs = (Asn1OctetString)sequence.getObjectAt(1);

        return new BigInteger(1, octs.getOctets());
    }

    public final AsnPrimitive getTaggedObject(
        int tagNo)
    {
        for (Enumeration e = sequence.getObjects(); e.hasMoreElements();)
        {
            AlgorithmParameters  obj = (AlgorithmParameters)e.nextElement();

            if (obj instanceof ASN1TaggedObject)
            {
                ASN1TaggedObject  tag = (ASN1TaggedObject)obj;

                if (tag.getTagNo() == tagNo)
                {
                    return tag.getObject().toASN1Primitive();
                }
            }
        }

        return null;
    }

    /**
     * Tag 1 is the slot the constructor fills with the public key.
     */
    public Base getParameters()
    {
        return (Base)getTaggedObject(1);
    }
}
