/*
 * Generates EC key pairs like its parent class but returns the public point in normalized form,
 * leaving the private key unchanged; as with the parent, init must be called before generating.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

public class FramePairReader extends ECKeyPairGenerator
{
  @Override
  public AsymmetricCipherKeyPair generateKeyPair()
  {
    AsymmetricCipherKeyPair pair = super.generateKeyPair();
    ECPublicKeyParameters frame = (ECPublicKeyParameters)pair.getPublic();
    ECPrivateKeyParameters payload = (ECPrivateKeyParameters)pair.getPrivate();
    // normalize gives an equivalent point in affine coordinates, so later reads of its coordinates
    // or encoding do not depend on the generator's internal form.
    return new AsymmetricCipherKeyPair(new ECPublicKeyParameters(frame.getQ().normalize(), frame.getParameters()), payload);
  }
}
