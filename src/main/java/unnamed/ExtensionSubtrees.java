/*
 * Models an ASN.1 SEQUENCE with an optional permitted list under implicit tag [0] and an optional
 * excluded list under [1], each a sequence of GeneralSubtree. The constructor reads the tagged
 * items into the two arrays, getInstance parses other inputs as a sequence, the getters return
 * copies, and toASN1Primitive writes the lists back in DER with the permitted list first.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralSubtree;

import java.util.Enumeration;

public class ExtensionSubtrees extends ASN1Object {
    /**
     * Stays null when no [1] item is present, and toASN1Primitive then leaves it out.
     */
    public GeneralSubtree[] excludedSubtrees;
    public GeneralSubtree[] permittedSubtrees;

    /**
     * Items may appear in either order. A repeated tag replaces the earlier list, any tag other
     * than 0 or 1 throws IllegalArgumentException, and an empty sequence leaves both fields null.
     */
    public ExtensionSubtrees(ASN1Sequence sequence) {
        Enumeration taggedObjects = sequence.getObjects();

        while (taggedObjects.hasMoreElements()) {
            ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(taggedObjects.nextElement());

            switch (tagged.getTagNo()) {
                case 0:
                    // false means implicit tagging: the [0] tag stands in for the SEQUENCE tag, so
                    // the content is read back as a sequence.
                    this.permittedSubtrees = parseSubtrees(ASN1Sequence.getInstance(tagged, false));
                    break;
                case 1:
                    this.excludedSubtrees = parseSubtrees(ASN1Sequence.getInstance(tagged, false));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown tag encountered: " + tagged.getTagNo());
            }
        }
    }

    /**
     * An empty sequence gives a zero-length array, which, unlike null, is still encoded as an
     * empty tagged sequence.
     */
    public final GeneralSubtree[] parseSubtrees(ASN1Sequence sequence) {
        GeneralSubtree[] subtrees = new GeneralSubtree[sequence.size()];

        for (int i = 0; i != subtrees.length; i++) {
            subtrees[i] = GeneralSubtree.getInstance(sequence.getObjectAt(i));
        }

        return subtrees;
    }

    /**
     * Copies only the array, so callers can reorder or replace entries without touching this
     * object, but the GeneralSubtree elements are shared; null stays null.
     */
    public static GeneralSubtree[] copySubtrees(GeneralSubtree[] subtrees) {
        if (subtrees != null) {
            GeneralSubtree[] tmp = new GeneralSubtree[subtrees.length];
            System.arraycopy(subtrees, 0, tmp, 0, tmp.length);
            return tmp;
        } else {
            return null;
        }
    }

    public static ExtensionSubtrees getInstance(Object o) {
        if (o instanceof ExtensionSubtrees) {
            return (ExtensionSubtrees) o;
        } else if (o != null) {
            return new ExtensionSubtrees(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public GeneralSubtree[] getExcludedSubtrees() {
        return copySubtrees(this.excludedSubtrees);
    }

    public GeneralSubtree[] getPermittedSubtrees() {
        return copySubtrees(this.permittedSubtrees);
    }

    /**
     * Encodes the optional permitted [0] and excluded [1] subtrees as a sequence.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        if (this.permittedSubtrees != null) {
            v.add(new DERTaggedObject(false, 0, new DERSequence(this.permittedSubtrees)));
        }

        if (this.excludedSubtrees != null) {
            v.add(new DERTaggedObject(false, 1, new DERSequence(this.excludedSubtrees)));
        }

        return new DERSequence(v);
    }
}
