/*
 * Model of one item holding an id, a title, counts, a score, three flags and an ImageRequest,
 * reachable both as public fields and through getters and setters. Identity rests on id alone:
 * compareTo orders items by the id string, and equals matches two items when the other's id is
 * non-null and equal to this one's.
 */
package unnamed;

public class Item extends BaseModel  implements Comparable<Item> {

    public  String id, title4;

    /**
     * Returned and replaced through the getImageRequest and setImageRequest overrides of
     * BaseModel.
     */
    public  ImageRequest state;
    public int weight, quantity, level;
    public float score;
    public boolean enabled3, active, flagged;
    public int maxCount;
    public int sortOrder;
    public int friendSourceIcon;

    public Item() {
    }

    public int getFriendSourceIcon() {
        return friendSourceIcon;
    }

    public void setFriendSourceIcon(int friendSourceIcon) {
        this.friendSourceIcon = friendSourceIcon;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getId() {
        return id;
    }

    public float getScore() {
        return score;
    }

    @Override
    public ImageRequest getImageRequest() {
        return state;
    }

    /**
     * Reads title4, the same field setTitle2 writes.
     */
    public String getTitle3() {
        return title4;
    }

    public int getWeight() {
        return weight;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled3() {
        return enabled3;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setEnabled3(boolean enabled3) {
        this.enabled3 = enabled3;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setImageRequest(ImageRequest state) {
        this.state = state;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /**
     * Writes the same field as setFlagged, so the two are interchangeable.
     */
    public void setFlaggedState(boolean flagged) {
        this.flagged = flagged;
    }

    public void setTitle2(String title4) {
        this.title4 = title4;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int compareTo(Item o) {
        // Plain String ordering, so "10" sorts before "9"; a null id on this item or on o throws
        // NullPointerException.
        return getId().compareTo(o.getId());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Item) {
            Item item = (Item) obj;
            // An argument with a null id is never equal, even to an item whose id is also null,
            // and an item with a null id equals no item.
            if (item.getId() != null) {
                return item.getId().equals(id);
            }
        }
        return false;
    }
}
