package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;

public abstract class NullValue extends ASN1Primitive {
    @Override
    public boolean isEquivalentTo(ASN1Primitive other) {
        return other instanceof NullValue;
    }

    @Override
    public int hashCode() {
        // All NullValue instances are equivalent, so they share one constant hash.
        return -1;
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
