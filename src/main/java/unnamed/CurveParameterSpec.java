/*
 * JCA elliptic-curve parameter spec built from Bouncy Castle domain parameters, which it keeps for
 * equality and hashing.
 */
package unnamed;

import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.params.ECDomainParameters;
import java.security.spec.ECParameterSpec;

public class CurveParameterSpec
        extends ECParameterSpec
{
    public byte[] seed;
    public ECDomainParameters curve;

    public byte[] getSeed()
    {
        // Returns a copy, so callers cannot change the stored seed.
        return Arrays.clone(seed);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof CurveParameterSpec) {
            CurveParameterSpec other = (CurveParameterSpec) obj;

            // Equality and the hash depend only on the domain parameters, not on the seed field.
            return curve.equals(other.curve);
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return curve.hashCode();
    }

    protected CurveParameterSpec(ECDomainParameters curve)
    {
        // Converts the curve and generator to their java.security forms; the cofactor is narrowed
        // to an int.
        super(EC5Util.convertCurve(curve.getCurve(), curve.getSeed()), EC5Util.convertPoint(curve.getG()), curve.getN(), curve.getH().intValue());
        this.curve = curve;
        this.seed = curve.getSeed();
    }
}
