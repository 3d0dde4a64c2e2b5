/*
 * Reads and writes an ASN.1 object holding any of an IssuerSerial under tag 0, GeneralNames under
 * tag 1 and ObjectDigestInfo under tag 2. Two encodings are accepted: a sequence of up to three
 * implicitly tagged fields, or a single explicitly tagged choice. The constructor used records
 * which form was read, so toASN1Primitive writes the same form back. getInstance picks the
 * constructor from the input's type.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.asn1.x509.ObjectDigestInfo;

public class TaggedChoiceHolder extends ASN1Object {
    // 1 when read from a sequence, 0 when read from a single tagged object
    public int encodingState = 1;
    public IssuerSerial tag0Value;
    public GeneralNames tag1Value;
    public ObjectDigestInfo tag2Value;

    public TaggedChoiceHolder(ASN1Sequence seq) {
        // More than three elements cannot fit the three known tags and are rejected up front; a
        // repeated tag is not rejected, and its later element overwrites the earlier one.
        if (seq.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        for (int index = 0; index != seq.size(); index++) {
            ASN1TaggedObject tObj = ASN1TaggedObject.getInstance(seq.getObjectAt(index));
            switch (tObj.getTagNo()) {
                case 0:
                    // false reads the content implicitly, as the field's own type directly under
                    // the context tag.
                    tag0Value = IssuerSerial.getInstance(tObj, false);
                    break;
                case 1:
                    tag1Value = GeneralNames.getInstance(tObj, false);
                    break;
                case 2:
                    tag2Value = ObjectDigestInfo.getInstance(tObj, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in Holder");
            }
        }

        encodingState = 1;
    }

    public TaggedChoiceHolder(ASN1TaggedObject tObj) {
        // The single tagged form allows only tags 0 and 1; tag 2 throws here.
        switch (tObj.getTagNo()) {
            case 0:
                // true reads explicitly: the tag wraps a complete inner encoding.
                tag0Value = IssuerSerial.getInstance(tObj, true);
                break;
            case 1:
                tag1Value = GeneralNames.getInstance(tObj, true);
                break;
            default:
                throw new IllegalArgumentException("unknown tag in Holder");
        }

        encodingState = 0;
    }

    /**
     * Returns an existing holder unchanged, builds the single-choice form from a tagged object and
     * the sequence form from any other non-null input; null gives null, and input that is neither
     * fails inside the sequence parsing.
     */
    public static TaggedChoiceHolder getInstance(Object obj) {
        if (obj instanceof TaggedChoiceHolder) {
            return (TaggedChoiceHolder) obj;
        }
        if (obj instanceof ASN1TaggedObject) {
            return new TaggedChoiceHolder(ASN1TaggedObject.getInstance(obj));
        }
        if (obj != null) {
            return new TaggedChoiceHolder(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        if (encodingState != 1) {
            // In the single-choice form GeneralNames is written when set, otherwise tag 0; e.g. a
            // holder read from an explicit tag 1 is written back as tag 1.
            return (tag1Value != null)
                ? new DERTaggedObject(true, 1, tag1Value)
                : new DERTaggedObject(true, 0, tag0Value);
        } else {
            ASN1EncodableVector v = new ASN1EncodableVector(3);

            // Fields are added in tag order and absent ones skipped, so a sequence read with tags
            // 2 then 0 is written back as 0 then 2.
            if (tag0Value != null) {
                v.add(new DERTaggedObject(false, 0, tag0Value));
            }
            if (tag1Value != null) {
                v.add(new DERTaggedObject(false, 1, tag1Value));
            }
            if (tag2Value != null) {
                v.add(new DERTaggedObject(false, 2, tag2Value));
            }

            return new DERSequence(v);
        }
    }

    public IssuerSerial getTag0Value() {
        return tag0Value;
    }

    public GeneralNames getTag1Value() {
        return tag1Value;
    }

    public ObjectDigestInfo getTag2Value() {
        return tag2Value;
    }
}
