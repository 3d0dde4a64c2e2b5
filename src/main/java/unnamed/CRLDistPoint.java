package unnamed;

import org.bouncycastle.util.Strings;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Object;

public class CRLDistPoint
    extends ASN1Object
{
    public ASN1Sequence  points  = null;

    /**
     * Return a CRLDistPoint object from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     *   <li> null &#8594; null
     *   <li> {@link CRLDistPoint} object
     *   <li> {@link ASN1Sequence} object
     * </ul>
     * @param obj the object we want converted.
     */
    public static CRLDistPoint getInstance(
        Object  obj)
    {
        if (obj instanceof CRLDistPoint)
        {
            return (CRLDistPoint)obj;
        }

        // Any other non-null input is turned into a sequence by ASN1Sequence.getInstance; values it
        // cannot convert fail there.
        if (obj != null)
        {
            return new CRLDistPoint(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public CRLDistPoint(
        ASN1Sequence seq)
    {
        // The sequence is kept as-is, with no copy and no check of its elements. Each element is
        // parsed only when getDistributionPoints reads it.
        points = seq;
    }

    /**
     * @return the asn1 primitive representing the CRLDistPoint
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return points;
    }

    public DistributionPoint[]  getDistributionPoints()
    {
        // The result has one entry per sequence element, in order. An empty sequence gives an
        // empty array.
        DistributionPoint[] dp = new DistributionPoint[points.size()];

        for (int i = 0; i != points.size(); i++)
        {
            dp[i] = DistributionPoint.getInstance(points.getObjectAt(i));
        }

        return dp;
    }

    @Override
    public String toString()
    {
        StringBuffer    buf = new StringBuffer();
        String          sep = Strings.lineSeparator();
        buf.append("CRLDistPoint:");
        buf.append(sep);
        // Each point is printed on its own line, indented four spaces, after the header line.
        DistributionPoint[] dp = getDistributionPoints();
        for (int i = 0; i != dp.length; i++)
        {
            buf.append("    ");
            buf.append(dp[i]);
            buf.append(sep);
        }

        return buf.toString();
    }
}
