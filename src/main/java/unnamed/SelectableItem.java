/*
 * A mutable row model that pairs a ChatItem entity with display text, counts, ordering, flags, a
 * status, an image, an attachment and an optional phone, each with plain accessors. Identity comes
 * only from the entity's id through getId, which equals, hashCode and compareTo all follow. The
 * copy constructor copies every field's reference, so the copy shares the entity and other objects
 * with the original. Parceling carries only image and attachment; an unparcelled item has no
 * entity, so it equals only itself.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Selection wrapper around a chat entity; equality and ordering depend only on the entity's id
 * (an item without one equals only itself).
 */
public class SelectableItem extends ContentItem2 implements Comparable<SelectableItem>, Parcelable, Identifiable {

    public ChatItem entity;

    public FriendRelation image;

    public BlockedUser attachment;

    /**
     * Rebuilds items through the Parcel constructor, so only image and attachment survive the
     * round trip.
     */
    public static final Creator<SelectableItem> CREATOR = new Creator<SelectableItem>() {
        @Override
        public SelectableItem createFromParcel(Parcel source) {
            return new SelectableItem(source);
        }

        @Override
        public SelectableItem[] newArray(int size) {
            return new SelectableItem[size];
        }
    };

    public int maxCount;
    public int minCount;

    /** 排序 */
    public int sortOrder;
    /** 标题 */
    public String title2;

    /** 标识码 */
    public String code;
    /** 描述说明 */
    public String description;
    /** 简要介绍 */
    public String subtitle2;

    public float weight;
    /** 数量 */
    public int quantity;
    public boolean enabled2;

    public boolean selected;
    /** 可见性 */
    public boolean visible2;
    /** 层级 */
    public int level;

    public ChatUser status;

    public String label;
    public int index;
    public int limit;
    public int position;
    /** A person's phone (the queue guest rows); null when it is not known. */
    public PhoneDto phone;

    public SelectableItem() {
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setEntity(ChatItem entity) {
        this.entity = entity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVisible(boolean visible) {
        this.visible2 = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStatus(ChatUser status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * setSubtitle and getSubtitle use title2, not subtitle2; subtitle2 has its own accessors.
     */
    @Override
    public void setSubtitle(String title) {
        this.title2 = title;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setImage(FriendRelation image) {
        this.image = image;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SelectableItem) {
            SelectableItem item = (SelectableItem) obj;
            // Otherwise an item with a null entity or null id equals no other item. hashCode
            // follows the entity's id.
            if (getEntity() == null || getEntity().getId() == null) {
                return false;
            } else if (item.getEntity() != null && item.getEntity().getId() != null) {
                // Both ids are non-null here, so String equality decides, e.g. two different
                // entities that both have id "7" make the items equal.
                return getEntity().getId().equals(item.getEntity().getId());
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Equal items share a non-null id and therefore a hash; an item without an id falls back
        // to identity, matching equals, which then holds only for the same instance.
        String id = getId();
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }

    /** The row's identity for the list diffs (BranchAdapter's ItemDiffCallback): its entity's id. */
    @Override
    public String getId() {
        // Null when there is no entity or the entity has no id.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public int compareTo(SelectableItem item) {
        // Both items need an entity with a non-null id, or a NullPointerException is thrown.
        // Ordering is lexicographic on the id string, so "10" sorts before "9".
        return this.entity.getId().compareTo(item.getEntity().getId());
    }


    public PhoneDto getPhone() {
        return phone;
    }

    public int getPosition() {
        return position;
    }

    public int getLimit() {
        return limit;
    }

    public int getIndex() {
        return index;
    }

    public ChatItem getEntity() {
        return entity;
    }

    @Override
    public String getSubtitle() {
        return title2;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public int getMinCount() {
        return minCount;
    }

    public String getLabel() {
        return label;
    }

    public ChatUser getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public float getWeight() {
        return weight;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public FriendRelation getImage() {
        return image;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isEnabled2() {
        return enabled2;
    }

    public boolean isVisible2() {
        return visible2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads image and then attachment, so both sides must keep this
        // order.
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.attachment, flags);
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setEnabled2(boolean enabled2) {
        this.enabled2 = enabled2;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public SelectableItem(SelectableItem selectableItem) {
        this.image = selectableItem.image;
        this.attachment = selectableItem.attachment;
        this.entity = selectableItem.entity;
        this.description = selectableItem.description;
        this.subtitle2 = selectableItem.subtitle2;
        this.title2 = selectableItem.title2;
        this.status = selectableItem.status;
        this.index = selectableItem.index;
        this.code = selectableItem.code;
        this.label = selectableItem.label;
        this.selected = selectableItem.selected;
        this.maxCount = selectableItem.maxCount;
        this.minCount = selectableItem.minCount;
        this.sortOrder = selectableItem.sortOrder;
        this.quantity = selectableItem.quantity;
        this.limit = selectableItem.limit;
        this.enabled2 = selectableItem.enabled2;
        this.position = selectableItem.position;
        this.weight = selectableItem.weight;
        this.visible2 = selectableItem.visible2;
        this.level = selectableItem.level;
        this.phone = selectableItem.phone;
    }

    public SelectableItem(Parcel parcel) {
        // The concrete types' class loaders are passed so the nested Parcelables can be found;
        // every other field keeps its default value.
        this.image = (FriendRelation) parcel.readParcelable(FriendRelation.class.getClassLoader());
        this.attachment = (BlockedUser) parcel.readParcelable(BlockedUser.class.getClassLoader());
    }

}
