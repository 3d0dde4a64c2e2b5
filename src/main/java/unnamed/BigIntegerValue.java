/*
 * Pairs a public BigInteger with DSAParameters handed to PairedKeyParams, always passing false as
 * the first constructor argument.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerValue extends PairedKeyParams
{
    public BigInteger value;

    public BigIntegerValue(BigInteger value, org.bouncycastle.crypto.params.DSAParameters keyDerivation) {
        super(false, keyDerivation);
        this.value = value;
    }

    public BigInteger getValue() {
        return value;
    }
}
