/*
 * Supplies a PemObject on demand, and generation may fail with PemGenerationException.
 */
package unnamed;

import org.bouncycastle.util.io.pem.PemGenerationException;

public interface PemObjectFactory
{
    PemObject generate()
        throws PemGenerationException;
}
