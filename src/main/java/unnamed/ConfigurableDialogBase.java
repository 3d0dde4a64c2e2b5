/*
 * Subclasses BouncyCastle's AsymmetricKeyParameter; the boolean goes to its constructor and marks
 * the key private.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class ConfigurableDialogBase extends AsymmetricKeyParameter {
    public ConfigurableDialogBase(boolean value, CipherParameters parameters) {
        super(value);
    }
}
