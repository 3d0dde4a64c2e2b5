/*
 * Holds one map item's state, with an id, info, location and a visibility flag. Equality and hash
 * code depend only on id, so items can be matched by it in collections.
 */
package unnamed;

public class MapItemState {
    public Comment id;
    public FriendRelation info;
    public boolean visible;
    public Like location;

    public Comment getId() {
        return this.id;
    }

    public Like getLocation() {
        return this.location;
    }

    public FriendRelation getInfo() {
        return this.info;
    }

    public void setId(Comment comment) {
        this.id = comment;
    }

    public void setLocation(Like like) {
        this.location = like;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when both ids are non-null and equal, so an item with a null id is not even
        // equal to itself.
        return (obj instanceof MapItemState) && this.id != null && ((MapItemState) obj).getId() != null && this.id.equals(((MapItemState) obj).getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0.
        return this.id != null ? this.id.hashCode() : 0;
    }

    /**
     * visible has a setter but no getter, so outside code can only write it.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setInfo(FriendRelation friendRelation) {
        this.info = friendRelation;
    }
}
