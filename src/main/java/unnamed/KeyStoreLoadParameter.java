/*
 * Carries the output stream, PBKDF configuration and protection parameter that a KeyStore load or
 * store call reads back through the getters. All three are public mutable fields with no defaults,
 * so unset ones come back null.
 */
package unnamed;

import java.io.OutputStream;
import java.security.KeyStore;
import org.bouncycastle.crypto.util.PBKDFConfig;

public class KeyStoreLoadParameter implements KeyStore.LoadStoreParameter {

    public OutputStream outputStream;

    public PBKDFConfig storeData;

    public KeyStore.ProtectionParameter protectionParameter;

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public PBKDFConfig getStoreData() {
        return storeData;
    }

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter() {
        return protectionParameter;
    }
}
