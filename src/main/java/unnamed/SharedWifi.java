/*
 * Data model whose identity is its id alone. equals, hashCode and compareTo all read only that
 * field, so two instances with the same id are equal and sort together whatever their other fields
 * hold. The other fields are plain data with getters and setters.
 */
package unnamed;

public class SharedWifi extends BaseModel implements Comparable<SharedWifi> {
    public String imageUrl;
    public String id;
    public WifiNetwork badge;
    public String description;
    public String subtitle;
    public String category;
    public boolean isDefault;
    public boolean selected;

    /**
     * Orders by the natural String order of id.
     */
    @Override
    public int compareTo(SharedWifi sharedWifi) {
        return id.compareTo(sharedWifi.getId());
    }


    /**
     * With a null id, equals returns false for every argument.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SharedWifi) {
            SharedWifi sharedWifi = (SharedWifi) o;
            if (id != null) {
                if (id.equals(sharedWifi.getId())) return true;
                else return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for a null id. equals only ever matches non-null ids, so the two stay consistent.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public WifiNetwork getBadge() {
        return badge;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCategory() {
        return category;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The only setter that changes equality, hash and ordering. Changing it while the object sits
     * in a hashed or sorted collection leaves it filed under its old id there.
     */
    public void setItemId(String itemId) {
        this.id = itemId;
    }

    public void setBadge(WifiNetwork badge) {
        this.badge = badge;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

}
