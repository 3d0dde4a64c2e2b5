/*
 * Holds elliptic-curve domain parameters (curve, base point, order, cofactor and optional seed) as
 * an AlgorithmParameterSpec. Both constructors normalize the point, so stored points compare
 * consistently. Equality and hash code use only the curve and the point. As a result, two specs
 * that differ only in order, cofactor or seed count as equal.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public class EcParameterSpec
    implements AlgorithmParameterSpec
{
    public ECCurve domainParams;
    public ECPoint        point;
    public BigInteger        order;
    public BigInteger        cofactor;
    public byte[]            seed;

    public EcParameterSpec(
        ECCurve domainParams,
        ECPoint        point,
        BigInteger        order)
    {
        this.domainParams = domainParams;
        this.point = point.normalize();
        this.order = order;
        // Without explicit values the cofactor defaults to 1 and the seed to null.
        this.cofactor = BigInteger.valueOf(1);
        this.seed = null;
    }

    public EcParameterSpec(
        ECCurve domainParams,
        ECPoint        point,
        BigInteger        order,
        BigInteger        cofactor,
        byte[]            seed)
    {
        this.domainParams = domainParams;
        this.point = point.normalize();
        this.order = order;
        this.cofactor = cofactor;
        this.seed = seed;
    }

    public ECCurve getDomainParams()
    {
        return domainParams;
    }

    public ECPoint getPoint()
    {
        return point;
    }

    public BigInteger getCofactor()
    {
        return cofactor;
    }

    public BigInteger getOrder()
    {
        return order;
    }

    public byte[] getSeed()
    {
        // Returns the stored array itself, so a caller that changes it changes this spec.
        return seed;
    }

    @Override
    public boolean equals(
        Object o)
    {
        if (!(o instanceof EcParameterSpec))
        {
            return false;
        }

        EcParameterSpec  other = (EcParameterSpec)o;

        // Order, cofactor and seed are ignored here, which matches hashCode below, so equal specs
        // always hash alike.
        return this.getDomainParams().equals(other.getDomainParams()) && this.getPoint().equals(other.getPoint());
    }

    @Override
    public int hashCode()
    {
        return this.getDomainParams().hashCode() ^ this.getPoint().hashCode();
    }
}
