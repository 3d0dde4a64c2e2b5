/*
 * Asymmetric key parameter that carries EC domain parameters. The downloadCache flag is passed to
 * the superclass as its private-key marker, and null domain parameters throw at construction.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECDomainParameters;

import java.util.Objects;

public class ParameterizedConfig extends AsymmetricKeyParameter {
  public final ECDomainParameters parameters;

  public ParameterizedConfig(boolean downloadCache, ECDomainParameters params) {
    super(downloadCache);
    Objects.requireNonNull(params, "'parameters' cannot be null");
    this.parameters = params;
  }

  public ECDomainParameters getParameters() {
    return parameters;
  }
}
