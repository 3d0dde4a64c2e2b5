package unnamed;

public class AlgorithmDescriptor extends EncodableObject {
    public AlgorithmOid algorithm;
    public EncodableElement parameters;

    /**
     * Returns the same instance if already this type, rejects null, and otherwise parses obj as a
     * sequence.
     */
    public static AlgorithmDescriptor getInstance(Object obj) {
        if (obj instanceof AlgorithmDescriptor) {
            return (AlgorithmDescriptor)obj;
        } else if (obj == null) {
            throw new IllegalArgumentException("null value in getInstance()");
        }

        return new AlgorithmDescriptor(AsnSequence.getInstance(obj));
    }

    public AlgorithmDescriptor(AlgorithmOid algorithm, EncodableElement parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public AlgorithmDescriptor(AsnSequence seq) {
        // Expects the algorithm OID first and parameters second; the cast fails if element 0 is
        // another type.
        algorithm = (AlgorithmOid) seq.elementAt(0);
        parameters = seq.elementAt(1);
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Encodes the two elements in the same order the sequence constructor reads them.
        Asn1Vector v = new Asn1Vector(2);

        v.add(algorithm);
        v.add(parameters);

        return new EncodedSequence(v);
    }

    public AlgorithmOid getAlgorithm() {
        return algorithm;
    }
    public EncodableElement getParameters() {
        return parameters;
    }

}
