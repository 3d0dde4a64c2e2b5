/*
 * Reads and writes an ASN.1 SEQUENCE holding a version INTEGER, followed by either a bare INTEGER
 * (major) or a nested SEQUENCE of three INTEGERs (major, minor, patch). Parsing fills the four
 * public int fields. toASN1Primitive then rebuilds DER in whichever of the two forms the current
 * minor and patch select.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class IntegerSequence2 extends ASN1Object {
    public int major;
    public int minor;
    public int patch;
    public int version;

    /**
     * Returns the argument itself when it is already an instance, and null for null. Anything else
     * goes through ASN1Sequence.getInstance, which throws for objects it cannot turn into a
     * sequence.
     */
    public static IntegerSequence2 getInstance(Object obj) {
        if (obj instanceof IntegerSequence2) {
            return (IntegerSequence2) obj;
        } else if (obj != null) {
            return new IntegerSequence2(ASN1Sequence.getInstance(obj));
        } else {
            return null;
        }
        
    }

    public IntegerSequence2(ASN1Sequence seq) {
        // intValueExact throws ArithmeticException when an INTEGER does not fit in an int, here
        // and for every element read below.
        version = ASN1Integer.getInstance(seq.getObjectAt(0)).intValueExact();

        // In the bare-integer form minor and patch keep their default 0. Any second element that
        // is neither INTEGER nor SEQUENCE is rejected, and elements after the second are ignored.
        if (seq.getObjectAt(1) instanceof ASN1Integer) {
            major = ((ASN1Integer) seq.getObjectAt(1)).intValueExact();
        } else if (seq.getObjectAt(1) instanceof ASN1Sequence) {
            ASN1Sequence seq2 = ASN1Sequence.getInstance(seq.getObjectAt(1));
            major = ASN1Integer.getInstance(seq2.getObjectAt(0)).intValueExact();
            minor = ASN1Integer.getInstance(seq2.getObjectAt(1)).intValueExact();
            this.patch = ASN1Integer.getInstance(seq2.getObjectAt(2)).intValueExact();
        } else {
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
     * Because the form depends on both minor and patch, a parsed nested 2.0.5 re-encodes in the
     * nested form and its patch is written.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(new ASN1Integer(version));
        // A zero minor and zero patch are written in the short single-integer form
        if (minor == 0 && patch == 0) {
            // For example, parsing the nested form with 1, 0, 0 leaves minor and patch at 0, so it
            // is written back as a bare 1.
            v.add(new ASN1Integer(major));
        } else {
            ASN1EncodableVector seq2 = new ASN1EncodableVector(3);
            seq2.add(new ASN1Integer(major));
            seq2.add(new ASN1Integer(minor));
            seq2.add(new ASN1Integer(patch));
            v.add(new DERSequence(seq2));
        }
        return new DERSequence(v);
    }
}
