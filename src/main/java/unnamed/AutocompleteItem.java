/*
 * Holds one autocomplete entry: display strings, an optional server id and a Place3 key. Two items
 * are equal when their server ids match or when their keys match, and each test counts only when
 * both sides are non-null. Ordering goes by the key's id alone.
 */
package unnamed;

public class AutocompleteItem extends BaseModel implements Comparable<AutocompleteItem> {
    public Long serverId;

    public String title;

    public String label;

    public String subtitle;

    public String description;

    /**
     * Set only by the one-argument constructor or by writing this public field; there is no
     * setter.
     */
    public Place3 key;

    public AutocompleteItem() {
    }

    @Override
    public int compareTo(AutocompleteItem item) {
        // Both keys and their ids must be non-null, or this throws NullPointerException. Items
        // built with the no-argument constructor have a null key.
        return this.key.getId().compareTo(item.key.getId());
    }

    @Override
    public boolean equals(Object object) {
        // Either match is enough. Items with the same server id but different keys are equal, and
        // so are items with the same key but different or missing server ids.
        return object instanceof AutocompleteItem &&
                (sameServerId((AutocompleteItem) object) ||
                        sameKey((AutocompleteItem) object));
    }

    public final boolean sameKey(AutocompleteItem autocompleteItem) {
        return getKey() != null && autocompleteItem.getKey() != null && getKey().equals(autocompleteItem.getKey());
    }

    public final boolean sameServerId(AutocompleteItem autocompleteItem) {
        // Returns false whenever either server id is null, so two items that both lack one never
        // match through this test.
        return getServerId() != null && autocompleteItem.getServerId() != null && getServerId().equals(autocompleteItem.getServerId());
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public Long getServerId() {
        return serverId;
    }

    public Place3 getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public AutocompleteItem(Place3 key) {
        this.key = key;
    }
}
