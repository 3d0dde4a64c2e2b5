/*
 * Computes a combined key agreement by running a wrapped RawAgreement twice, first on the
 * ephemeral key pair and then on the static key pair. init only stores the private parameters, so
 * it must be called before calculateAgreement.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.RawAgreement;
import org.bouncycastle.crypto.params.XDHUPrivateParameters;
import org.bouncycastle.crypto.params.XDHUPublicParameters;

public class DualKeyCipher implements RawAgreement {
  public final RawAgreement cipher;
  public XDHUPrivateParameters parameters;

  public DualKeyCipher(RawAgreement cipher) {
    this.cipher = cipher;
  }

  /**
   * The two results are written back to back: with an inner agreement size of 32 bytes, the
   * ephemeral result fills offset to offset+31 and the static result fills offset+32 to offset+63.
   */
  @Override public void calculateAgreement(CipherParameters params, byte[] input, int offset) {
    XDHUPublicParameters mdParams = (XDHUPublicParameters) params;
    cipher.init(parameters.getEphemeralPrivateKey());
    cipher.calculateAgreement(mdParams.getEphemeralPublicKey(), input, offset);
    cipher.init(parameters.getStaticPrivateKey());
    cipher.calculateAgreement(mdParams.getStaticPublicKey(), input, offset + cipher.getAgreementSize());
  }

  @Override public int getAgreementSize() {
    // Twice the inner size, because calculateAgreement writes two agreements.
    return cipher.getAgreementSize() * 2;
  }

  @Override public void init(CipherParameters params) {
    parameters = (XDHUPrivateParameters) params;
  }
}
