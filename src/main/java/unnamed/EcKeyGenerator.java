/*
 * Makes elliptic-curve key pairs. setParameters must run first, because generateKeyPair reads the
 * domain and random source from the stored parameters. A random private value is drawn, and the
 * public value is derived from it on the same domain.
 */
package unnamed;

import java.math.BigInteger;

public class EcKeyGenerator implements ItemFactory {
    public KeyPairParameters params;

    @Override
    public ItemData generateKeyPair() {
        KeyCalculator calculator = KeyCalculator.INSTANCE;
        DomainParameters domain = this.params.getDomain();
        BigInteger privateValue = calculator.generatePrivateValue(domain, this.params.getRandom());
        return new ItemData(new EcPublicKey(calculator.derivePublicValue(domain, privateValue), domain), new EcPrivateKey(privateValue, domain));
    }

    /**
     * Any argument that is not a KeyPairParameters fails the cast with ClassCastException.
     */
    public void setParameters(k9f parameters) {
        this.params = (KeyPairParameters) parameters;
    }
}
