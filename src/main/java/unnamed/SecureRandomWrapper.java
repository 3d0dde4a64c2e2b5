/*
 * Key-generation parameters that pair the given SecureRandom with a fixed strength of 448.
 */
package unnamed;

import org.bouncycastle.crypto.KeyGenerationParameters;

import java.security.SecureRandom;

public class SecureRandomWrapper extends KeyGenerationParameters {
	public SecureRandomWrapper(SecureRandom random) {
		super(random, 448);
	}
}
