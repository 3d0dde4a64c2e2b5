/*
 * Carries DSA domain parameters as a BouncyCastle asymmetric key parameter. They are exposed both
 * through a public mutable field and through a getter.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DSAParameters;

/**
 * Holds a DSAParameters; internal goes unchanged to AsymmetricKeyParameter.
 */
public class PairedKeyParams extends AsymmetricKeyParameter {
    public DSAParameters parameters;
    public PairedKeyParams(boolean internal, DSAParameters parameters) {
            super(internal);
            this.parameters=parameters;
    }

    public DSAParameters getParameters() {
        return parameters;
    }
}
