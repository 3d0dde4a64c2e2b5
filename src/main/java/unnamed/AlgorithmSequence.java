package unnamed;

public class AlgorithmSequence
        extends Asn1Encodable
{
    public final AlgorithmParameters algorithm;
    public final Parameters parameters;

    public AlgorithmSequence(ObjectIdentifier algorithm, Parameters parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Exactly two elements are expected, the algorithm first and its parameters second. Any other
     * size throws.
     */
    public AlgorithmSequence(AsnSequence seq)
    {
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("malformed sequence");
        }

        AlgorithmParameters a0 = seq.getObjectAt(0);
        // An identifier or Validity is kept as it is. Anything else must be a sequence, read as
        // ObjectIdentifier with two elements and as Validity otherwise.
        if (a0 instanceof ObjectIdentifier ||
            a0 instanceof Validity)
        {
            this.algorithm = a0;
        }
        else
        {
            final AsnSequence seq2 = AsnSequence.getInstance(a0);
            this.algorithm = seq2.size() == 2 ? ObjectIdentifier.getInstance(seq2) : Validity.getInstance(seq2);
        }
        this.parameters = Parameters.getInstance(seq.getObjectAt(1));
    }

    /**
     * return an AlgorithmSequence object from the given object.
     *
     * @param o the object we want converted.
     */
    public static AlgorithmSequence getInstance(
        Object  o)
    {
        // An existing instance is returned as it is, and null gives null.
        if (o instanceof AlgorithmSequence)
        {
            return (AlgorithmSequence)o;
        }

        if (o != null)
        {
            return new AlgorithmSequence(AsnSequence.getInstance(o));
        }

        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // Same order as parsing, so encoding then decoding round-trips.
        EncodableList v = new EncodableList(2);

        v.add(algorithm);
        v.add(parameters);

        return new DerSequence2(v);
    }

    public Parameters getParameters()
    {
        return parameters;
    }

    public AlgorithmParameters getAlgorithm()
    {
        return algorithm;
    }
}
