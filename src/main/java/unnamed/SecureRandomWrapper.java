package unnamed;

import java.security.SecureRandom;

public class SecureRandomWrapper extends KeyGenParams {
	public SecureRandomWrapper(SecureRandom random) {
		// Passes the given random source and a fixed 448. Callers cannot change the size.
		super(random, 448);
	}
}
