package unnamed;

/**
 * A version integer followed by either a single major integer or a nested sequence of major, minor
 * and patch.
 */
public class IntegerSequence2 extends AsnObject {
    public int major;
    public int minor;
    public int patch;
    public int version;

    public static IntegerSequence2 getInstance(Object obj) {
        if (obj instanceof IntegerSequence2) {
            return (IntegerSequence2) obj;
        } else if (obj != null) {
            // Any non-null object of another type is parsed as a sequence.
            return new IntegerSequence2(AsnSequence.getInstance(obj));
        } else {
            return null;
        }
        
    }

    public IntegerSequence2(AsnSequence seq) {
        version = IntegerValue.getInstance(seq.getObjectAt(0)).getValue();

        // The short form leaves minor and patch at 0.
        if (seq.getObjectAt(1) instanceof IntegerValue) {
            major = ((IntegerValue) seq.getObjectAt(1)).getValue();
        } else if (seq.getObjectAt(1) instanceof AsnSequence) {
            AsnSequence seq2 = AsnSequence.getInstance(seq.getObjectAt(1));
            major = IntegerValue.getInstance(seq2.getObjectAt(0)).getValue();
            minor = IntegerValue.getInstance(seq2.getObjectAt(1)).getValue();
            this.patch = IntegerValue.getInstance(seq2.getObjectAt(2)).getValue();
        } else {
            // A second element of any other type is rejected.
            throw new IllegalArgumentException("object parse error");
        }
    }

    public int getVersion() {
        return version;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    /**
     * Because the form depends only on minor, a parsed nested 2.0.5 re-encodes as just 2 and its
     * patch is not written.
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        EncodableList v = new EncodableList(2);
        v.add(new IntegerValue(version));
        // A zero minor is written in the short single-integer form
        if (minor == 0) {
            v.add(new IntegerValue(major));
        } else {
            EncodableList seq2 = new EncodableList(3);
            seq2.add(new IntegerValue(major));
            seq2.add(new IntegerValue(minor));
            seq2.add(new IntegerValue(patch));
            v.add(new DerSequence2(seq2));
        }
        return new DerSequence2(v);
    }
}
