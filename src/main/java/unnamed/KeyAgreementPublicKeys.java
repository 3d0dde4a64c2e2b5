/*
 * Bundles a static and an ephemeral Diffie-Hellman public key into one BouncyCastle
 * CipherParameters value. The constructor rejects null keys and keys whose domain parameters
 * differ, so a freshly built pair always shares one group.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;

import java.util.Objects;

public class KeyAgreementPublicKeys implements CipherParameters
{

	public DHPublicKeyParameters staticPublicKey;
	public DHPublicKeyParameters ephemeralPublicKey;

	/**
	 * Both keys must share the same domain parameters.
	 *
	 * @param staticPublicKey    static public key
	 * @param ephemeralPublicKey ephemeral public key
	 */
	public KeyAgreementPublicKeys(DHPublicKeyParameters staticPublicKey, DHPublicKeyParameters ephemeralPublicKey)
	{
		Objects.requireNonNull(staticPublicKey, "staticPublicKey cannot be null");
		Objects.requireNonNull(ephemeralPublicKey, "ephemeralPublicKey cannot be null");
		// Domain parameters are compared with equals. On a mismatch the constructor throws before
		// either field is assigned.
		if (!staticPublicKey.getParameters().equals(ephemeralPublicKey.getParameters()))
		{
			throw new IllegalArgumentException("Static and ephemeral public keys have different domain parameters");
		}
		this.staticPublicKey = staticPublicKey;
		this.ephemeralPublicKey = ephemeralPublicKey;
	}

	public DHPublicKeyParameters getEphemeralPublicKey()
	{
		return ephemeralPublicKey;
	}

	public DHPublicKeyParameters getStaticPublicKey()
	{
		return staticPublicKey;
	}
}
