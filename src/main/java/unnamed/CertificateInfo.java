/*
 * Models an ASN.1 sequence that holds a version, an algorithm identifier, two generalized times,
 * an object-data sequence and an optional UTF-8 label. An instance is built either from plain
 * values, which sets the version to 1, or by parsing a decoded sequence. toASN1Primitive writes
 * the fields back in the same positional order, so a parsed instance re-encodes with the same
 * layout. All fields are final, so an instance does not change after it is built.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.bc.ObjectDataSequence;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import java.math.BigInteger;
import java.util.Date;

public class CertificateInfo
    extends ASN1Object
{
    public final BigInteger version;
    public final AlgorithmIdentifier name;
    public final ASN1GeneralizedTime notBefore;
    public final ASN1GeneralizedTime notAfter;
    public final ObjectDataSequence policy;
    public final String label;

    /**
     * The first date becomes notBefore and the second becomes notAfter. The label may be null, and
     * then the encoded sequence has five elements instead of six.
     */
    public CertificateInfo(AlgorithmIdentifier name, Date date, Date date1, ObjectDataSequence policy, String label)
    {
        this.version = BigInteger.valueOf(1);
        this.name = name;
        this.notBefore = new DERGeneralizedTime(date);
        this.notAfter = new DERGeneralizedTime(date1);
        this.policy = policy;
        this.label = label;
    }

    public CertificateInfo(ASN1Sequence asn1Sequence)
    {
        // Elements are read by position 0 to 4, so the sequence needs at least five. The label at
        // index 5 is read only when the size is exactly 6; any other size leaves it null.
        this.version = ASN1Integer.getInstance(asn1Sequence.getObjectAt(0)).getValue();
        this.name = AlgorithmIdentifier.getInstance(asn1Sequence.getObjectAt(1));
        this.notBefore = ASN1GeneralizedTime.getInstance(asn1Sequence.getObjectAt(2));
        this.notAfter = ASN1GeneralizedTime.getInstance(asn1Sequence.getObjectAt(3));
        this.policy = ObjectDataSequence.getInstance(asn1Sequence.getObjectAt(4));
        this.label = asn1Sequence.size() == 6 ? DERUTF8String.getInstance(asn1Sequence.getObjectAt(5)).getString() : null;
    }

    /**
     * Returns null for null and the same object for an existing instance. Any other argument is
     * converted to a sequence and then parsed.
     */
    public static CertificateInfo getInstance(Object o)
    {
        if (o instanceof CertificateInfo)
        {
            return (CertificateInfo)o;
        }
        else  if (o != null)
        {
            return new CertificateInfo(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(6);

        v.add(new ASN1Integer(this.version));
        v.add(this.name);
        v.add(this.notBefore);
        v.add(this.notAfter);
        v.add(this.policy);
        if (this.label != null)
        {
            v.add(new DERUTF8String(this.label));
        }

        return new DERSequence(v);
    }

    public ASN1GeneralizedTime getNotBefore() {
        return notBefore;
    }

    public AlgorithmIdentifier getName() {
        return name;
    }

    public ASN1GeneralizedTime getNotAfter() {
        return notAfter;
    }

    public ObjectDataSequence getPolicy() {
        return policy;
    }
}
