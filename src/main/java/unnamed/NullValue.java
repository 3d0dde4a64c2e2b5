/*
 * An ASN.1 NULL value: all instances compare equal, share hash code -1, and print as NULL.
 */
package unnamed;

public abstract class NullValue extends AsnPrimitive {
    @Override
    public boolean asn1Equals(AsnPrimitive other) {
        return other instanceof NullValue;
    }

    @Override
    public int hashCode() {
        return -1;
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
