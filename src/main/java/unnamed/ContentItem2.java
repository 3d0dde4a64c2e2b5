/*
 * Abstract base for list items that holds plain mutable display and state fields with getters and
 * setters, and reports its type integer through the ListItem3 interface. Identity rests only on
 * itemId: equals and sameItemAs treat two items as the same only when both ids are non-null and
 * equal. Items without an id therefore never match, not even themselves. Every field except
 * visible starts at Java's default of false, zero or null.
 */
package unnamed;

public abstract class ContentItem2 implements ListItem3 {

    public String title;
    public int rank;
    public boolean enabled;
    public String body;
    public String contentType;
    public boolean starred;
    public boolean visible;
    public String subtitle;
    public int priority;
    public boolean sticky;
    /**
     * Identity key for equals and sameItemAs; a boxed Long, so it can be left unset as null.
     */
    public Long itemId;
    public int height;
    public int order;
    public boolean expanded;

    public boolean deleted;
    /**
     * View type returned by getType for ListItem3.
     */
    public int type;
    public ImageRequest source;
    public boolean pinned;
    public boolean archived;
    public boolean locked;
    public int sortIndex;
    public int depth;

    public ContentItem2(){
        // visible is the only field set here, so a new item is visible while pinned, locked,
        // archived, deleted and the other flags start false.
        visible = true;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSource(ImageRequest source) {
        this.source = source;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setTitle(String title) { this.title = title; }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object o) {
        // Only other ContentItem2 instances can match; objects of any other class, and null, give
        // false.
        if (o instanceof ContentItem2) {
            ContentItem2 that = (ContentItem2)o;
            // Compares Long values, not references. Example: ids 5L and 5L are equal; 5L against
            // null, or null against null, are not. Title, type and all other fields are ignored.
            return this.itemId != null && that.itemId != null && this.itemId.equals(that.itemId);
        } else {
            return false;
        }
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public int getType() { return type; }

    public int getSortIndex() {
        return sortIndex;
    }

    public ImageRequest getSource() {
        return source;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }

    public int getHeight() {
        return height;
    }

    public int getDepth() {
        return depth;
    }

    public String getTitle() {
        return title;
    }

    public int getRank() {
        return rank;
    }

    public int getPriority() {
        return priority;
    }

    public int getOrder() {
        return order;
    }

    public Long getItemId() {
        return itemId;
    }

    public boolean sameItemAs(ContentItem2 item) {
        // Same test as equals but typed; a null item throws NullPointerException on getItemId.
        return itemId != null && item.getItemId() != null
                && itemId.equals(item.getItemId());
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isStarred() {
        return starred;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
