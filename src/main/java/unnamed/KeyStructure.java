package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * Encodes as a sequence of the key octets, a version integer, an optional extra integer and an
 * optional algorithm, in that order.
 */
public class KeyStructure
    extends Asn1Encodable
{
    public final IntegerValue version;
    public final IntegerValue extraValue;
    public final Asn1OctetString octetKey;
    public final ASN1Encodable2 algorithm;
    public static final ASN1Encodable2 DEFAULT_ALGORITHM = new ASN1Encodable2(
        PkcsOids.digestAlgsArc7, EmptyBytesPacket.INSTANCE);

    public KeyStructure(
        AsnSequence seq)
    {
        Enumeration en = seq.getObjects();

        // The key must come first and the version second. A different element type fails the cast
        // with ClassCastException.
        this.octetKey = (Asn1OctetString)en.nextElement();
        this.version = (IntegerValue)en.nextElement();

        // An optional extra value may follow, then an optional algorithm.
        Object next = null;

        if (en.hasMoreElements())
        {
            next = en.nextElement();
            if (next instanceof IntegerValue)
            {
                this.extraValue = IntegerValue.getInstance(next);
                // Once the extra integer is consumed, the element after it, if any, is taken as
                // the algorithm.
                next = en.hasMoreElements() ? en.nextElement() : null;
            }
            else
            {
                this.extraValue = null;
            }
        }
        else
        {
            this.extraValue = null;
        }

        // With no extra integer, a non-integer third element is still read as the algorithm.
        if (next != null)
        {
            this.algorithm = ASN1Encodable2.getInstance(next);
        }
        else
        {
            this.algorithm = null;
        }

    }

    public KeyStructure(
        byte[] octets,
        int version)
    {
        this(octets, version, 0);
    }

    public KeyStructure(
        byte[] octets,
        int version,
        int extraValue)
    {
        this(octets, version, extraValue, null);
    }

    public KeyStructure(
        byte[] octets,
        int version,
        int extraValue,
        ASN1Encodable2 algorithm)
    {
        this.octetKey = new DerOctetString(ByteUtils.clone(octets));
        this.version = new IntegerValue(version);
        // Zero or a negative value is stored as absent. KeyStructure(octets, 1) therefore encodes
        // no extra value, and getExtraValue returns null.
        this.extraValue = extraValue > 0 ? new IntegerValue(extraValue) : null;
        this.algorithm = algorithm;
    }

    public static KeyStructure getInstance(Object o)
    {
        if (o instanceof KeyStructure)
        {
            return (KeyStructure)o;
        }
        else if (o != null)
        {
            return new KeyStructure(AsnSequence.getInstance(o));
        }

        // A null input yields null rather than throwing.
        return null;
    }

    /**
     * Encodes the key bytes and version, followed by the extra value when present and the
     * algorithm when it is set and not the default one.
     */
    @Override
    public AsnPrimitive toAsn1Object()
    {
        EncodableList    v = new EncodableList(4);

        v.add(octetKey);
        v.add(version);

        if (extraValue != null)
        {
            v.add(extraValue);
        }

        // The default algorithm is never written, so decoding that output gives a null algorithm.
        // getAlgorithm and isDefaultAlgorithm treat null and the default alike.
        if (algorithm != null && !algorithm.equals(DEFAULT_ALGORITHM))
        {
            v.add(algorithm);
        }

        return new DerSequence2(v);
    }

    public BigInteger getVersion()
    {
        return version.getValue();
    }

    public BigInteger getExtraValue()
    {
        return extraValue != null ? extraValue.getValue() : null;
    }

    public ASN1Encodable2 getAlgorithm()
    {
        return algorithm != null ? algorithm : DEFAULT_ALGORITHM;
    }

    public byte[] getKeyBytes()
    {
        return octetKey.getOctets();
    }

    public boolean isDefaultAlgorithm()
    {
        return algorithm == null || algorithm.equals(DEFAULT_ALGORITHM);
    }
}
