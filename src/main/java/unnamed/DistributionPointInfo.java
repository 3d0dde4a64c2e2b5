/*
 * Parses and writes an ASN.1 sequence of at most three parts: an optional untagged GeneralNames
 * issuer, then implicitly tagged fields, where tag 0 is a DistributionPointName and tag 1 is
 * ReasonFlags. The getInstance overloads turn a tagged object or any sequence-like value into an
 * instance through the sequence constructor. toASN1Primitive rebuilds the same shape in DER. The
 * fields are public and mutable, so the encoding reflects whatever they hold when it is called.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.ReasonFlags;

public class DistributionPointInfo extends ASN1Object {
    public DistributionPointName distributionPoint;
    public ReasonFlags reasons;
    public GeneralNames issuer;

    public static DistributionPointInfo getInstance(Object object) {
        // An existing instance is returned as is and null yields null; any other value must be
        // accepted by ASN1Sequence.getInstance, otherwise that call throws.
        if (object instanceof DistributionPointInfo) {
            return (DistributionPointInfo) object;
        } else if (object != null) {
            return new DistributionPointInfo(ASN1Sequence.getInstance(object));
        } else {
            return null;
        }
    }

    /**
     * z is passed on as the explicit-tagging flag when the inner sequence is unwrapped from the
     * tagged object.
     */
    public static DistributionPointInfo getInstance(ASN1TaggedObject taggedObject, boolean z) {
        return getInstance(ASN1Sequence.getInstance(taggedObject, z));
    }

    public DistributionPointInfo(ASN1Sequence sequence) {
        // More than three elements cannot fit an issuer plus the two tagged fields, so they are
        // rejected before any parsing.
        if (sequence.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        int i;
        // An untagged first element holds the issuer
        if (!(sequence.getObjectAt(0) instanceof ASN1TaggedObject)) {
            this.issuer = GeneralNames.getInstance(sequence.getObjectAt(0));
            i = 1;
        } else {
            i = 0;
        }
        // Tagged elements may come in either order, and a repeated tag overwrites the earlier
        // value. For example, issuer, [1], [0] sets issuer, then reasons, then distributionPoint.
        // An untagged element after position 0 makes ASN1TaggedObject.getInstance throw.
        while (i != sequence.size()) {
            ASN1TaggedObject obj = ASN1TaggedObject.getInstance(sequence.getObjectAt(i));
            if (obj.getTagNo() == 0) {
                this.distributionPoint = DistributionPointName.getInstance(obj, false);
            } else if (obj.getTagNo() == 1) {
                this.reasons = new ReasonFlags(ASN1BitString.getInstance(obj, false));
            } else {
                throw new IllegalArgumentException("Bad tag number: " + obj.getTagNo());
            }
            i++;
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The issuer goes first and untagged, then tags 0 and 1 in that order, matching what the
        // constructor reads; null fields are left out.
        ASN1EncodableVector build = new ASN1EncodableVector(3);
        GeneralNames iSSuer = this.issuer;
        if (iSSuer != null) {
            build.add(iSSuer);
        }
        DistributionPointName distributionPoint2 = this.distributionPoint;
        if (distributionPoint2 != null) {
            build.add(new DERTaggedObject(false, 0, distributionPoint2));
        }
        ReasonFlags reasons2 = this.reasons;
        if (reasons2 != null) {
            build.add(new DERTaggedObject(false, 1, reasons2));
        }
        return new DERSequence(build);
    }

    public DistributionPointName getDistributionPoint() {
        return this.distributionPoint;
    }

    public GeneralNames getIssuer() {
        return this.issuer;
    }
}
