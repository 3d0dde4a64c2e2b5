package unnamed;

import org.bouncycastle.crypto.CipherParameters;

/**
 * Declares no members of its own; all it has comes from CipherParameters.
 */
public class MarkerImpl implements CipherParameters {
}
