package unnamed;

import java.security.cert.Certificate;

/**
 * An ItemStore narrowed to items of a Certificate subtype.
 */
public interface CertificateHolder<T extends Certificate> extends ItemStore<T> {
}
