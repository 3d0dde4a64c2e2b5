package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * Two required integers and one optional integer, encoded as a sequence in that order.
 */
public class IntegerSequence extends Asn1Encodable {
    public IntegerValue firstInt;
    public IntegerValue secondInt;
    public IntegerValue optionalInt;



    /**
     * Needs at least two elements; a third, if present, becomes the optional value.
     */
    public IntegerSequence(AsnSequence instance) {
        Enumeration asnEncodables = instance.getObjects();
        firstInt = IntegerValue.getInstance(asnEncodables.nextElement());
        secondInt = IntegerValue.getInstance(asnEncodables.nextElement());
        // The third element is cast directly, not converted through getInstance like the first
        // two.
        optionalInt = asnEncodables.hasMoreElements() ? (IntegerValue) asnEncodables.nextElement() : null;
    }

    public IntegerSequence(BigInteger first, BigInteger second, int optional) {
        this.firstInt = new IntegerValue(first);
        this.secondInt = new IntegerValue(second);
        // Zero means absent, so an optional value of 0 cannot be stored through this constructor.
        this.optionalInt = optional != 0 ? new IntegerValue(optional) : null;
    }

    public static IntegerSequence getInstance(Object object) {
        if(object instanceof IntegerSequence) return (IntegerSequence)object;
        if(object != null) return new IntegerSequence(AsnSequence.getInstance(object));
        return null;
    }


    public BigInteger getFirstInt() {
        return firstInt.getValue();
    }

    public BigInteger getOptionalInt() {
        return (optionalInt == null) ? null : optionalInt.getValue();
    }


    public BigInteger getSecondInt() {
        return secondInt.getValue();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Vector2 vectorEncodables = new Vector2(3);
        vectorEncodables.add(this.firstInt);
        vectorEncodables.add(this.secondInt);
        // The optional value is left out of the encoding when absent, so the sequence has two or
        // three elements.
        if(this.getOptionalInt() != null) vectorEncodables.add(this.optionalInt);
        return new Record(vectorEncodables);
    }


//sequence
//{
//    intFirst IntegerValue,
//    intSecond IntegerValue,
//    optionalInt Integer OPTIONAL
//}
}
