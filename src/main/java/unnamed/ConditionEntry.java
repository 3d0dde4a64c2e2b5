package unnamed;

public class ConditionEntry extends Asn1Encodable {
    public Asn1Array sequence;

    public ConditionEntry(Asn1Array sequence)
    {
        this.sequence = sequence;
    }

    public static ConditionEntry getInstance(Object obj)
    {
        if (obj instanceof ConditionEntry)
        {
            return (ConditionEntry)obj;
        }

        if (obj != null)
        {
            return new ConditionEntry(Asn1Array.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnPrimitive toPrimitive() {
        // The set itself is the encoded form; no wrapping is added.
        return this.sequence;
    }

    /**
     * Each element is parsed as an AlgorithmIdentifier on every call. Stops at the first match.
     */
    public boolean containsOid(AlgorithmOid oid){
        int count = this.sequence.size();
        for(int i=0 ; i< count; i++){
            if (AlgorithmIdentifier.getInstance(this.sequence.getObjectAt(i)).getAlgorithm().matches(oid)){
                return true;
            }
        }
        return false;
    }

    public AlgorithmIdentifier getFirst(){
        // Returns null for an empty set instead of throwing.
        return this.sequence.size() == 0? null : AlgorithmIdentifier.getInstance(this.sequence.getObjectAt(0));
    }

    public AlgorithmIdentifier[] toArray(){
        int count = this.sequence.size();
        // The result always has exactly one slot per element of the set.
        AlgorithmIdentifier[] identifiers = new AlgorithmIdentifier[count];

        for(int i = 0; i != identifiers.length; ++i) {
            identifiers[i] = AlgorithmIdentifier.getInstance(this.sequence.getObjectAt(i));
        }

        return identifiers;
    }

    public boolean isMultiple(){
        // True only when more than one identifier is present.
        return (this.sequence.size() > 1 )? true: false;
    }
    public int size() {
        return this.sequence.size();
    }
    public ConditionEntry(AlgorithmIdentifier[]  algIdentifiers){
        // Wraps the given identifiers as a DER set.
        this.sequence = new DerSet(algIdentifiers);
    }
    public ConditionEntry(AlgorithmOid oid, AlgorithmParameters algParamsExtCode){
        EncodableVector v = new EncodableVector(2);
        v.add(oid);
        v.add(algParamsExtCode);
        // Builds one identifier from oid and params, then stores it as a single-element set.
        this.sequence = new DerSet(new DerSequence2(v));
    }
}
