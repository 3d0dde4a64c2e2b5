/*
 * Key generation parameters that add a public exponent and a certainty value to the random source
 * and strength kept by the superclass. The constructor rejects strengths below 12 and even
 * exponents.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.KeyGenerationParameters;

public class RsaKeyGenerationParameters extends KeyGenerationParameters {
   public int certainty;
   public BigInteger publicExponent;

   public RsaKeyGenerationParameters(BigInteger publicExponent, SecureRandom random, int strength, int certainty) {
      super(random, strength);
      if(strength < 12) {
         throw new IllegalArgumentException("key strength too small");
      } else if(!publicExponent.testBit(0)) {
         throw new IllegalArgumentException("public exponent cannot be even");
      } else {
         this.publicExponent = publicExponent;
         this.certainty = certainty;
      }
   }

   public int getCertainty() {
      return this.certainty;
   }

   public BigInteger getPublicExponent() {
      return this.publicExponent;
   }
}
