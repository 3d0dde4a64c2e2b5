package unnamed;

public class IdentifierPair
        extends Asn1Encodable
{
    public AlgorithmOid identifier;
    public AlgorithmParameters parameters;

    /**
     * Returns the instance itself when already of this type, returns null for null, and otherwise
     * parses it as a sequence.
     */
    public static IdentifierPair getInstance(
            Object  obj)
    {
        if (obj instanceof IdentifierPair)
        {
            return (IdentifierPair)obj;
        }
        if (obj != null)
        {
            return new IdentifierPair(AsnSequence.getInstance(obj));
        }

        return null;
    }

    public IdentifierPair(
            AsnSequence seq)
    {
        // Exactly two elements are required: the identifier, then the parameters.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        identifier = AlgorithmOid.getInstance(seq.getObjectAt(0));
        parameters = seq.getObjectAt(1);
    }

    @Override
    public AsnPrimitive toAsnPrimitive()
    {
        // Encodes in the same order the constructor reads, identifier then parameters.
        Vector2 v = new Vector2(2);

        v.add(identifier);
        v.add(parameters);

        return new Record(v);
    }
}
