/*
 * A PBEKeySpec that also carries an AlgorithmIdentifier. A shared default identifier is built
 * once, when the class loads.
 */
package unnamed;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import javax.crypto.spec.PBEKeySpec;

public class PbeKeySpecWithParams extends PBEKeySpec {
    public static final AlgorithmIdentifier defaultParams;
    public AlgorithmIdentifier params;

    public PbeKeySpecWithParams(char[] password, byte[] salt, int iterationCount, int keyLength, AlgorithmIdentifier params) {
        super(password, salt, iterationCount, keyLength);
        // params is stored as given, with no check, and the public field can be reassigned later.
        this.params = params;
    }

    static {
        // DERNull fills the parameters field, so the default identifier has explicit empty
        // parameters.
        defaultParams = new AlgorithmIdentifier(PkcsOids.digestAlgsArc7, DERNull.INSTANCE);
    }

    public AlgorithmIdentifier getParams() {
        return this.params;
    }
}
