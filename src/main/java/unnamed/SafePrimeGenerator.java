package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.util.BigIntegers;

public class SafePrimeGenerator {

    public static final BigInteger ONE = BigInteger.valueOf(1);

    public static final BigInteger TWO = BigInteger.valueOf(2);

    public static BigInteger[] generateSafePrime(int size, int certainty, SecureRandom random) {
        BigInteger p, q;
        // q has one bit fewer so that p = 2q + 1 has size bits.
        int qLength = size - 1;
        // The NAF weight must be at least a quarter of the bit length, e.g. 512 for a 2048-bit p.
        int minWeight = size >>> 2;

        for (;;) {
            // p = 2q + 1 with both prime and a large enough NAF weight
            q = BigIntegers.createRandomPrime(qLength, 2, random);
            p = TWO.multiply(q).add(ONE);
            if (p.isProbablePrime(certainty)
                    && (certainty <= 2 || q.isProbablePrime(certainty - 2))) {
                if (WNafUtil.getNafWeight(p) >= minWeight) {
                    break;
                }
            }
        }

        BigInteger[] ret = new BigInteger[2];
        ret[0] = p;
        ret[1] = q;
        return ret;
    }

    /**
     * Find a generator for safe prime p = 2q + 1, where q is also a prime.
     * 
     * @param p
     *            Safe prime
     * @param q
     *            Prime such that p = 2q + 1
     * @param random
     *            Cryptographically safe random number generator
     * @return A generator of p of order q
     */
    public static BigInteger generateGenerator(BigInteger p, BigInteger q, SecureRandom random) {
        BigInteger pMinusTwo = p.subtract(TWO);
        BigInteger g;
        do {
        	BigInteger h = BigIntegers.createRandomInRange(TWO, pMinusTwo, random);
        	// Squaring mod p lands in the order-q subgroup. The value 1 is rejected because it
        	// generates nothing.
        	g = h.modPow(TWO, p);
        } while (g.equals(ONE));
        return g;
    }

}
