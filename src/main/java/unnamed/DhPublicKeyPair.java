/*
 * Holds a static and an ephemeral Diffie-Hellman public key as one Bouncy Castle CipherParameters
 * value. Construction rejects any pair that has a null key or is built on different domain
 * parameters.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;

import java.util.Objects;

/**
 * A pair of public keys, static and ephemeral. Both the keys must be on the
 * same domain parameters.
 */
public class DhPublicKeyPair implements CipherParameters {
    public DHPublicKeyParameters staticPublicKey;
    public DHPublicKeyParameters ephemeralPublicKey;

    public DhPublicKeyPair(DHPublicKeyParameters staticPublicKey, DHPublicKeyParameters ephemeralPublicKey) {
        // Both null checks run before the parameter comparison, so a null key gives a
        // NullPointerException naming that key rather than failing inside getParameters.
        Objects.requireNonNull(staticPublicKey, "staticPublicKey cannot be null");
        Objects.requireNonNull(ephemeralPublicKey, "ephemeralPublicKey cannot be null");

        // Domain parameters are compared with equals; a mismatch throws IllegalArgumentException
        // before either field is set.
        if (!staticPublicKey.getParameters().equals(
                ephemeralPublicKey.getParameters())) {
            throw new IllegalArgumentException(
                    "Static and ephemeral public keys have different domain parameters");
        }

        this.staticPublicKey = staticPublicKey;
        this.ephemeralPublicKey = ephemeralPublicKey;
    }

    public DHPublicKeyParameters getEphemeralPublicKey() {
        return ephemeralPublicKey;
    }

    public DHPublicKeyParameters getStaticPublicKey() {
        return staticPublicKey;
    }
}
