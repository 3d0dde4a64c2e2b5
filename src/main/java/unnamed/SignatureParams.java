/*
 * ASN.1 model for a signature parameter set: hash algorithm, mask generation algorithm, salt
 * length and trailer field, which default to SHA-1, MGF1 over SHA-1, 20 and 1. Decoding goes
 * through getInstance or the sequence constructor, and building goes through the explicit
 * constructors. toASN1Primitive encodes the values back, writing each field as an explicitly
 * tagged element numbered 0 to 3 only when it differs from its default.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Primitive;
import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SignatureParams
    extends ASN1Object
{
    public static final AlgorithmIdentifier defaultHashAlgorithm = new AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1, DERNull.INSTANCE);
    public static final AlgorithmIdentifier defaultMaskGenAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_mgf1, defaultHashAlgorithm);
    public static final ASN1Integer defaultSaltLength = new ASN1Integer(20L);
    public static final ASN1Integer defaultTrailerField = new ASN1Integer(1L);

    public AlgorithmIdentifier hashAlgorithm = defaultHashAlgorithm;
    public AlgorithmIdentifier maskGenAlgorithm = defaultMaskGenAlgorithm;
    public ASN1Integer saltLength = defaultSaltLength;
    public ASN1Integer trailerField = defaultTrailerField;

    /**
     * Returns an existing instance unchanged and null for null, and otherwise parses o as a
     * sequence; ASN1Sequence.getInstance rejects objects it cannot read as one.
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

    /**
     * Arguments are stored without checks and must be non-null for the getters and the encoding to
     * work.
     */
    public SignatureParams(AlgorithmIdentifier hashAlgorithm, AlgorithmIdentifier maskGenAlgorithm, ASN1Integer saltLength, ASN1Integer trailerField)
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
     * Each element must be a tagged object with tag 0 to 3, read as explicitly tagged. Absent tags
     * keep their defaults, a repeated tag overwrites the earlier value, and an untagged element
     * fails the cast with ClassCastException.
     */
    public SignatureParams(ASN1Sequence seq)
    {
        for (int i = 0; i != seq.size(); i++)
        {
            ASN1TaggedObject o = (ASN1TaggedObject)seq.getObjectAt(i);

            switch (o.getTagNo())
            {
            case 0:
                hashAlgorithm = AlgorithmIdentifier.getInstance(o, true);
                break;
            case 1:
                maskGenAlgorithm = AlgorithmIdentifier.getInstance(o, true);
                break;
            case 2:
                saltLength = ASN1Integer.getInstance(o, true);
                break;
            case 3:
                trailerField = ASN1Integer.getInstance(o, true);
                break;
            default:
                // A tag outside 0 to 3 rejects the whole sequence.
                throw new IllegalArgumentException("unknown tag");
            }
        }
    }

    public AlgorithmIdentifier getHashAlgorithm()
    {
        return hashAlgorithm;
    }

    public AlgorithmIdentifier getMaskGenAlgorithm()
    {
        return maskGenAlgorithm;
    }

    public BigInteger getSaltLength()
    {
        // Unwraps the ASN.1 integer, e.g. 20 for the default.
        return saltLength.getValue();
    }

    public BigInteger getTrailerField()
    {
        return trailerField.getValue();
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Capacity 4 covers the four optional fields.
        ASN1EncodableVector v = new ASN1EncodableVector(4);

        // Only values that differ from their defaults are encoded.
        if (!hashAlgorithm.equals(defaultHashAlgorithm))
        {
            v.add(new DERTaggedObject(true, 0, hashAlgorithm));
        }
        if (!maskGenAlgorithm.equals(defaultMaskGenAlgorithm))
        {
            v.add(new DERTaggedObject(true, 1, maskGenAlgorithm));
        }
        if (!saltLength.equals(defaultSaltLength))
        {
            v.add(new DERTaggedObject(true, 2, saltLength));
        }
        if (!trailerField.equals(defaultTrailerField))
        {
            v.add(new DERTaggedObject(true, 3, trailerField));
        }

        // With all defaults the result is an empty sequence; with only saltLength 32 set, it holds
        // a single [2] element.
        return new DERSequence(v);
    }
}
