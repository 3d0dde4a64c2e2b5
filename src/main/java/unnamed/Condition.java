package unnamed;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

/**
 * A sequence of ConditionEntry objects. The style governs parsing, formatting, equality and
 * hashing.
 */
public class Condition
        extends ASN1Object
        implements ASN1Choice {

    /**
     * Changing this static affects every Condition later built without an explicit style.
     */
    public static ValueFactory2 defaultStyle = DefaultNameStyle.INSTANCE;

    public ValueFactory2 style;

    /**
     * Return a Condition object from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     * <li> null &rarr; null
     * <li> {@link Condition} object
     * <li> sequence input formats with Condition structure inside
     * </ul>
     *
     * @param obj the object we want converted.
     */
    public static Condition getInstance(
            Object obj) {
        if (obj instanceof Condition) {
            // Returns the same instance, not a copy.
            return (Condition) obj;
        } else if (obj != null) {
            return new Condition(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Return a Condition object from a tagged object.
     *
     * @param obj      the tagged object holding the object we want
     * @param explicit not used; the sequence is always read as explicitly tagged.
     */
    public static Condition getInstanceTagged(
            ASN1TaggedObject obj,
            boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(obj, true));
    }

    /**
     * Constructor from a sequence, evaluated with the default style.
     *
     * @param seq the sequence of entries
     */

    public Condition(
            ASN1Sequence seq) {
        this(defaultStyle, seq);
    }

    /**
     * Constructor from an array of entries.
     *
     * @param style      the style to evaluate the entries by.
     */

    public Condition(
            ValueFactory2 style,
            ConditionEntry[] rdns) {
        this.style = style;
        // Cloned so that later changes to the caller's array do not reach this instance.
        this.rdns = (ConditionEntry[]) rdns.clone();
        this.rdnSequence = new DERSequence(this.rdns);
    }

    /**
     * Constructor from a sequence of entries.
     */
    public Condition(
            ValueFactory2 style,
            ASN1Sequence seq) {
        this.style = style;

        this.rdns = new ConditionEntry[seq.size()];

        boolean sorted = true;
        int index = 0;
        Enumeration e = seq.getObjects();
        while (e.hasMoreElements()) {
            Object o = e.nextElement();
            ConditionEntry rdn = ConditionEntry.getInstance(o);
            // Stays true only if every element already was a ConditionEntry instance. In that case
            // the given sequence is reused with its encoding, and otherwise the entries are
            // re-encoded.
            sorted &= (rdn == o);
            this.rdns[index++] = rdn;
        }

        // Reuse the given sequence when every element already was an entry
        this.rdnSequence = sorted ? DERSequence.convert(seq) : new DERSequence(rdns);
    }

    /**
     * Constructor from another Condition.
     * <p>
     * This allows a Condition to be created with a different
     * ValueFactory2.
     *
     * @param style      the style to evaluate the entries by.
     * @param name       the source Condition
     */
    public Condition(
            ValueFactory2 style,
            Condition name) {
        this.style = style;
        // The entry array and the encoding are shared with the source, and only the style differs.
        this.rdns = name.rdns;
        this.rdnSequence = name.rdnSequence;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return rdnSequence;
    }

    /**
     * test for equality, delegating to the style when the encodings differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Plain sequences are accepted too and compared as if they were a Condition.
        if (!(obj instanceof Condition || obj instanceof ASN1Sequence)) {
            return false;
        }

        ASN1Primitive derO = ((ASN1Encodable) obj).toASN1Primitive();

        // Identical encodings short-circuit. Otherwise the style decides, and any exception during
        // conversion or comparison means not equal.
        if (this.toASN1Primitive().equals(derO)) {
            return true;
        }

        try {
            return style.areEqual(this, new Condition(ASN1Sequence.getInstance(((ASN1Encodable) obj).toASN1Primitive())));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Computed once by the style and reused. Later changes to style or rdns are not reflected.
        if (hashComputed) {
            return cachedHash;
        }

        hashComputed = true;

        return cachedHash = style.calculateHashCode(this);
    }

    public boolean hashComputed;
    public int cachedHash;

    /**
     * @return the RDNs of this Condition.
     */
    public ConditionEntry[] getRDNs() {
        // Returns a copy, so callers cannot alter the stored entries.
        return (ConditionEntry[]) rdns.clone();
    }

    /**
     * return an array of ConditionEntry objects whose OIDs match the passed in one.
     *
     * @param oid the OID to be matched.
     * @return an array of ConditionEntry objects matching the passed in oid.
     */
    public ConditionEntry[] filterRDNs(ASN1ObjectIdentifier oid) {
        ConditionEntry[] rv = new ConditionEntry[this.rdns.length];
        int found = 0;

        // Matches keep their original order. The result is trimmed to the match count, and is
        // empty when nothing matches.
        for (int i = 0; i != this.rdns.length; i++) {
            ConditionEntry rdn = rdns[i];

            if (rdn.containsOid(oid)) {
                rv[found++] = rdn;
            }
        }

        if (found < rv.length) {
            ConditionEntry[] tmp = new ConditionEntry[found];
            System.arraycopy(rv, 0, tmp, 0, found);
            rv = tmp;
        }

        return rv;
    }

    public ConditionEntry[] rdns;
    public DERSequence rdnSequence;

    @Override
    public String toString() {
        return style.format(this);
    }

    /**
     * Constructor from an array of entries, evaluated with the default style.
     */
    public Condition(
            ConditionEntry[] rdns) {
        this(defaultStyle, rdns);
    }

    /**
     * Constructor from a String, evaluated with the default style.
     *
     * @param name       the string to be parsed.
     */
    public Condition(
            String name) {
        this(defaultStyle, name);
    }

    /**
     * Constructor from a String.
     *
     * @param style      the style used to parse the string.
     * @param name       the string to be parsed.
     */
    public Condition(
            ValueFactory2 style,
            String name) {
        // The delegated constructor applies the default style, so style is reassigned afterwards.
        this(style.parse(name));

        this.style = style;
    }

    /**
     * Return a Condition evaluated with the given style from the given object.
     *
     * @param style the style to evaluate the entries by.
     * @param obj the object we want converted.
     * @return the Condition
     */
    public static Condition getInstanceWithStyle(
            ValueFactory2 style,
            Object obj) {
        if (obj instanceof Condition) {
            // Always builds a new instance carrying the given style, even when obj is already a
            // Condition.
            return new Condition(style, (Condition) obj);
        } else if (obj != null) {
            return new Condition(style, ASN1Sequence.getInstance(obj));
        }

        return null;
    }
}
