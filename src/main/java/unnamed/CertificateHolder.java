package unnamed;

import org.bouncycastle.util.Store;
import java.security.cert.Certificate;

/**
 * An Store narrowed to items of a Certificate subtype.
 */
public interface CertificateHolder<T extends Certificate> extends Store<T> {
}
