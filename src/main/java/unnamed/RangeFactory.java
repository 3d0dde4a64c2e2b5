/*
 * Wraps an ASN.1 vector in a BER sequence, returning the shared empty instance when the vector has
 * no elements and a new sequence otherwise.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.BERSet;

public class RangeFactory
{
    /**
     * Every empty input gets this same object.
     */
    public static final BERSequence empty = new BERSequence();
    public static final BERSet fallback = new BERSet();

    public static BERSequence create(ASN1EncodableVector small)
    {
        BERSequence range;

        if (small.size() < 1)
        {
            range = empty;
        }
        else
        {
            range = new BERSequence(small);
        }

        return range;
    }
}
