package unnamed;

public class AsnSequenceWrapper extends Asn1Encodable {
    public boolean useDer = true;
    public AsnElement[] elements;

    public AsnSequenceWrapper(AsnSequence sequence) {
        // The wrapper keeps its own array of converted elements, so later changes to the source
        // sequence do not reach it.
        elements = new AsnElement [sequence.size()];

        for (int i = 0; i != elements.length; i++) {
            elements[i] = AsnElement.getInstance(sequence.getObjectAt(i));
        }
        // Only a DerSequence source keeps DER output; any other sequence falls back to BER when
        // re-encoded.
        useDer = sequence instanceof DerSequence;
    }

    public AsnSequenceWrapper(AsnElement[] elements) {
        this.elements = copyElements(elements);
    }

    /**
     * A null argument gives null, and an existing wrapper is returned as is rather than copied.
     */
    public static AsnSequenceWrapper getInstance(Object object) {
        if (object instanceof AsnSequenceWrapper) {
            return (AsnSequenceWrapper) object;
        } else {
            if (object != null) {
                return new AsnSequenceWrapper(AsnSequence.getInstance(object));
            }
        }
        return null;
    }
    @Override
    public AsnPrimitive toASN1Primitive () {
        return useDer ? new DerSequence(elements) : new BerSequence(elements);
    }

    /**
     * Shallow copy: the array is new but the elements themselves are shared.
     */
    public final AsnElement[] copyElements(AsnElement[] elements) {
        int length = elements.length;
        AsnElement[] tmp = new AsnElement[length];
        System.arraycopy(elements, 0, tmp, 0, length);
        return tmp;
    }

    /**
     * Callers get a fresh array, so replacing entries in it leaves this wrapper unchanged.
     */
    public AsnElement[] getElements() {
        return copyElements(elements);
    }
}
