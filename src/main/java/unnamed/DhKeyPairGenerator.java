package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * a basic Diffie-Hellman key pair generator.
 * <p/>
 * This generates keys consistent for use with the basic algorithm for
 * Diffie-Hellman.
 */
public class DhKeyPairGenerator
		implements ItemFactory {
	public qif keyParams;

	public void init(
			k9f param) {
		this.keyParams = (qif) param;
	}

	@Override
	public s8f generateKeyPair() {
		tif derf =
				keyParams.c();
		BigInteger x = generatePrivateValue(derf.c(), keyParams.a());
		// Public value y = g^x mod p, with derf.b() as modulus and derf.a() as base, given the
		// argument order of modPow.
		BigInteger y = modPow(derf.b(), derf.a(), x);

		return new s8f(new vif(y, derf), new uif(x, derf));
	}

	/**
	 * The argument order differs from BigInteger.modPow: the modulus comes first here.
	 */
	public static BigInteger modPow(BigInteger mod, BigInteger mBase, BigInteger mExponent) {
		return mBase.modPow(mExponent, mod);
	}

	/**
	 * generate suitable private value for x.
	 */
	public static BigInteger generatePrivateValue(BigInteger p, SecureRandom random) {
		// Requires x to have at least a quarter of p's bit length as weight, for example 512 for a
		// 2048-bit p.
		int minWeight = p.bitLength() >>> 2;
		// Draws again until a candidate meets the weight threshold.
		for (; ; ) {
			BigInteger x = o1g.f(ONE, p.subtract(ONE), random);
			if (grf.h(x) >= minWeight) {
				return x;
			}
		}
	}

	public static final BigInteger ONE = BigInteger.valueOf(1);
}
