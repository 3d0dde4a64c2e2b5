/*
 * Elliptic-curve parameter spec that also carries a name; curve, g, n, h and seed go to
 * EcParameterSpec unchanged.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

public class NamedKeySpec extends EcParameterSpec {
    public String name;

    public NamedKeySpec(String name, ECCurve curve, ECPoint g, BigInteger n, BigInteger h, byte[] seed) {
        super(curve, g, n, h, seed);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
