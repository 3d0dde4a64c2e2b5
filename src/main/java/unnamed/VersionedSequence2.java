package unnamed;

/**
 * Sequence of 6 to 9 elements: an optional leading version, six fixed fields, then up to two
 * optional trailing items.
 */
public class VersionedSequence2
        extends Asn1Encodable
{
    public IntegerValue        version;
    public TaggedChoiceHolder         signature;
    public AsnWrapper  subject;
    public ASN1Encodable2    validity;
    public IntegerValue    serialNumber;

    public DsaSignature      subjectPublicKeyInfo;
    public AsnSequence        extensions;
    public ExtensionBlock subjectUniqueId;
    public Base         issuerUniqueId;

    public static VersionedSequence2 getInstance(
            Object  obj)
    {
        if (obj instanceof VersionedSequence2)
        {
            return (VersionedSequence2)obj;
        }
        else if (obj != null)
        {
            return new VersionedSequence2(AsnSequence.getInstance(obj));
        }

        return null;
    }

    public VersionedSequence2(AsnSequence seq)
    {
        int     seqStart = 0;

        // Six fixed fields, plus at most one version and two trailing items, gives the accepted
        // range 6..9.
        if (seq.size() < 6 || seq.size() > 9)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        // Only a leading IntegerValue is read as the version. Without one, version defaults to 0
        // and the fixed fields start at index 0.
        if (seq.getObjectAt(0) instanceof IntegerValue)
        {
            this.version = IntegerValue.getInstance(seq.getObjectAt(0));
            seqStart++;
        }
        else
        {
            this.version = new IntegerValue(0L);
        }
        this.signature = TaggedChoiceHolder.getInstance(seq.getObjectAt(seqStart));
        this.subject = AsnWrapper.getInstance(seq.getObjectAt(seqStart + 1));
        this.validity = ASN1Encodable2.getInstance(seq.getObjectAt(seqStart + 2));
        this.serialNumber = IntegerValue.getInstance(seq.getObjectAt(seqStart + 3));
        this.subjectPublicKeyInfo = DsaSignature.getInstance(seq.getObjectAt(seqStart + 4));
        this.extensions = AsnSequence.getInstance(seq.getObjectAt(seqStart + 5));

        // Trailing items are assigned by type, not position. A later item of the same type
        // overwrites an earlier one.
        for (int i = seqStart + 6; i < seq.size(); i++)
        {
            AsnElement   obj = seq.getObjectAt(i);
            if (obj instanceof Base)
            {
                this.issuerUniqueId = Base.getInstance(seq.getObjectAt(i));
            }
            else if ((obj instanceof AsnSequence) || (obj instanceof ExtensionBlock))
            {
                this.subjectUniqueId = ExtensionBlock.getInstance(seq.getObjectAt(i));
            }
        }
    }

    @Override
    public AsnPrimitive toAsn1Primitive()
    {
        // Capacity matches the largest size the constructor accepts.
        ElementVector v = new ElementVector(9);      // maximum number of elements.

        // Version 0 is left out, mirroring the parse default. A sequence parsed without a version
        // therefore encodes without one.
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

        // Always written as issuerUniqueId then subjectUniqueId, whatever their order in the
        // parsed input.
        if (issuerUniqueId != null)
        {
            v.add(issuerUniqueId);
        }

        if (subjectUniqueId != null)
        {
            v.add(subjectUniqueId);
        }

        return new DerSequence2(v);
    }

    public DsaSignature getSubjectPublicKeyInfo() {
        return subjectPublicKeyInfo;
    }

    public AsnSequence getExtensions() {
        return extensions;
    }

    public ExtensionBlock getSubjectUniqueId() {
        return subjectUniqueId;
    }

    public TaggedChoiceHolder getSignature()
    {
        return signature;
    }
    
    public AsnWrapper getSubject() {
        return subject;
    }

    public IntegerValue getSerialNumber() {
        return serialNumber;
    }
}
