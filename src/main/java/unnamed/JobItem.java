/*
 * A mutable list-item model that carries display text, counters, flags, related objects and an
 * image request accessed through BaseModel. Its fields are public and are also reached through
 * getters and setters. Several accessors are named differently from their fields: getCompany for
 * person, getDetails for link, setPriceInfo for like and getSubtitleText for subtitle. equals
 * treats two items as the same when their persons share an id or their item ids are equal, so
 * either key alone is enough.
 */
package unnamed;

public class JobItem extends BaseModel {


    public String title;


    public String label;


    public String subtitle;



    /**
     * type and viewType are separate values. getType/setType touch only type, and
     * getViewType/setViewType touch only viewType.
     */
    public int type;


    public int count;


    public int quantity;


    public int minCount;


    public int maxCount;


    public boolean favorite;


    public boolean selected;


    public boolean expanded;


    public boolean visible;


    public boolean enabled;


    public int index;


    /**
     * Read and written through getCompany/setCompany. This is the first equality key, compared by
     * the id of the Person.
     */
    public Person person;



    public ResourceDto category;


    /**
     * Backs the overridden BaseModel image request accessors, so code working with BaseModel
     * reaches this field.
     */
    public ImageRequest imageSource;


    /**
     * Read and written through getDetails/setDetails.
     */
    public FriendRelation link;


    public int priority;


    public int rank;


    public int width;


    public int viewType;


    /**
     * Written through setPriceInfo.
     */
    public Like like;

    /**
     * Assigned directly as a public field. This is the second equality key, compared by
     * hasSameIdentifier.
     */
    public String itemId;

    public int getIndex() {
        return this.index;
    }

    @Override
    public void setImageRequest(ImageRequest imageSource) {
        this.imageSource = imageSource;
    }

    @Override
    public ImageRequest getImageRequest() {
        return this.imageSource;
    }

    public String getItemId() {
        return this.itemId;
    }

    public int getRank() {
        return this.rank;
    }

    public int getMinCount() {
        return this.minCount;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String getSubtitleText() {
        return this.subtitle;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public int getType() {
        return this.type;
    }

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * Returns the FriendRelation stored by setDetails in the link field.
     */
    public FriendRelation getDetails() {
        return this.link;
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof JobItem)) {
            JobItem jobItem = (JobItem) obj;
            // Either key is enough: a shared person id makes two items equal even when their item
            // ids differ. An item with neither a person nor an itemId compares equal to nothing.
            if (hasSameCompanyId(jobItem) || hasSameIdentifier(jobItem)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasSameCompanyId(JobItem jobItem) {
        Person person = this.person;
        // Both items need a non-null Person; their ids are then compared with equals.
        return person != null && jobItem.person != null && person.getId().equals(jobItem.person.getId());
    }

    public final boolean hasSameIdentifier(JobItem jobItem) {
        // Both ids must be non-null. The comparison is exact String equality, so "A1" and "a1" do
        // not match.
        return this.itemId != null && jobItem.getItemId() != null && this.itemId.equals(jobItem.getItemId());
    }

    public int getViewType() {
        return this.viewType;
    }

    public Person getCompany() {
        return this.person;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWidth() {
        return this.width;
    }

    public String getLabel() {
        return this.label;
    }

    public int getCount() {
        return this.count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCategory(ResourceDto resourceDto) {
        this.category = resourceDto;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPriceInfo(Like like) {
        this.like = like;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDetails(FriendRelation friendInfo) {
        this.link = friendInfo;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setCompany(Person person) {
        this.person = person;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
