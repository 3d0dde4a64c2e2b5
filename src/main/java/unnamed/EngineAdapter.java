/*
 * Adapts X448 key agreement to BlockCodec. init stores the private key, and processBlock writes
 * the shared secret for a given public key into output at offset.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.X448PrivateKeyParameters;
import org.bouncycastle.crypto.params.X448PublicKeyParameters;

public final class EngineAdapter implements BlockCodec {
   public X448PrivateKeyParameters core;

   @Override
   public void init(CipherParameters params) {
      this.core = (X448PrivateKeyParameters) params;
   }

   @Override
   public void processBlock(CipherParameters params, byte[] output, int offset) {
      this.core.generateSecret((X448PublicKeyParameters) params, output, offset);
   }

   @Override
   public int blockSize() {
      // X448 shared secrets are 56 bytes long, so output needs that much room from offset.
      return 56;
   }
}
