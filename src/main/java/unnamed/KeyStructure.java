/*
 * Models an ASN.1 sequence of key octets, an integer version, an optional integer extra value and
 * an optional algorithm identifier. BouncyCastle handles the conversion to and from DER. Instances
 * come either from parsing a sequence through getInstance or from raw values. Encoding leaves out
 * an absent extra value and the default algorithm, and getAlgorithm supplies the default when none
 * is stored, so both forms read back the same.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.Arrays;

public class KeyStructure
    extends ASN1Object
{
    public final ASN1Integer version;
    public final ASN1Integer extraValue;
    public final ASN1OctetString octetKey;
    public final AlgorithmIdentifier algorithm;
    /**
     * Used whenever no algorithm is stored, and left out of the encoding when it equals the stored
     * one.
     */
    public static final AlgorithmIdentifier DEFAULT_ALGORITHM = new AlgorithmIdentifier(
        PkcsOids.digestAlgsArc7, DERNull.INSTANCE);

    public KeyStructure(
        ASN1Sequence seq)
    {
        Enumeration en = seq.getObjects();

        // The octets must come first and the version second; any other types there throw
        // ClassCastException.
        this.octetKey = (ASN1OctetString)en.nextElement();
        this.version = (ASN1Integer)en.nextElement();

        // An optional extra value may follow, then an optional algorithm.
        Object next = null;

        if (en.hasMoreElements())
        {
            next = en.nextElement();
            // A third element that is not an integer is kept in next and treated as the algorithm
            // below.
            if (next instanceof ASN1Integer)
            {
                this.extraValue = ASN1Integer.getInstance(next);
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

        // Only one element after the extra value is read; any further elements are ignored.
        if (next != null)
        {
            this.algorithm = AlgorithmIdentifier.getInstance(next);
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
        // Passing 0 means no extra value, because the full constructor stores it only when
        // positive.
        this(octets, version, extraValue, null);
    }

    public KeyStructure(
        byte[] octets,
        int version,
        int extraValue,
        AlgorithmIdentifier algorithm)
    {
        // The input array is cloned, so later changes by the caller do not alter the stored key.
        this.octetKey = new DEROctetString(Arrays.clone(octets));
        this.version = new ASN1Integer(version);
        // For example, extraValue 0 or -1 gives null and is left out of the encoding; 3 is stored
        // and encoded.
        this.extraValue = extraValue > 0 ? new ASN1Integer(extraValue) : null;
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
            // Any non-null object that is not already a KeyStructure must convert to an
            // ASN1Sequence; a null argument returns null.
            return new KeyStructure(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    /**
     * Encodes the key bytes and version, followed by the extra value when present and the
     * algorithm when it is set and not the default one.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector    v = new ASN1EncodableVector(4);

        v.add(octetKey);
        v.add(version);

        if (extraValue != null)
        {
            v.add(extraValue);
        }

        // An explicit default algorithm is dropped here, so parsing the encoding yields a null
        // algorithm field.
        if (algorithm != null && !algorithm.equals(DEFAULT_ALGORITHM))
        {
            v.add(algorithm);
        }

        return new DERSequence(v);
    }

    public BigInteger getVersion()
    {
        return version.getValue();
    }

    public BigInteger getExtraValue()
    {
        return extraValue != null ? extraValue.getValue() : null;
    }

    public AlgorithmIdentifier getAlgorithm()
    {
        // Never returns null: a missing algorithm reads as DEFAULT_ALGORITHM.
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
