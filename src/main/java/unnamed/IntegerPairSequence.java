package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * An ASN.1 sequence holding exactly two integers, first then second.
 */
public class IntegerPairSequence
extends Asn1Encodable {
    public BigInteger first;
    public BigInteger second;

    public IntegerPairSequence(BigInteger first, BigInteger second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Throws unless the sequence holds exactly two elements. They are read in order into first and
     * second.
     */
    public IntegerPairSequence(AsnSequence sequence) {
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        Enumeration enumeration = sequence.getObjects();
        this.first = IntegerValue.getInstance(enumeration.nextElement()).getValue();
        this.second = IntegerValue.getInstance(enumeration.nextElement()).getValue();
    }

    /**
     * An existing instance is returned as is, and null gives null.
     */
    public static IntegerPairSequence getInstance(Object object) {
        if (object instanceof IntegerPairSequence) {
            return (IntegerPairSequence)object;
        }
        if (object != null) {
            return new IntegerPairSequence(AsnSequence.getInstance(object));
        }
        return null;
    }

    /**
     * Encodes in the same order that the parsing constructor reads.
     */
    @Override
    public AsnPrimitive toAsn1Primitive() {
        Vector2 vector = new Vector2(2);
        vector.add(new IntegerValue(this.getFirst()));
        vector.add(new IntegerValue(this.getSecond()));
        return new Record(vector);
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public BigInteger getSecond() {
        return this.second;
    }
}
