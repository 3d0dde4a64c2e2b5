/*
 * Models a two-element ASN.1 SEQUENCE that pairs an object-store payload with an
 * ObjectStoreIntegrityCheck. It can be built from already decoded objects or parsed from a
 * sequence, and toASN1Primitive re-encodes it as DER. When parsing, the first element is kept as
 * it is if it is already EncryptedObjectStoreData or ObjectStoreData; otherwise it is read as a
 * sequence and its type is chosen by size. getInstance returns an existing instance unchanged,
 * parses any other non-null object and returns null for null.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.bc.EncryptedObjectStoreData;
import org.bouncycastle.asn1.bc.ObjectStoreData;
import org.bouncycastle.asn1.bc.ObjectStoreIntegrityCheck;

public class AlgorithmSequence
        extends ASN1Object
{
    public final ASN1Encodable algorithm;
    public final ObjectStoreIntegrityCheck parameters;

    public AlgorithmSequence(EncryptedObjectStoreData algorithm, ObjectStoreIntegrityCheck parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public AlgorithmSequence(ASN1Sequence seq)
    {
        // Only exactly two elements are accepted; a one- or three-element sequence throws before
        // any field is read.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("malformed sequence");
        }

        ASN1Encodable a0 = seq.getObjectAt(0);
        if (a0 instanceof EncryptedObjectStoreData ||
            a0 instanceof ObjectStoreData)
        {
            this.algorithm = a0;
        }
        else
        {
            // A two-element inner sequence is decoded as EncryptedObjectStoreData; any other size
            // goes to ObjectStoreData.getInstance instead.
            final ASN1Sequence seq2 = ASN1Sequence.getInstance(a0);
            this.algorithm = seq2.size() == 2 ? EncryptedObjectStoreData.getInstance(seq2) : ObjectStoreData.getInstance(seq2);
        }
        this.parameters = ObjectStoreIntegrityCheck.getInstance(seq.getObjectAt(1));
    }

    /**
     * return an AlgorithmSequence object from the given object.
     *
     * @param o the object we want converted.
     */
    public static AlgorithmSequence getInstance(
        Object  o)
    {
        if (o instanceof AlgorithmSequence)
        {
            return (AlgorithmSequence)o;
        }

        if (o != null)
        {
            return new AlgorithmSequence(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        // Order matters: algorithm comes first and parameters second, matching the indexes 0 and 1
        // that the parsing constructor reads.
        v.add(algorithm);
        v.add(parameters);

        return new DERSequence(v);
    }

    public ObjectStoreIntegrityCheck getParameters()
    {
        return parameters;
    }

    public ASN1Encodable getAlgorithm()
    {
        return algorithm;
    }
}
