package unnamed;

import java.math.BigInteger;

/**
 * Salt plus iteration count, encoded as a two-element sequence in that order.
 */
public class Pbkdf2Params
        extends Asn1Encodable {
    public OctetStringBase salt;
    public IntegerValue iterationCount;

    /**
     * Expects the salt at index 0 and the count at index 1; other element types fail with
     * ClassCastException.
     */
    public Pbkdf2Params(AsnSequence seq) {
        this.salt = (OctetStringBase) seq.getObjectAt(0);
        this.iterationCount = (IntegerValue) seq.getObjectAt(1);
    }

    public Pbkdf2Params(byte[] salt, int iterationCount)
    {
        // Only 8-byte salts are accepted here; the sequence constructor applies no such length
        // check.
        if (salt.length != 8)
        {
            throw new IllegalArgumentException("salt length must be 8");
        }
        this.salt = new OctetString(salt);
        this.iterationCount = new IntegerValue(iterationCount);
    }

    /**
     * Returns the same object when already parsed, null for null input, otherwise parses it as a
     * sequence.
     */
    public static Pbkdf2Params getInstance(Object obj)
    {
        if (obj instanceof Pbkdf2Params)
        {
            return (Pbkdf2Params)obj;
        }
        else if (obj != null)
        {
            return new Pbkdf2Params(AsnSequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnPrimitive toPrimitive() {
        Vector2 v = new Vector2(2);
        v.add(salt);
        v.add(iterationCount);

        return new Record(v);
    }

    public BigInteger getIterationCount()
    {
        return iterationCount.getValue();
    }

    public byte[] getSalt()
    {
        return this.salt.getOctets();
    }
}
