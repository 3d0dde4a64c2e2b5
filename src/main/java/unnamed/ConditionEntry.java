/*
 * Wraps an ASN.1 SET whose elements are AttributeTypeAndValue entries and encodes as that set
 * unchanged. The helper methods re-parse elements on each call rather than caching them, so an
 * element of another type throws when it is read, not when the set is wrapped.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;

public class ConditionEntry extends ASN1Object {
    public ASN1Set sequence;

    public ConditionEntry(ASN1Set sequence)
    {
        this.sequence = sequence;
    }

    /**
     * Returns the argument itself if it is already this type. Any other non-null value is parsed
     * as a set, and null gives null.
     */
    public static ConditionEntry getInstance(Object obj)
    {
        if (obj instanceof ConditionEntry)
        {
            return (ConditionEntry)obj;
        }

        if (obj != null)
        {
            return new ConditionEntry(ASN1Set.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.sequence;
    }

    /**
     * Linear scan that stops at the first entry whose type equals oid; an empty set gives false.
     */
    public boolean containsOid(ASN1ObjectIdentifier oid){
        int count = this.sequence.size();
        for(int i=0 ; i< count; i++){
            if (AttributeTypeAndValue.getInstance(this.sequence.getObjectAt(i)).getType().equals(oid)){
                return true;
            }
        }
        return false;
    }

    public AttributeTypeAndValue getFirst(){
        // Returns null for an empty set. Because a DER set is sorted, "first" means first in
        // encoded order, not first as passed in.
        return this.sequence.size() == 0? null : AttributeTypeAndValue.getInstance(this.sequence.getObjectAt(0));
    }

    public AttributeTypeAndValue[] toArray(){
        int count = this.sequence.size();
        AttributeTypeAndValue[] identifiers = new AttributeTypeAndValue[count];

        for(int i = 0; i != identifiers.length; ++i) {
            identifiers[i] = AttributeTypeAndValue.getInstance(this.sequence.getObjectAt(i));
        }

        return identifiers;
    }

    /**
     * True for two or more entries; an empty set and a single-entry set both give false.
     */
    public boolean isMultiple(){
        return (this.sequence.size() > 1 )? true: false;
    }
    public int size() {
        return this.sequence.size();
    }
    /**
     * DER encoding sorts SET elements, so the array order passed in is not kept.
     */
    public ConditionEntry(AttributeTypeAndValue[]  algIdentifiers){
        this.sequence = new DERSet(algIdentifiers);
    }
    /**
     * Builds one SEQUENCE of the OID and value and wraps it in a single-element set, so size is 1
     * and isMultiple is false.
     */
    public ConditionEntry(ASN1ObjectIdentifier oid, ASN1Encodable algParamsExtCode){
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(oid);
        v.add(algParamsExtCode);
        this.sequence = new DERSet(new DERSequence(v));
    }
}
