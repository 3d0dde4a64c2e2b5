/*
 * DSA k source that draws fresh random values. init stores the upper bound and the SecureRandom,
 * and nextK draws until it gets a value from 1 to max minus 1.
 */
package unnamed;

import org.bouncycastle.crypto.signers.DSAKCalculator;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RandomBigIntegerSource
    implements DSAKCalculator
{
    public BigInteger max;

    public SecureRandom random;

    public static final BigInteger ZERO = BigInteger.valueOf(0);

    @Override
    public void init(BigInteger max, SecureRandom random)
    {
        this.max = max;
        this.random = random;
    }

    @Override
    public BigInteger nextK()
    {
        // Draws have max's bit length, so they fall below 2^bits. For example, max = 10 has 4
        // bits, so draws range over 0..15, and 0 and 10..15 are drawn again.
        int bits = max.bitLength();

        BigInteger val;

        // Make sure value 0 is not allowed.
        do
        {
            val = BigIntegers.createRandomBigInteger(bits, random);
        }
        while (val.equals(ZERO) || val.compareTo(max) >= 0);

        return val;
    }

    @Override
    public boolean isDeterministic()
    {
        return false;
    }

    @Override
    public void init(BigInteger rParameter, BigInteger sParameter, byte[] message)
    {
        // This message-based form of init always throws; isDeterministic returns false, and only
        // init(max, random) sets the state nextK uses.
        throw new IllegalStateException("Operation not supported");
    }
}
