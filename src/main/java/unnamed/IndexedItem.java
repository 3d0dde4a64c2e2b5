/*
 * Pairs an IndexedContainer reference with an int position, both readable and settable.
 */
package unnamed;

public interface IndexedItem
{
    public IndexedContainer<?> getItem();

    public int getIndex();

    public void setItem(IndexedContainer<?> item);

    public void setIndex(int index);
}
