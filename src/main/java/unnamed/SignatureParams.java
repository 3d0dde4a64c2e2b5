package unnamed;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Primitive;
import java.math.BigInteger;

/**
 * Signature parameters: hash, mask generation, salt length and trailer field. Each has a default
 * that applies when it is left out of the encoding.
 */
public class SignatureParams
    extends Base
{
    public static final AlgorithmId defaultHashAlgorithm = new AlgorithmId(DigestOids.defaultDigest, NullValue.instance);
    public static final AlgorithmId defaultMaskGenAlgorithm = new AlgorithmId(MaskGenOids.defaultMaskGen, defaultHashAlgorithm);
    /**
     * Default salt length is 20 and default trailer field is 1.
     */
    public static final ASN1Integer defaultSaltLength = new ASN1Integer(20L);
    public static final ASN1Integer defaultTrailerField = new ASN1Integer(1L);

    public AlgorithmId hashAlgorithm = defaultHashAlgorithm;
    public AlgorithmId maskGenAlgorithm = defaultMaskGenAlgorithm;
    public ASN1Integer saltLength = defaultSaltLength;
    public ASN1Integer trailerField = defaultTrailerField;

    /**
     * Returns the same object if it already has this type, parses anything else that is not null
     * as a sequence, and returns null for null.
     */
    public static SignatureParams getInstance(Object o)
    {
        if (o instanceof SignatureParams)
        {
            return (SignatureParams)o;
        }

        if (o != null)
        {
            return new SignatureParams(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public SignatureParams(AlgorithmId hashAlgorithm, AlgorithmId maskGenAlgorithm, ASN1Integer saltLength, ASN1Integer trailerField)
    {
        this.hashAlgorithm = hashAlgorithm;
        this.maskGenAlgorithm = maskGenAlgorithm;
        this.saltLength = saltLength;
        this.trailerField = trailerField;
    }

    public SignatureParams()
    {
    }

    /**
     * Every element must be tagged 0 to 3; fields that are absent keep their defaults. Any other
     * tag, or an element without a tag, throws.
     */
    public SignatureParams(ASN1Sequence seq)
    {
        for (int i = 0; i != seq.size(); i++)
        {
            TaggedObject o = (TaggedObject)seq.getObjectAt(i);

            switch (o.getTagNo())
            {
            case 0:
                hashAlgorithm = AlgorithmId.getInstance(o, true);
                break;
            case 1:
                maskGenAlgorithm = AlgorithmId.getInstance(o, true);
                break;
            case 2:
                saltLength = ASN1Integer.getInstance(o, true);
                break;
            case 3:
                trailerField = ASN1Integer.getInstance(o, true);
                break;
            default:
                throw new IllegalArgumentException("unknown tag");
            }
        }
    }

    public AlgorithmId getHashAlgorithm()
    {
        return hashAlgorithm;
    }

    public AlgorithmId getMaskGenAlgorithm()
    {
        return maskGenAlgorithm;
    }

    public BigInteger getSaltLength()
    {
        return saltLength.getValue();
    }

    public BigInteger getTrailerField()
    {
        return trailerField.getValue();
    }

    @Override
    public ASN1Primitive toPrimitive()
    {
        // Because defaults are left out, encoding an object built with the no-argument constructor
        // gives an empty record.
        Vector2 v = new Vector2(4);

        // Only values that differ from their defaults are encoded.
        if (!hashAlgorithm.equals(defaultHashAlgorithm))
        {
            v.add(new TaggedValue(true, 0, hashAlgorithm));
        }
        if (!maskGenAlgorithm.equals(defaultMaskGenAlgorithm))
        {
            v.add(new TaggedValue(true, 1, maskGenAlgorithm));
        }
        if (!saltLength.equalsValue(defaultSaltLength))
        {
            v.add(new TaggedValue(true, 2, saltLength));
        }
        if (!trailerField.equalsValue(defaultTrailerField))
        {
            v.add(new TaggedValue(true, 3, trailerField));
        }

        return new Record(v);
    }
}
