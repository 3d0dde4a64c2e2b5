package unnamed;

import java.util.Enumeration;

/**
 * Wraps a Sequence as a typed list of Item entries; the sequence itself is the encoded form.
 */
public class ItemSequence extends Base {
    public Sequence sequence;

    public ItemSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns the same object when already an ItemSequence, null for null, otherwise wraps
     * whatever Sequence.getInstance accepts.
     */
    public static ItemSequence getInstance(Object obj){
        if (obj instanceof ItemSequence) {
            return (ItemSequence) obj;
        }
        if (obj != null) {
            return new ItemSequence(Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return sequence;
    }

    public Item[] getItems(){
        // Sized from the sequence so every element fills exactly one slot in order.
        Item[] itemArray = new Item[sequence.size()];
        Enumeration items = sequence.getObjects();
        int i=0;
        while (items.hasMoreElements())
        {
            itemArray[i++]= Item.getInstance(items.nextElement());
        }
        return itemArray;
    }
}
