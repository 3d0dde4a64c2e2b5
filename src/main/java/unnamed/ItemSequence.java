/*
 * Wraps an ASN.1 sequence whose elements are X.509 Target structures. It encodes as that same
 * sequence and exposes the elements as a Target array.
 */
package unnamed;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.Target;

public class ItemSequence extends ASN1Object {
    public ASN1Sequence sequence;

    public ItemSequence(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * An existing ItemSequence is returned as is and null gives null. Any other object goes
     * through ASN1Sequence.getInstance, which throws if it cannot be read as a sequence.
     */
    public static ItemSequence getInstance(Object obj){
        if (obj instanceof ItemSequence) {
            return (ItemSequence) obj;
        }
        if (obj != null) {
            return new ItemSequence(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return sequence;
    }

    public Target[] getItems(){
        // The array is sized from size() first, then filled in sequence order. An element that is
        // not a Target makes Target.getInstance throw.
        Target[] itemArray = new Target[sequence.size()];
        Enumeration items = sequence.getObjects();
        int i=0;
        while (items.hasMoreElements())
        {
            itemArray[i++]= Target.getInstance(items.nextElement());
        }
        return itemArray;
    }
}
