/*
 * An ASN.1 SEQUENCE of GeneralName entries, built on Bouncy Castle types. It is built either by
 * parsing each element of an ASN1Sequence through GeneralName.getInstance or by wrapping a single
 * name. It is encoded back as a DERSequence of the same names, in the same order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.util.Strings;

public class GeneralNames extends ASN1Object {
    public final GeneralName[] names;

    /**
     * A shallow copy: the array is new, but the GeneralName objects are shared with the source.
     */
    public static GeneralName[] copy(GeneralName[] ns) {
        GeneralName[] res = new GeneralName[ns.length];
        System.arraycopy((Object) ns, 0, (Object) res, 0, ns.length);
        return res;
    }

    /**
     * Returns an existing GeneralNames unchanged and returns null for null. Any other input is
     * parsed as a sequence, and ASN1Sequence.getInstance rejects input it cannot read that way.
     */
    public static GeneralNames getInstance(Object obj) {
        if (obj instanceof GeneralNames) {
            return (GeneralNames) obj;
        }
        if (obj != null) {
            return new GeneralNames(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    /**
     * The explicit flag tells ASN1Sequence.getInstance whether the tag wraps the sequence or
     * replaces the sequence's own tag.
     */
    public static GeneralNames getInstance(ASN1TaggedObject _ato, boolean explicit) {
        return new GeneralNames(ASN1Sequence.getInstance(_ato, explicit));
    }

    public GeneralNames(ASN1Sequence seq) {
        this.names = new GeneralName[seq.size()];
        for (int i = 0; i != seq.size(); i++) {
            this.names[i] = GeneralName.getInstance(seq.getObjectAt(i));
        }
    }

    public GeneralNames(GeneralName name) {
        this.names = new GeneralName[]{name};
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(this.names);
    }

    /**
     * Callers get a fresh array, so replacing its entries does not change this object.
     */
    public GeneralName[] getNames() {
        return copy(this.names);
    }

    /**
     * Produces a header line followed by one four-space-indented line per name, each ending in the
     * platform line separator.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        String sep = Strings.lineSeparator();
        buf.append("GeneralNames:");
        buf.append(sep);
        for (int i = 0; i != this.names.length; i++) {
            buf.append("    ");
            buf.append(this.names[i]);
            buf.append(sep);
        }
        return buf.toString();
    }
}
