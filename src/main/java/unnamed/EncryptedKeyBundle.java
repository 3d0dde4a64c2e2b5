/*
 * Holds three encoded key parts, two integers and an AlgorithmIdentifier, and converts them to and
 * from a six-element DER sequence. The field, polynomial and permutation live only as encoded
 * bytes and are rebuilt on each getter call. The element order is the contract shared by the
 * parsing constructor and toASN1Primitive.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;

public class EncryptedKeyBundle
    extends ASN1Object
{
    public byte[] firstBytes;
    public byte[] secondBytes;
    public byte[] thirdBytes;
    public AlgorithmIdentifier extension;
    public int iterations;
    public int bitLength;


    /**
     * Stores each part as its getEncoded bytes, so none of the three objects may be null.
     */
    public EncryptedKeyBundle(int bitLength, int iterations, GF2mField first, PolynomialGF2mSmallM second, Permutation third, AlgorithmIdentifier extension)
    {
        this.bitLength = bitLength;
        this.iterations = iterations;
        this.firstBytes = first.getEncoded();
        this.secondBytes = second.getEncoded();
        this.thirdBytes = third.getEncoded();
        this.extension = extension;
    }

    public EncryptedKeyBundle(ASN1Sequence seq)
    {
        // Elements are read by position 0 to 5 and cast directly, so a sequence of another shape
        // or order fails with an exception; intValue keeps only the low 32 bits of a larger
        // integer.
        this.bitLength = ((ASN1Integer)seq.getObjectAt(0)).getValue().intValue();
        this.iterations = ((ASN1Integer)seq.getObjectAt(1)).getValue().intValue();
        this.firstBytes = ((ASN1OctetString)seq.getObjectAt(2)).getOctets();
        this.secondBytes = ((ASN1OctetString)seq.getObjectAt(3)).getOctets();
        this.thirdBytes = ((ASN1OctetString)seq.getObjectAt(4)).getOctets();
        this.extension = AlgorithmIdentifier.getInstance(seq.getObjectAt(5));
    }

    public static EncryptedKeyBundle fromObject(Object o)
    {
        // Returns an existing bundle as is, null for null, and otherwise parses the input as an
        // ASN1Sequence.
        if (o instanceof EncryptedKeyBundle)
        {
            return (EncryptedKeyBundle)o;
        }
        else
        {
            return o != null ? new EncryptedKeyBundle(ASN1Sequence.getInstance(o)) : null;
        }
    }


    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(bitLength));
        v.add(new ASN1Integer(iterations));
        v.add(new DEROctetString(firstBytes));
        v.add(new DEROctetString(secondBytes));
        v.add(new DEROctetString(thirdBytes));
        v.add(extension);
        return new DERSequence(v);
    }

    public AlgorithmIdentifier getExtension()
    {
        return extension;
    }

    public GF2mField getFirstKey()
    {
        return new GF2mField(firstBytes);
    }

    public PolynomialGF2mSmallM getSecondKey()
    {
        // The polynomial is decoded over the field rebuilt by getFirstKey, so both byte arrays
        // must come from matching parts.
        return new PolynomialGF2mSmallM(getFirstKey(), secondBytes);
    }

    public int getIterations()
    {
        return iterations;
    }

    public int getBitLength()
    {
        return bitLength;
    }

    public Permutation getThirdKey()
    {
        return new Permutation(thirdBytes);
    }
}
