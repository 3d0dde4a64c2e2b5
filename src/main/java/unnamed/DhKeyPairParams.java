/*
 * Bundles a static and an ephemeral EC public key into one Bouncy Castle CipherParameters object.
 * The constructor checks that both are non-null and share the same domain parameters.
 */
package unnamed;

import java.util.Objects;

public class DhKeyPairParams implements org.bouncycastle.crypto.CipherParameters {

    public EcPublicKey staticPublicKey;
    public EcPublicKey ephemeralPublicKey;

    /**
     * @throws IllegalArgumentException if staticPublicKey and ephemeralPublicKey have different domain parameters
     */
    public DhKeyPairParams(EcPublicKey staticPublicKey, EcPublicKey ephemeralPublicKey) {
        Objects.requireNonNull(staticPublicKey, "staticPublicKey cannot be null");
        Objects.requireNonNull(ephemeralPublicKey, "ephemeralPublicKey cannot be null");
        // Parameters are compared with equals, and a mismatch throws before either field is set,
        // so the constructor never yields a mismatched pair.
        if (!staticPublicKey.getParameters().equals(ephemeralPublicKey.getParameters())) {
            throw new IllegalArgumentException("Static and ephemeral public keys have different domain parameters");
        }
        this.staticPublicKey = staticPublicKey;
        this.ephemeralPublicKey = ephemeralPublicKey;
    }

    public EcPublicKey getEphemeralPublicKey() {
        return ephemeralPublicKey;
    }

    public EcPublicKey getStaticPublicKey() {
        return staticPublicKey;
    }

}
