/*
 * Pairs a place with its owner and a selected flag, with equality and hashing based only on the
 * place.
 */
package unnamed;

public class PlaceSelection {

    public Like place;

    public FriendRelation owner;

    public boolean selected;

    public Like getPlace() {
        return place;
    }

    public FriendRelation getOwner() {
        return owner;
    }

    public void setPlace(Like place) {
        this.place = place;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOwner(FriendRelation owner) {
        this.owner = owner;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof PlaceSelection) {
            PlaceSelection other = (PlaceSelection) obj;
            // Owner and selected are ignored, and a selection whose place is null equals nothing.
            if(place != null && other.getPlace() != null && place.equals(other.getPlace()))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal places give equal hashes, and a null place hashes to 0.
        return place == null ? 0 : place.hashCode();
    }
    
}
