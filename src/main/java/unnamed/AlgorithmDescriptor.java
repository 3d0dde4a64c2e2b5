/*
 * Models an ASN.1 pair of an object identifier and its parameters, read from a sequence and
 * written back as a DER SEQUENCE. getInstance returns an existing instance unchanged, rejects
 * null, and parses anything else as a sequence; toASN1Primitive writes the fields in the order the
 * sequence constructor reads them.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class AlgorithmDescriptor extends ASN1Object {
    public ASN1ObjectIdentifier algorithm;
    public ASN1Encodable parameters;

    public static AlgorithmDescriptor getInstance(Object obj) {
        if (obj instanceof AlgorithmDescriptor) {
            return (AlgorithmDescriptor)obj;
        } else if (obj == null) {
            throw new IllegalArgumentException("null value in getInstance()");
        }

        return new AlgorithmDescriptor(ASN1Sequence.getInstance(obj));
    }

    public AlgorithmDescriptor(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public AlgorithmDescriptor(ASN1Sequence seq) {
        // Element 0 is cast to an identifier, so any other type fails with ClassCastException;
        // element 1 is kept as given, and the sequence needs at least two elements.
        algorithm = (ASN1ObjectIdentifier) seq.getObjectAt(0);
        parameters = seq.getObjectAt(1);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(algorithm);
        v.add(parameters);

        return new DERSequence(v);
    }

    public ASN1ObjectIdentifier getAlgorithm() {
        return algorithm;
    }
    public ASN1Encodable getParameters() {
        return parameters;
    }

}
