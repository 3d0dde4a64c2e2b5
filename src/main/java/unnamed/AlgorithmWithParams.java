/*
 * Models an ASN.1 SEQUENCE of an INTEGER algorithm identifier followed by an optional parameter
 * block carried under an explicit tag. The sequence constructor decodes that shape, getInstance
 * and getInstanceTagged route other inputs into it, and toAsnPrimitive rebuilds it as a DER
 * sequence with the parameters under explicit context tag 0, so decoding and encoding mirror each
 * other.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public class AlgorithmWithParams extends ASN1Object {
    public ASN1Integer algorithm;
    public AlgorithmParams params;

    public AlgorithmWithParams(ASN1Sequence asnSequence) {
        this.algorithm = ASN1Integer.getInstance(asnSequence.getObjectAt(0));
        if (asnSequence.size() > 1) {
            // A second element must be a tagged object or the cast throws ClassCastException; its
            // tag number is not checked here, only unwrapped explicitly before parsing. Elements
            // after the second are ignored.
            this.params = AlgorithmParams.getInstance(AsnStructure.getInstance((ASN1TaggedObject) asnSequence.getObjectAt(1), true));
        }
    }

    /**
     * Returns an existing instance unchanged and null for null; anything else must be accepted by
     * ASN1Sequence.getInstance.
     */
    public static AlgorithmWithParams getInstance(Object obj) {
        if (obj instanceof AlgorithmWithParams) {
            return (AlgorithmWithParams) obj;
        }
        if (obj != null) {
            return new AlgorithmWithParams(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public static AlgorithmWithParams getInstanceTagged(ASN1TaggedObject taggedObject, boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(taggedObject, explicit));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return toAsnPrimitive();
    }

    /**
     * Without params the output is a one-element sequence, which the constructor reads back with
     * params left null.
     */
    public ASN1Primitive toAsnPrimitive() {
        ASN1EncodableVector list = new ASN1EncodableVector(2);
        list.add(this.algorithm);
        AlgorithmParams params = this.params;
        if (params != null) {
            list.add(new DERTaggedObject(true, 0, params));
        }
        return new DERSequence(list);
    }

    public AlgorithmParams getParams() {
        return this.params;
    }

    public ASN1Integer getAlgorithm() {
        return this.algorithm;
    }
}
