/*
 * Holds a public value as a BigInteger together with DSA domain parameters, which go to the parent
 * along with the flag true.
 */
package unnamed;

import java.math.BigInteger;

public class DhPublicKeyParams2 extends PairedKeyParams
{
    public BigInteger publicValue;

    public DhPublicKeyParams2(BigInteger publicValue, org.bouncycastle.crypto.params.DSAParameters params)
    {
        super(true, params);
        this.publicValue = publicValue;
    }

    public BigInteger getPublicValue()
    {
        return publicValue;
    }
}
