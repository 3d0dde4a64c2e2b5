package unnamed;

/**
 * Distribution point with an optional issuer, point name and reasons.
 */
public class DistributionPointInfo extends AsnEncodable {
    public PointName distributionPoint;
    public ReasonBits reasons;
    public IssuerNameList issuer;

    public static DistributionPointInfo fromObject(Object object) {
        if (object instanceof DistributionPointInfo) {
            return (DistributionPointInfo) object;
        } else if (object != null) {
            return new DistributionPointInfo(AsnSequence.fromObject(object));
        } else {
            return null;
        }
    }

    public static DistributionPointInfo fromTagged(TaggedObject taggedObject, boolean z) {
        return fromObject(AsnSequence.fromTagged(taggedObject, z));
    }

    public DistributionPointInfo(AsnSequence sequence) {
        // At most three elements are accepted: issuer, tag 0 and tag 1.
        if (sequence.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        int i;
        // An untagged first element holds the issuer
        if (!(sequence.objectAt(0) instanceof TaggedObject)) {
            this.issuer = IssuerNameList.fromObject(sequence.objectAt(0));
            i = 1;
        } else {
            i = 0;
        }
        // Remaining elements must be tagged 0 or 1; a repeated tag overwrites the earlier value.
        while (i != sequence.size()) {
            TaggedObject obj = TaggedObject.fromObject(sequence.objectAt(i));
            if (obj.getTagNumber() == 0) {
                this.distributionPoint = PointName.fromTagged(obj, false);
            } else if (obj.getTagNumber() == 1) {
                this.reasons = ReasonBits.fromTagged(obj, false);
            } else {
                throw new IllegalArgumentException("Bad tag number: " + obj.getTagNumber());
            }
            i++;
        }
    }

    @Override
    public AsnPrimitive toPrimitive() {
        // Encodes in read order: untagged issuer first, then tag 0, then tag 1, skipping null
        // fields, so output parses back to the same fields.
        Vector2 build = new Vector2(3);
        IssuerNameList iSSuer = this.issuer;
        if (iSSuer != null) {
            build.add(iSSuer);
        }
        PointName distributionPoint2 = this.distributionPoint;
        if (distributionPoint2 != null) {
            build.add(new TaggedValue(false, 0, distributionPoint2));
        }
        ReasonBits reasons2 = this.reasons;
        if (reasons2 != null) {
            build.add(new TaggedValue(false, 1, reasons2));
        }
        return new Record(build);
    }

    public PointName getDistributionPoint() {
        return this.distributionPoint;
    }

    public IssuerNameList getIssuer() {
        return this.issuer;
    }
}
