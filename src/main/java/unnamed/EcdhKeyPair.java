package unnamed;

import org.bouncycastle.crypto.CipherParameters;

import java.util.Objects;

/**
 * a pair of public keys (static and ephemeral) that share the same domain parameters,
 * used for key agreement.
 */
public class EcdhKeyPair implements CipherParameters
{

    public ProcessedRequest staticPublicKey;
    public ProcessedRequest ephemeralPublicKey;

    /**
     * Both keys must be non-null and have domain parameters equal by equals(). Otherwise
     * construction throws NullPointerException or IllegalArgumentException.
     */
    public EcdhKeyPair(ProcessedRequest staticPublicKey, ProcessedRequest ephemeralPublicKey)
    {
        Objects.requireNonNull(staticPublicKey, "staticPublicKey cannot be null");
        Objects.requireNonNull(ephemeralPublicKey, "ephemeralPublicKey cannot be null");

        if (!staticPublicKey.getParameters().equals(ephemeralPublicKey.getParameters()))
        {
            throw new IllegalArgumentException("static and ephemeral public keys have different domain parameters");
        }

        this.staticPublicKey = staticPublicKey;
        this.ephemeralPublicKey = ephemeralPublicKey;
    }

    /**
     * get the ephemeral public key.
     *
     * @return the ephemeral public key
     */
    public ProcessedRequest getEphemeralPublicKey()
    {
        return ephemeralPublicKey;
    }

    /**
     * get the static public key.
     *
     * @return the static public key
     */
    public ProcessedRequest getStaticPublicKey()
    {
        return staticPublicKey;
    }
}
