/*
 * Wraps an ASN.1 sequence as a Bouncy Castle ASN1Object whose encoded form is that sequence
 * unchanged, and reads its elements back as ItemSequence values.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import java.util.Enumeration;

public class ItemSequenceList extends ASN1Object {
    public ASN1Sequence sequence;

    public ItemSequenceList(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns the same object when it is already this type and null for null. Anything else is
     * converted through ASN1Sequence.getInstance and wrapped.
     */
    public static ItemSequenceList getInstance(Object obj) {
        if (obj instanceof ItemSequenceList) {
            return (ItemSequenceList) obj;
        }

        if (obj != null) {
            return new ItemSequenceList(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return sequence;
    }

    /**
     * The array is sized from the sequence, filled in enumeration order, and each element is
     * converted through ItemSequence.getInstance. An empty sequence gives an empty array.
     */
    public ItemSequence[] getItems() {
        ItemSequence[] items = new ItemSequence[sequence.size()];

        Enumeration<?> e = sequence.getObjects();
        int i = 0;

        while (e.hasMoreElements()) {
            items[i++] = ItemSequence.getInstance(e.nextElement());
        }

        return items;
    }
}
