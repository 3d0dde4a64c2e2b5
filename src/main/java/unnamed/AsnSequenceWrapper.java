/*
 * Holds the elements of an ASN.1 sequence in its own array and re-encodes them as a DER or BER
 * sequence on demand. getInstance passes an existing wrapper through and parses anything else with
 * ASN1Sequence.getInstance. The array constructor and getElements copy the array, so later changes
 * to a caller's array do not reach the stored elements.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DERSequence;

public class AsnSequenceWrapper extends ASN1Object {
    public boolean useDer = true;
    public ASN1Encodable[] elements;

    public AsnSequenceWrapper(ASN1Sequence sequence) {
        elements = new ASN1Encodable [sequence.size()];

        for (int i = 0; i != elements.length; i++) {
            elements[i] = sequence.getObjectAt(i);
        }
        // Only a DERSequence source keeps DER output; any other sequence falls back to BER when
        // re-encoded.
        useDer = sequence instanceof DERSequence;
    }

    /**
     * useDer keeps its initial true here, so a wrapper built from an array always encodes as DER.
     */
    public AsnSequenceWrapper(ASN1Encodable[] elements) {
        this.elements = copyElements(elements);
    }

    public static AsnSequenceWrapper getInstance(Object object) {
        if (object instanceof AsnSequenceWrapper) {
            return (AsnSequenceWrapper) object;
        } else {
            if (object != null) {
                return new AsnSequenceWrapper(ASN1Sequence.getInstance(object));
            }
        }
        // Null input yields null rather than an exception.
        return null;
    }
    @Override
    public ASN1Primitive toASN1Primitive () {
        return useDer ? new DERSequence(elements) : new BERSequence(elements);
    }

    /**
     * Copies only the array; the element objects themselves are shared.
     */
    public final ASN1Encodable[] copyElements(ASN1Encodable[] elements) {
        int length = elements.length;
        ASN1Encodable[] tmp = new ASN1Encodable[length];
        System.arraycopy(elements, 0, tmp, 0, length);
        return tmp;
    }

    public ASN1Encodable[] getElements() {
        return copyElements(elements);
    }
}
