/*
 * Reads and writes an ASN.1 sequence of an optional [0] explicit version, a ResponderID, a
 * GeneralizedTime, an inner sequence and an optional [1] extensions block. The constructor walks
 * the elements with a running index that shifts by one when the version tag is present.
 * toASN1Primitive writes the fields back as DER in the same order. fromObject takes arbitrary
 * input, returns an existing instance unchanged and gives null for null.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ocsp.ResponderID;
import org.bouncycastle.asn1.x509.Extensions;

public class VersionedRecord extends ASN1Object {
    public boolean explicitVersion;
    public Extensions extensions;
    public ResponderID identifier;
    public ASN1Sequence content;
    public ASN1GeneralizedTime serial;
    public ASN1Integer version;
    public static final ASN1Integer defaultVersion;

    public VersionedRecord(final ASN1Sequence seq) {
        // Precondition: at least three elements, or four with a tagged version. Without the tag,
        // identifier, time and content sit at 0, 1 and 2, and listIndex ends at 3. With the tag
        // they sit at 1, 2 and 3, and listIndex ends at 4.
        int listIndex = 0;
        // an explicit version is present only as a [0] tagged element
        if (seq.getObjectAt(0) instanceof ASN1TaggedObject && ((ASN1TaggedObject) seq.getObjectAt(0)).getTagNo() == 0) {
            this.explicitVersion = true;
            listIndex++;
            this.version = ASN1Integer.getInstance((ASN1TaggedObject) seq.getObjectAt(0), true);
        } else {
            this.version = VersionedRecord.defaultVersion;
        }
        this.identifier = ResponderID.getInstance(seq.getObjectAt(listIndex));
        ++listIndex;
        this.serial = ASN1GeneralizedTime.getInstance(seq.getObjectAt(listIndex));
        ++listIndex;
        this.content = (ASN1Sequence) seq.getObjectAt(listIndex);
        listIndex++;
        // Any element after the content is read as explicitly tagged extensions; when there is
        // none, extensions stays null.
        if (seq.size() > listIndex) {
            this.extensions = Extensions.getInstance((ASN1TaggedObject) seq.getObjectAt(listIndex), true);
        }
    }

    public static VersionedRecord fromObject(final Object seq) {
        if (seq instanceof VersionedRecord) {
            return (VersionedRecord) seq;
        }
        if (seq != null) {
            return new VersionedRecord(ASN1Sequence.getInstance(seq));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector v = new ASN1EncodableVector(5);
        // A version read from an explicit tag is written back even when it equals the default 0,
        // so a parsed record re-encodes with the same elements.
        if (this.explicitVersion || !this.version.equals(VersionedRecord.defaultVersion)) {
            v.add(new DERTaggedObject(true, 0, this.version));
        }
        v.add(this.identifier);
        v.add(this.serial);
        v.add(this.content);
        if (this.extensions != null) {
            v.add(new DERTaggedObject(true, 1, this.extensions));
        }
        return new DERSequence(v);
    }

    public ResponderID getIdentifier() {
        return this.identifier;
    }

    public Extensions getExtensions() {
        return this.extensions;
    }

    public ASN1Sequence getContent() {
        return this.content;
    }

    static {
        defaultVersion = new ASN1Integer(0L);
    }
}
