/*
 * Mutable data holder for a name and an owner info object, naturally ordered by name.
 */
package unnamed;

public class SortableItem extends BaseModel implements Comparable<SortableItem> {

    public String name;
    public OwnerInfo info;

    @Override
    public int compareTo(SortableItem sortableItem) {
        return this.name.compareTo(sortableItem.name);
    }

    public OwnerInfo getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public void setInfo(OwnerInfo info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }
}
