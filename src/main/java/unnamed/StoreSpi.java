/*
 * Abstract provider contract for a store, initialized from X509StoreParameters and queried with a
 * Selector for matching entries.
 */
package unnamed;

import org.bouncycastle.util.Selector;
import org.bouncycastle.x509.X509StoreParameters;
import java.util.Collection;

public abstract class StoreSpi {

    public abstract Collection engineGetMatches(Selector selector);
    public abstract void engineInit(X509StoreParameters parameters);
}
