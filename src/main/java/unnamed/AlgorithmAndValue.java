/*
 * Models an ASN.1 SEQUENCE of an AlgorithmIdentifier followed by a BIT STRING, which can be read
 * from a parsed sequence and written back in DER. Instances come from the constructors or from
 * getInstance. toASN1Primitive emits the two fields in the same order the sequence constructor
 * reads them, so encoding and parsing round-trip.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * ASN.1 sequence of an algorithm followed by an octet string value.
 */
public class AlgorithmAndValue
        extends ASN1Object
{
    public ASN1BitString value;
    public AlgorithmIdentifier algorithm;

    /**
     * Stores the DER encoding of params as the bit string's content; encoding failures surface as
     * IOException.
     */
    public AlgorithmAndValue(AlgorithmIdentifier algorithm, ASN1Encodable params) throws IOException {
        this.value = new DERBitString(params);
        this.algorithm = algorithm;
    }

    public AlgorithmAndValue(AlgorithmIdentifier algorithm, byte[] valueBytes) {
        this.value = new DERBitString(valueBytes);
        this.algorithm = algorithm;
    }

    /**
     * Requires exactly two elements: the first must parse as an AlgorithmIdentifier and the second
     * as a bit string, otherwise the getInstance calls throw.
     */
    public AlgorithmAndValue(ASN1Sequence seq)
    {
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        Enumeration en = seq.getObjects();

        this.algorithm = AlgorithmIdentifier.getInstance(en.nextElement());
        this.value = ASN1BitString.getInstance(en.nextElement());
    }

    public static AlgorithmAndValue getInstance(
            Object  obj)
    {
        if (obj instanceof AlgorithmAndValue)
        {
            return (AlgorithmAndValue)obj;
        }

        // null maps to null; anything else that is not already an instance goes through
        // ASN1Sequence.getInstance, which rejects non-sequences.
        if (obj != null)
        {
            return new AlgorithmAndValue(ASN1Sequence.getInstance(obj));
        }

        return null;
    }


    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(algorithm);
        v.add(value);

        return new DERSequence(v);
    }

    public AlgorithmIdentifier getAlgorithm()
    {
        return algorithm;
    }

    public AlgorithmIdentifier getAlgorithmId()
    {
        return algorithm;
    }

    public ASN1BitString getValue() {
        return value;
    }

    /**
     * Reads the bit string's bytes back as one ASN.1 object, the reverse of the ASN1Encodable
     * constructor.
     */
    public ASN1Primitive parseValue() throws IOException {
        return ASN1Primitive.fromByteArray(value.getOctets());
    }
}
