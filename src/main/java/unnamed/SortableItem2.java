/*
 * Holds a PaymentCard key plus display data: position, title, subtitle, description, total and max
 * counts, and a selected flag. None of the display fields take part in sorting, equality or
 * hashing, so two items that show different titles still match when their keys match.
 */
package unnamed;

/**
 * Items order by their key's id and are equal when their keys are equal. hashCode follows
 * the key, so equal items land in the same hash bucket.
 */
public class SortableItem2 extends ContentItem2  implements Comparable<SortableItem2> {
    public PaymentCard key = null;
    public boolean selected;

    public int position;
    public String title9;
    public int totalCount;
    public String description;
    public int maxCount;
    public String subtitle5;

    @Override
    public int compareTo(SortableItem2 another) {
        // Orders items by comparing the ids of their keys with the id type's own compareTo, so
        // both items need a key with an id set.
        return key.getId().compareTo(another.getKey().getId());
    }

    @Override
    public boolean equals(Object another) {
        boolean same = false;
        //two items are the same if the keys match
        try {
            if (another instanceof SortableItem2) {
                SortableItem2 anotherItem = (SortableItem2) another;
                // A null key equals only another item whose key is also null; any exception from
                // the key's equals is printed, and the items then count as unequal.
                same = key == null ? anotherItem.getKey() == null : key.equals(anotherItem.getKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return same;
    }

    @Override
    public int hashCode() {
        // All items without a key hash to 0.
        return key == null ? 0 : key.hashCode();
    }



    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title9;
    }

    public PaymentCard getKey() {
        return key;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getDescription() {
        return description;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getSubtitle5() {
        return subtitle5;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets the value that getTitle returns.
     */
    public void setTitle5(String title9) {
        this.title9 = title9;
    }

    public void setKey(PaymentCard key) {
        this.key = key;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSubtitle5(String subtitle5) {
        this.subtitle5 = subtitle5;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
