package unnamed;

import java.util.Enumeration;

public class ExtensionSubtrees extends Asn1Encodable {
    public GeneralSubtree[] excludedSubtrees;
    public GeneralSubtree[] permittedSubtrees;

    /**
     * Each element must be a tagged object: tag 0 sets the permitted subtrees, tag 1 the excluded
     * ones, and any other tag throws. A tag absent from the input leaves its field null.
     */
    public ExtensionSubtrees(AsnSequence sequence) {
        Enumeration taggedObjects = sequence.getObjects();

        while (taggedObjects.hasMoreElements()) {
            TaggedObject tagged = TaggedObject.getInstance(taggedObjects.nextElement());

            switch (tagged.getTagNo()) {
                case 0:
                    // The tag is implicit (false), so the tagged content is read directly as the
                    // sequence of subtrees.
                    this.permittedSubtrees = parseSubtrees(AsnSequence.getInstance(tagged, false));
                    break;
                case 1:
                    this.excludedSubtrees = parseSubtrees(AsnSequence.getInstance(tagged, false));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown tag encountered: " + tagged.getTagNo());
            }
        }
    }

    public final GeneralSubtree[] parseSubtrees(AsnSequence sequence) {
        GeneralSubtree[] subtrees = new GeneralSubtree[sequence.size()];

        // An empty sequence yields a zero-length array, which differs from the null of an absent
        // tag.
        for (int i = 0; i != subtrees.length; i++) {
            subtrees[i] = GeneralSubtree.getInstance(sequence.getObjectAt(i));
        }

        return subtrees;
    }

    /**
     * Returns a new array so that callers cannot replace entries in the stored one; the subtrees
     * themselves are shared, and null stays null.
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
            return new ExtensionSubtrees(AsnSequence.getInstance(o));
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
    public AsnPrimitive toASN1Primitive() {
        Vector2 v = new Vector2(2);

        if (this.permittedSubtrees != null) {
            // Tag 0 has to come before tag 1 so the encoding keeps the order in which the
            // constructor reads it back.
            v.add(new TaggedValue(false, 0, new Record(this.permittedSubtrees)));
        }

        if (this.excludedSubtrees != null) {
            v.add(new TaggedValue(false, 1, new Record(this.excludedSubtrees)));
        }

        return new Record(v);
    }
}
