package unnamed;

import java.math.BigInteger;
import java.util.Date;

/**
 * Encoded as a sequence of version, name, two times, policy and an optional label.
 */
public class CertificateInfo
    extends ASN1Object
{
    public final BigInteger version;
    public final e6f name;
    public final fze notBefore;
    public final fze notAfter;
    public final j2f policy;
    public final String label;

    public CertificateInfo(e6f name, Date date, Date date1, j2f policy, String label)
    {
        // New instances always use version 1.
        this.version = BigInteger.valueOf(1);
        this.name = name;
        this.notBefore = new r0f(date);
        this.notAfter = new r0f(date1);
        this.policy = policy;
        this.label = label;
    }

    public CertificateInfo(ASN1Sequence asn1Sequence)
    {
        // Expects at least five elements; the label is read only when exactly six are present.
        this.version = ASN1Integer.getInstance(asn1Sequence.getObjectAt(0)).v();
        this.name = e6f.k(asn1Sequence.getObjectAt(1));
        this.notBefore = fze.w(asn1Sequence.getObjectAt(2));
        this.notAfter = fze.w(asn1Sequence.getObjectAt(3));
        this.policy = j2f.j(asn1Sequence.getObjectAt(4));
        this.label = asn1Sequence.size() == 6 ? e1f.s(asn1Sequence.getObjectAt(5)).e() : null;
    }

    /**
     * Returns the same object if already a CertificateInfo, null for null, otherwise parses it as
     * a sequence.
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
        // The label is left out when null, so encoding then decoding gives a null label again.
        if (this.label != null)
        {
            v.add(new e1f(this.label));
        }

        return new a1f(v);
    }

    public fze getNotBefore() {
        return notBefore;
    }

    public e6f getName() {
        return name;
    }

    public fze getNotAfter() {
        return notAfter;
    }

    public j2f getPolicy() {
        return policy;
    }
}
