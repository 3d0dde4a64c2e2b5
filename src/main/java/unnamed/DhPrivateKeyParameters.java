/*
 * Pairs a Diffie-Hellman private value x with its group parameters and flags the key as private to
 * the Bouncy Castle base class. Instances compare by x together with the base class's own
 * equality.
 */
package unnamed;

import org.bouncycastle.crypto.params.DHKeyParameters;
import org.bouncycastle.crypto.params.DHParameters;

import java.math.BigInteger;

public class DhPrivateKeyParameters extends DHKeyParameters {
    public BigInteger x;

    public DhPrivateKeyParameters(
            BigInteger x,
            DHParameters params) {
        super(true, params);

        this.x = x;
    }

    public BigInteger getX() {
        return x;
    }

    public boolean equals(
            Object obj) {
        if (!(obj instanceof DhPrivateKeyParameters)) {
            return false;
        }

        DhPrivateKeyParameters other = (DhPrivateKeyParameters) obj;

        // Both x and the base comparison must match.
        return other.getX().equals(x) && super.equals(obj);
    }

    public int hashCode() {
        // XOR of both hashes keeps hashing consistent with equals, which checks both parts.
        return x.hashCode() ^ super.hashCode();
    }
}
