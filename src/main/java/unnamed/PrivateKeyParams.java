package unnamed;

import java.math.BigInteger;

/**
 * Curve parameters plus an AlgorithmOid key. Every constructor sets the key after super, and a
 * null key is not rejected.
 */
public class PrivateKeyParams extends RequestParameters {
    public AlgorithmOid key;

    public PrivateKeyParams(AlgorithmOid key, RequestParameters params) {
        // Copies the five values out of params through its getters; params itself is not kept.
        super(params.getCurve(), params.getPoint(), params.getN(), params.getH(), params.getSeed());
        this.key = key;
    }

    public PrivateKeyParams(AlgorithmOid key, KeyParamsSource source) {
        super(source);
        this.key = key;
    }

    public PrivateKeyParams(
        AlgorithmOid key,
        CurveFactory    curve,
        Query3          point,
        BigInteger      n,
        BigInteger      h,
        byte[]          seed)
    {
        super(curve, point, n, h, seed);

        this.key = key;
    }

    public AlgorithmOid getKey()
    {
        return key;
    }
}
