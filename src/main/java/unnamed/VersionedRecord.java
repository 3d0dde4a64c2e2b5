package unnamed;

public class VersionedRecord extends Asn1Encodable {
    public boolean explicitVersion;
    public Extensions extensions;
    public Identifier identifier;
    public AsnSequence content;
    public Serial serial;
    public IntegerValue version;
    public static final IntegerValue defaultVersion;

    /**
     * Fields are read by position: an optional version, then identifier, serial and content, then
     * optional extensions.
     */
    public VersionedRecord(final AsnSequence seq) {
        int listIndex = 0;
        // an explicit version is present only as a [0] tagged element
        if (seq.getObjectAt(0) instanceof TaggedObject && ((TaggedObject) seq.getObjectAt(0)).getTagNo() == 0) {
            this.explicitVersion = true;
            listIndex++;
            this.version = IntegerValue.fromTagged((TaggedObject) seq.getObjectAt(0), true);
        } else {
            this.version = VersionedRecord.defaultVersion;
        }
        this.identifier = Identifier.fromObject(seq.getObjectAt(listIndex));
        ++listIndex;
        this.serial = Serial.fromObject(seq.getObjectAt(listIndex));
        ++listIndex;
        this.content = (AsnSequence) seq.getObjectAt(listIndex);
        listIndex++;
        // Any element after the content is taken as the explicit [1] extensions.
        if (seq.size() > listIndex) {
            this.extensions = Extensions.fromTagged((TaggedObject) seq.getObjectAt(listIndex), true);
        }
    }

    /**
     * Returns an existing record unchanged, parses anything else non-null as a sequence, and maps
     * null to null.
     */
    public static VersionedRecord fromObject(final Object seq) {
        if (seq instanceof VersionedRecord) {
            return (VersionedRecord) seq;
        }
        if (seq != null) {
            return new VersionedRecord(AsnSequence.fromObject(seq));
        }
        return null;
    }

    @Override
    public AsnPrimitive toPrimitive() {
        // Holds at most five elements: version, identifier, serial, content and extensions.
        final Vector2 v = new Vector2(5);
        // The version is written when it was explicit in the input or differs from 0; an implicit
        // default stays omitted on re-encoding.
        if (this.explicitVersion || !this.version.isEqualTo(VersionedRecord.defaultVersion)) {
            v.add(new TaggedValue(true, 0, this.version));
        }
        v.add(this.identifier);
        v.add(this.serial);
        v.add(this.content);
        if (this.extensions != null) {
            v.add(new TaggedValue(true, 1, this.extensions));
        }
        return new Record(v);
    }

    public Identifier getIdentifier() {
        return this.identifier;
    }

    public Extensions getExtensions() {
        return this.extensions;
    }

    public AsnSequence getContent() {
        return this.content;
    }

    static {
        defaultVersion = new IntegerValue(0L);
    }
}
