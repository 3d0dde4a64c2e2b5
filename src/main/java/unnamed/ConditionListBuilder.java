package unnamed;

import java.util.Vector;

/**
 * Collects condition entries in order and builds them into a ConditionSet with the same factory.
 */
public class ConditionListBuilder {
    public Vector entries = new Vector();
    public ValueFactory2 factory;

    public ConditionListBuilder(ValueFactory2 factory) {
        this.factory = factory;
    }


    /**
     * ids must be at least as long as values; each string is parsed against the id at its index.
     */
    public ConditionListBuilder addFromStrings(AlgorithmOid[] ids, String[] values) {
        EncodedValue[] tmp = new EncodedValue[values.length];
        for (int i = 0; i != tmp.length; i++) {
            tmp[i] = factory.parseValue(ids[i], values[i]);
        }
        return addWithValues(ids, tmp);
    }

    /**
     * values must be at least as long as ids, or it throws ArrayIndexOutOfBoundsException.
     */
    public ConditionListBuilder addWithValues(AlgorithmOid[] ids, EncodedValue[] values) {
        OidValuePair[] tmp = new OidValuePair[ids.length];
        for (int i = 0; i != ids.length; i++) {
            tmp[i] = new OidValuePair(ids[i], values[i]);
        }
        return addEntries(tmp);
    }


    /**
     * The whole array becomes one entry, unlike addValue which adds one per call.
     */
    public ConditionListBuilder addEntries(OidValuePair[] ids) {
        entries.addElement(new ConditionEntry(ids));
        return this;
    }

    public ConditionListBuilder addString(AlgorithmOid id, String value) {
        return addValue(id, factory.parseValue(id, value));
    }

    public ConditionListBuilder addValue(AlgorithmOid id, EncodedValue value) {
        entries.addElement(new ConditionEntry(id, value));
        return this;
    }

    public ConditionSet build() {
        ConditionEntry[] tmp = new ConditionEntry[entries.size()];
        for (int i = 0; i != tmp.length; i++) {
            tmp[i] = (ConditionEntry) entries.elementAt(i);
        }
        return new ConditionSet(factory, tmp);
    }

}
