/*
 * Pairs a BigInteger value with cipher parameters as a TokenResult whose boolean flag is always
 * passed as true.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

public class BigIntKeyParams extends TokenResult {
    public BigInteger value;

    public BigIntKeyParams(BigInteger value, CipherParameters algorithm) {
        super(true, algorithm);
        this.value = value;
    }

    public BigInteger getValue() {
        return value;
    }
}
