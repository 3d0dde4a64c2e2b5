package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.DHKeyGenerationParameters;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPrivateKeyParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.util.BigIntegers;

/**
 * a basic Diffie-Hellman key pair generator.
 * <p/>
 * This generates keys consistent for use with the basic algorithm for
 * Diffie-Hellman.
 */
public class DhKeyPairGenerator
		implements AsymmetricCipherKeyPairGenerator {
	public DHKeyGenerationParameters keyParams;

	public void init(
			KeyGenerationParameters param) {
		this.keyParams = (DHKeyGenerationParameters) param;
	}

	@Override
	public AsymmetricCipherKeyPair generateKeyPair() {
		DHParameters derf =
				keyParams.getParameters();
		BigInteger x = generatePrivateValue(derf.getQ() != null ? derf.getQ() : derf.getP(), keyParams.getRandom());
		// Public value y = g^x mod p, with derf.getP() as modulus and derf.getG() as base, given the
		// argument order of modPow.
		BigInteger y = modPow(derf.getP(), derf.getG(), x);

		return new AsymmetricCipherKeyPair(new DHPublicKeyParameters(y, derf), new DHPrivateKeyParameters(x, derf));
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
			BigInteger x = BigIntegers.createRandomInRange(ONE, p.subtract(ONE), random);
			if (WNafUtil.getNafWeight(x) >= minWeight) {
				return x;
			}
		}
	}

	public static final BigInteger ONE = BigInteger.valueOf(1);
}
