/*
 * Holds a DSA public value on top of the key parameters kept by DsaKeyParameters. Two instances
 * are equal only when their public values and their inherited state both compare equal.
 */
package unnamed;

import java.math.BigInteger;

public class DsaPublicKeyParameters extends DsaKeyParameters {
    public BigInteger publicValue;

    public DsaPublicKeyParameters(BigInteger publicValue, IntegerPairWithIndex params) {
        super(false, params);

        this.publicValue = publicValue;
    }

    public BigInteger getPublicValue() {
        return publicValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DsaPublicKeyParameters)) {
            return false;
        }

        DsaPublicKeyParameters other = (DsaPublicKeyParameters) o;

        return other.getPublicValue().equals(publicValue) && super.equals(o);
    }

    @Override
    public int hashCode() {
        // Combines the public value's hash with the inherited hash by XOR, so that objects equal
        // under equals get equal hash codes.
        return publicValue.hashCode() ^ super.hashCode();
    }
}
