package unnamed;

/**
 * Holder with up to three optional tagged values; encodingState records which input form was
 * parsed so the same form is written back.
 */
public class TaggedChoiceHolder extends Asn1Encodable {
    // 1 when read from a sequence, 0 when read from a single tagged object
    public int encodingState = 1;
    public TagZeroValue tag0Value;
    public TagOneValue tag1Value;
    public TagTwoValue tag2Value;

    public TaggedChoiceHolder(AsnSequence seq) {
        // At most one entry per tag 0, 1 and 2 is allowed; an empty sequence gives a holder with
        // all values null.
        if (seq.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        for (int index = 0; index != seq.size(); index++) {
            TaggedObject tObj = TaggedObject.getInstance(seq.getObjectAt(index));
            switch (tObj.getTagNo()) {
                case 0:
                    // Implicit tagging inside the sequence, hence false; the single tagged form
                    // below uses explicit tagging.
                    tag0Value = TagZeroValue.getInstance(tObj, false);
                    break;
                case 1:
                    tag1Value = TagOneValue.getInstance(tObj, false);
                    break;
                case 2:
                    tag2Value = TagTwoValue.getInstance(tObj, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in Holder");
            }
        }

        encodingState = 1;
    }

    /**
     * The single tagged form accepts only tag 0 or 1; tag 2 is only valid inside a sequence.
     */
    public TaggedChoiceHolder(TaggedObject tObj) {
        switch (tObj.getTagNo()) {
            case 0:
                tag0Value = TagZeroValue.getInstance(tObj, true);
                break;
            case 1:
                tag1Value = TagOneValue.getInstance(tObj, true);
                break;
            default:
                throw new IllegalArgumentException("unknown tag in Holder");
        }

        encodingState = 0;
    }

    public static TaggedChoiceHolder getInstance(Object obj) {
        if (obj instanceof TaggedChoiceHolder) {
            return (TaggedChoiceHolder) obj;
        }
        if (obj instanceof TaggedObject) {
            return new TaggedChoiceHolder(TaggedObject.getInstance(obj));
        }
        // Anything else non-null is parsed as a sequence; null input returns null.
        if (obj != null) {
            return new TaggedChoiceHolder(AsnSequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnPrimitive toAsnPrimitive() {
        // The single form writes back one explicit tagged value, preferring tag 1 if set,
        // otherwise tag 0.
        if (encodingState != 1) {
            return (tag1Value != null)
                ? new TaggedValue(true, 1, tag1Value)
                : new TaggedValue(true, 0, tag0Value);
        } else {
            Vector2 v = new Vector2(3);

            if (tag0Value != null) {
                v.add(new TaggedValue(false, 0, tag0Value));
            }
            if (tag1Value != null) {
                v.add(new TaggedValue(false, 1, tag1Value));
            }
            if (tag2Value != null) {
                v.add(new TaggedValue(false, 2, tag2Value));
            }

            return new Record(v);
        }
    }

    public TagZeroValue getTag0Value() {
        return tag0Value;
    }

    public TagOneValue getTag1Value() {
        return tag1Value;
    }

    public TagTwoValue getTag2Value() {
        return tag2Value;
    }
}
