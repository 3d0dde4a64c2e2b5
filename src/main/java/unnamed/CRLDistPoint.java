package unnamed;

public class CRLDistPoint
    extends Asn1Encodable
{
    public AsnSequence  points  = null;

    /**
     * Return a CRLDistPoint object from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     *   <li> null &#8594; null
     *   <li> {@link CRLDistPoint} object
     *   <li> {@link AsnSequence} object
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

        // Any other non-null input is turned into a sequence by AsnSequence.getInstance; values it
        // cannot convert fail there.
        if (obj != null)
        {
            return new CRLDistPoint(AsnSequence.getInstance(obj));
        }

        return null;
    }

    public CRLDistPoint(
        AsnSequence seq)
    {
        // The sequence is kept as-is, with no copy and no check of its elements. Each element is
        // parsed only when getDistributionPoints reads it.
        points = seq;
    }

    /**
     * @return the asn1 primitive representing the CRLDistPoint
     */
    @Override
    public AsnPrimitive toASN1Primitive()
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
        String          sep = Platform.lineSeparator();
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
