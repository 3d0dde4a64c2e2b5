/*
 * String values are first parsed by the factory against their object identifier, then wrapped as
 * AttributeTypeAndValue pairs. Pairs added in one call to addEntries, addWithValues or
 * addFromStrings form a single multi-valued entry, while addValue and addString each add an entry
 * with one pair. Each add method returns the builder, so calls can be chained before build.
 */
package unnamed;

import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;

/**
 * Collects condition entries in order and builds them into a Condition with the same factory.
 */
public class ConditionListBuilder {
    /**
     * Raw Vector of ConditionEntry objects; build casts each element back.
     */
    public Vector entries = new Vector();
    public ValueFactory2 factory;

    public ConditionListBuilder(ValueFactory2 factory) {
        this.factory = factory;
    }


    public ConditionListBuilder addFromStrings(ASN1ObjectIdentifier[] ids, String[] values) {
        // Together with addWithValues, which loops over ids.length, this requires ids and values
        // to have the same length; a mismatch either way throws ArrayIndexOutOfBoundsException.
        ASN1Encodable[] tmp = new ASN1Encodable[values.length];
        for (int i = 0; i != tmp.length; i++) {
            tmp[i] = factory.parseValue(ids[i], values[i]);
        }
        return addWithValues(ids, tmp);
    }

    public ConditionListBuilder addWithValues(ASN1ObjectIdentifier[] ids, ASN1Encodable[] values) {
        AttributeTypeAndValue[] tmp = new AttributeTypeAndValue[ids.length];
        for (int i = 0; i != ids.length; i++) {
            tmp[i] = new AttributeTypeAndValue(ids[i], values[i]);
        }
        return addEntries(tmp);
    }


    public ConditionListBuilder addEntries(AttributeTypeAndValue[] ids) {
        // All given pairs go into one entry, unlike addValue, which makes an entry from a single
        // pair.
        entries.addElement(new ConditionEntry(ids));
        return this;
    }

    public ConditionListBuilder addString(ASN1ObjectIdentifier id, String value) {
        return addValue(id, factory.parseValue(id, value));
    }

    public ConditionListBuilder addValue(ASN1ObjectIdentifier id, ASN1Encodable value) {
        entries.addElement(new ConditionEntry(id, value));
        return this;
    }

    public Condition build() {
        // Copies the entries into an array in insertion order; calling build again after more
        // additions includes everything added so far.
        ConditionEntry[] tmp = new ConditionEntry[entries.size()];
        for (int i = 0; i != tmp.length; i++) {
            tmp[i] = (ConditionEntry) entries.elementAt(i);
        }
        return new Condition(factory, tmp);
    }

}
