package unnamed;

public class PairSequence
    extends Asn1Encodable
{
    public Base first;
    public IntegerValue second;

    /**
     * Accepts exactly two elements, a Base followed by an IntegerValue. Any other size throws.
     */
    public PairSequence(AsnSequence seq)
    {
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.first = Base.getInstance(seq.getObjectAt(0));
        this.second = IntegerValue.getInstance(seq.getObjectAt(1));
    }

    /**
     * Returns null for null and returns an existing instance as is. Anything else is parsed as a
     * sequence.
     */
    public static PairSequence getInstance(Object o)
    {
        if (o instanceof PairSequence)
        {
            return (PairSequence)o;
        }

        if (o != null)
        {
            return new PairSequence(AsnSequence.getInstance(o));
        }

        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // Encodes the two values in the same order they are parsed.
        EncodableList v = new EncodableList(2);
        v.add(first);
        v.add(second);
        return new DerSequence2(v);
    }
}
