/*
 * Extends Bouncy Castle EC domain parameters with an ASN.1 object identifier, returned by getKey.
 * The three constructors differ only in where the curve, generator, order, cofactor and seed come
 * from.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

/**
 * Curve parameters plus an ASN1ObjectIdentifier key. Every constructor sets the key after super, and a
 * null key is not rejected.
 */
public class PrivateKeyParams extends ECDomainParameters {
    public ASN1ObjectIdentifier key;

    public PrivateKeyParams(ASN1ObjectIdentifier key, ECDomainParameters params) {
        // Copies the five values out of an existing ECDomainParameters through its getters, so
        // params must not be null.
        super(params.getCurve(), params.getG(), params.getN(), params.getH(), params.getSeed());
        this.key = key;
    }

    public PrivateKeyParams(ASN1ObjectIdentifier key, X9ECParameters source) {
        // Lets the superclass read the values from the X9ECParameters.
        super(source);
        this.key = key;
    }

    public PrivateKeyParams(
        ASN1ObjectIdentifier key,
        ECCurve    curve,
        ECPoint          point,
        BigInteger      n,
        BigInteger      h,
        byte[]          seed)
    {
        super(curve, point, n, h, seed);

        this.key = key;
    }

    public ASN1ObjectIdentifier getKey()
    {
        return key;
    }
}
