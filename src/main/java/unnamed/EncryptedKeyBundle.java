package unnamed;

/**
 * ASN.1 form of a key bundle: bit length, iteration count, three key encodings and an extension,
 * always written and read as one sequence in that order.
 */
public class EncryptedKeyBundle
    extends Asn1Encodable
{
    public byte[] firstBytes;
    public byte[] secondBytes;
    public byte[] thirdBytes;
    public ASN1Encodable2 extension;
    public int iterations;
    public int bitLength;


    /**
     * Only the keys' encodings are kept; the getters build new key objects from these bytes on
     * every call.
     */
    public EncryptedKeyBundle(int bitLength, int iterations, FirstKeyGen first, SecondKeyGen second, ThirdKeyGen third, ASN1Encodable2 extension)
    {
        this.bitLength = bitLength;
        this.iterations = iterations;
        this.firstBytes = first.getEncoded();
        this.secondBytes = second.getEncoded();
        this.thirdBytes = third.getEncoded();
        this.extension = extension;
    }

    /**
     * Elements 0 to 5 must appear in this order; an element of the wrong type throws
     * ClassCastException.
     */
    public EncryptedKeyBundle(AsnSequence seq)
    {
        this.bitLength = ((IntegerValue)seq.getObjectAt(0)).intValue();
        this.iterations = ((IntegerValue)seq.getObjectAt(1)).intValue();
        this.firstBytes = ((Asn1OctetString)seq.getObjectAt(2)).getOctets();
        this.secondBytes = ((Asn1OctetString)seq.getObjectAt(3)).getOctets();
        this.thirdBytes = ((Asn1OctetString)seq.getObjectAt(4)).getOctets();
        this.extension = ASN1Encodable2.getInstance(seq.getObjectAt(5));
    }

    /**
     * An existing bundle is returned as is, null gives null, and anything else is parsed as a
     * sequence.
     */
    public static EncryptedKeyBundle fromObject(Object o)
    {
        if (o instanceof EncryptedKeyBundle)
        {
            return (EncryptedKeyBundle)o;
        }
        else
        {
            return o != null ? new EncryptedKeyBundle(AsnSequence.getInstance(o)) : null;
        }
    }


    /**
     * Element order must stay in step with the sequence constructor, which reads by fixed index.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        EncodableVector v = new EncodableVector();
        v.add(new IntegerValue(bitLength));
        v.add(new IntegerValue(iterations));
        v.add(new DerOctetString(firstBytes));
        v.add(new DerOctetString(secondBytes));
        v.add(new DerOctetString(thirdBytes));
        v.add(extension);
        return new DerSequence2(v);
    }

    public ASN1Encodable2 getExtension()
    {
        return extension;
    }

    public FirstKeyGen getFirstKey()
    {
        return new FirstKeyGen(firstBytes);
    }

    /**
     * The second key is rebuilt on top of a fresh first key, so it depends on firstBytes too.
     */
    public SecondKeyGen getSecondKey()
    {
        return new SecondKeyGen(getFirstKey(), secondBytes);
    }

    public int getIterations()
    {
        return iterations;
    }

    public int getBitLength()
    {
        return bitLength;
    }

    public ThirdKeyGen getThirdKey()
    {
        return new ThirdKeyGen(thirdBytes);
    }
}
