/*
 * Parses an ASN.1 SEQUENCE of 6 to 9 elements into typed fields and writes them back as a DER
 * SEQUENCE. The layout is an optional leading INTEGER version, six fixed elements read by
 * position, then optional trailing elements sorted by type into a bit string field and an
 * extensions field. getInstance accepts an instance or anything ASN1Sequence.getInstance can read;
 * toASN1Primitive rebuilds the sequence from the current field values.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AttCertIssuer;
import org.bouncycastle.asn1.x509.AttCertValidityPeriod;
import org.bouncycastle.asn1.x509.Extensions;

public class VersionedSequence2
        extends ASN1Object
{
    public ASN1Integer        version;
    public TaggedChoiceHolder         signature;
    public AttCertIssuer  subject;
    public AlgorithmIdentifier    validity;
    public ASN1Integer    serialNumber;

    public AttCertValidityPeriod      subjectPublicKeyInfo;
    public ASN1Sequence        extensions;
    public Extensions subjectUniqueId;
    public ASN1BitString         issuerUniqueId;

    public static VersionedSequence2 getInstance(
            Object  obj)
    {
        // An existing instance is returned as is; null input gives null rather than an exception.
        if (obj instanceof VersionedSequence2)
        {
            return (VersionedSequence2)obj;
        }
        else if (obj != null)
        {
            return new VersionedSequence2(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public VersionedSequence2(ASN1Sequence seq)
    {
        int     seqStart = 0;

        // Bounds cover six fixed elements, one optional version and up to two trailing elements;
        // other sizes throw IllegalArgumentException.
        if (seq.size() < 6 || seq.size() > 9)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        // Only a leading ASN1Integer is read as the version. Without one, version defaults to 0
        // and the fixed fields start at index 0.
        if (seq.getObjectAt(0) instanceof ASN1Integer)
        {
            this.version = ASN1Integer.getInstance(seq.getObjectAt(0));
            seqStart++;
        }
        else
        {
            this.version = new ASN1Integer(0L);
        }
        // Fixed elements are read by position from seqStart, in order: TaggedChoiceHolder,
        // AttCertIssuer, AlgorithmIdentifier, INTEGER, AttCertValidityPeriod and SEQUENCE.
        this.signature = TaggedChoiceHolder.getInstance(seq.getObjectAt(seqStart));
        this.subject = AttCertIssuer.getInstance(seq.getObjectAt(seqStart + 1));
        this.validity = AlgorithmIdentifier.getInstance(seq.getObjectAt(seqStart + 2));
        this.serialNumber = ASN1Integer.getInstance(seq.getObjectAt(seqStart + 3));
        this.subjectPublicKeyInfo = AttCertValidityPeriod.getInstance(seq.getObjectAt(seqStart + 4));
        this.extensions = ASN1Sequence.getInstance(seq.getObjectAt(seqStart + 5));

        // Trailing elements are matched by type rather than position, so their order may vary; a
        // repeated kind overwrites the earlier one and other types are skipped.
        for (int i = seqStart + 6; i < seq.size(); i++)
        {
            ASN1Encodable   obj = seq.getObjectAt(i);
            if (obj instanceof ASN1BitString)
            {
                this.issuerUniqueId = ASN1BitString.getInstance(seq.getObjectAt(i));
            }
            else if ((obj instanceof ASN1Sequence) || (obj instanceof Extensions))
            {
                this.subjectUniqueId = Extensions.getInstance(seq.getObjectAt(i));
            }
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(9);      // maximum number of elements.

        // A version of 0, whether read or defaulted, is left out, so a parsed explicit 0 is
        // re-encoded without it; any other value is written first.
        if (!version.hasValue(0))
        {
            v.add(version);
        }
        v.add(signature);
        v.add(subject);
        v.add(validity);
        v.add(serialNumber);
        v.add(subjectPublicKeyInfo);
        v.add(extensions);

        // Trailing fields are written only when set, bit string first and extensions second,
        // whatever their order in the parsed input.
        if (issuerUniqueId != null)
        {
            v.add(issuerUniqueId);
        }

        if (subjectUniqueId != null)
        {
            v.add(subjectUniqueId);
        }

        return new DERSequence(v);
    }

    public AttCertValidityPeriod getSubjectPublicKeyInfo() {
        return subjectPublicKeyInfo;
    }

    public ASN1Sequence getExtensions() {
        return extensions;
    }

    public Extensions getSubjectUniqueId() {
        return subjectUniqueId;
    }

    public TaggedChoiceHolder getSignature()
    {
        return signature;
    }
    
    public AttCertIssuer getSubject() {
        return subject;
    }

    public ASN1Integer getSerialNumber() {
        return serialNumber;
    }
}
