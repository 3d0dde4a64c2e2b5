/*
 * Generates Diffie-Hellman domain parameters from a safe prime pair; init must set size, certainty
 * and random before generateParameters reads them.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.DHParameters;

public class DhParametersGenerator {
    public static final BigInteger TWO = BigInteger.valueOf(2);
    public int size;
    public int certainty;
    public SecureRandom random;

    public DHParameters generateParameters() {
        BigInteger[] safePrimes = SafePrimeGenerator.generateSafePrime(size, certainty, random);
        BigInteger p = safePrimes[0];
        BigInteger q = safePrimes[1];
        BigInteger g = SafePrimeGenerator.generateGenerator(p, q, random);
        // TWO is the subgroup factor j, matching a safe prime p = 2q + 1; no validation parameters
        // are attached.
        return new DHParameters(p, g, q, TWO, null);
    }

    public void init(int size, int certainty, SecureRandom random) {
        this.size = size;
        this.certainty = certainty;
        this.random = random;
    }
}
