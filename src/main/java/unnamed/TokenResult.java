/*
 * An asymmetric key parameter that wraps another CipherParameters. The constructor's boolean goes
 * to AsymmetricKeyParameter, which stores it as its private-key flag.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class TokenResult extends AsymmetricKeyParameter{
    public CipherParameters token;

    public TokenResult(boolean isSuccess, CipherParameters token) {
        super(isSuccess);
        this.token = token;
    }

    public CipherParameters getToken() {
        return token;
    }

}
