package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.math.ec.ECCurve;

import java.math.BigInteger;

/**
 * Curve parameters plus an ASN1ObjectIdentifier key. Every constructor sets the key after super, and a
 * null key is not rejected.
 */
public class PrivateKeyParams extends RequestParameters {
    public ASN1ObjectIdentifier key;

    public PrivateKeyParams(ASN1ObjectIdentifier key, RequestParameters params) {
        // Copies the five values out of params through its getters; params itself is not kept.
        super(params.getCurve(), params.getPoint(), params.getN(), params.getH(), params.getSeed());
        this.key = key;
    }

    public PrivateKeyParams(ASN1ObjectIdentifier key, KeyParamsSource source) {
        super(source);
        this.key = key;
    }

    public PrivateKeyParams(
        ASN1ObjectIdentifier key,
        ECCurve    curve,
        Query3          point,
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
