package unnamed;

public class AlgorithmWithParams extends Asn1Encodable {
    public Serial algorithm;
    public AlgorithmParams params;

    /**
     * Element 0 is the algorithm. An optional element 1 must be a tagged object, unwrapped
     * explicitly, that holds the parameters.
     */
    public AlgorithmWithParams(AsnSequence asnSequence) {
        this.algorithm = Serial.getInstance(asnSequence.getObjectAt(0));
        if (asnSequence.size() > 1) {
            this.params = AlgorithmParams.getInstance(AsnStructure.getInstance((TaggedObject) asnSequence.getObjectAt(1), true));
        }
    }

    /**
     * Returns an already-parsed instance unchanged, null for null, and otherwise parses obj as a
     * sequence.
     */
    public static AlgorithmWithParams getInstance(Object obj) {
        if (obj instanceof AlgorithmWithParams) {
            return (AlgorithmWithParams) obj;
        }
        if (obj != null) {
            return new AlgorithmWithParams(AsnSequence.getInstance(obj));
        }
        return null;
    }

    public static AlgorithmWithParams getInstanceTagged(TaggedObject taggedObject, boolean explicit) {
        return getInstance(AsnSequence.getInstance(taggedObject, explicit));
    }

    @Override
    public AsnPrimitive toAsnPrimitive() {
        EncodableList list = new EncodableList(2);
        list.add(this.algorithm);
        AlgorithmParams params = this.params;
        if (params != null) {
            // Written as explicit tag 0 only when present, mirroring the optional element the
            // constructor reads.
            list.add(new TaggedValue(true, 0, params));
        }
        return new DerSequence2(list);
    }

    public AlgorithmParams getParams() {
        return this.params;
    }

    public Serial getAlgorithm() {
        return this.algorithm;
    }
}
