/*
 * Holds the output stream, protection parameter and DER-encoding flag that a KeyStore store call
 * reads through KeyStore.LoadStoreParameter. The constructors chain into the three-argument one.
 */
package unnamed;

import java.io.OutputStream;
import java.security.KeyStore;

public class OutputStoreParameter implements KeyStore.LoadStoreParameter {
    private final boolean forDEREncoding;
    private final OutputStream out;
    private final KeyStore.ProtectionParameter protectionParameter;

    public OutputStoreParameter(OutputStream out, KeyStore.ProtectionParameter protectionParameter) {
        this(out, protectionParameter, false);
    }

    public OutputStoreParameter(OutputStream out, KeyStore.ProtectionParameter protectionParameter, boolean useDEREncoding) {
        this.out = out;
        this.protectionParameter = protectionParameter;
        this.forDEREncoding = useDEREncoding;
    }

    /**
     * Forms that take no flag pass false, so DER encoding is off unless asked for.
     */
    public OutputStoreParameter(OutputStream out, char[] password) {
        this(out, password, false);
    }

    public OutputStoreParameter(OutputStream out, char[] password, boolean useDEREncoding) {
        // The password array is wrapped in a KeyStore.PasswordProtection, so
        // getProtectionParameter returns that wrapper and not the array itself.
        this(out, new KeyStore.PasswordProtection(password), useDEREncoding);
    }


    public OutputStream getOutputStream() {
        return out;
    }


    @Override
    public KeyStore.ProtectionParameter getProtectionParameter() {
        return this.protectionParameter;
    }

    public boolean isForDEREncoding() {
        return this.forDEREncoding;
    }
}
