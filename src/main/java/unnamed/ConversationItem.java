/*
 * Mutable list item carrying display text, image data, nested style items and selection flags for
 * a row, identified by the itemId it inherits. Ordering and equality both go through itemId, so
 * two instances with the same id compare as equal whatever their other fields hold.
 */
package unnamed;

import java.util.List;

public class ConversationItem extends ContentItem2 implements Comparable<ConversationItem> {
    public ContentItem group;

    public ImageRequest imageRequest;

    public String imageUrl;

    public String label;

    public String name;

    public String nickname;

    public String summary;

    /**
     * Stays null until setItems runs; the getter returns the stored list itself.
     */
    public List<TrendingItemStyle> items;

    public String extra;

    public String key;

    public String note;

    /**
     * count and position are plain ints that read 0 until their setters run.
     */
    public int count;

    public int position;

    /**
     * selected and enabled start false, so a fresh item is unselected and disabled until set.
     */
    public boolean selected;

    public boolean enabled;

    public ConversationItem() {
    }

    @Override
    public int compareTo(ConversationItem conversationItem) {
        // Orders by itemId's natural order; unlike equals there is no null check, so sorting needs
        // every item's id to be non-null.
        return this.itemId.compareTo(conversationItem.itemId);
    }

    public void setImageRequest(ImageRequest imageRequest2) {
        this.imageRequest = imageRequest2;
    }

    public ContentItem getGroup() {
        return this.group;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public ImageRequest getImageRequest() {
        return this.imageRequest;
    }

    public String getSummary() {
        return this.summary;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setGroup(ContentItem pagingContentItem) {
        this.group = pagingContentItem;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<TrendingItemStyle> getItems() {
        return this.items;
    }

    public String getNote() {
        return this.note;
    }

    public int getPosition() {
        return this.position;
    }

    public int getCount() {
        return this.count;
    }

    public void setItems(List<TrendingItemStyle> list) {
        this.items = list;
    }

    /**
     * The profile header's followers and "liked by me" counts (OtherUserPresenter's
     * createProfileHeaderItem); the header row shows the following count (label) and the "liked me"
     * count (nickname).
     */
    public String followersText;

    /**
     * No getters exist for followersText or meLikedText, so readers use the public fields
     * directly.
     */
    public String meLikedText;

    public void setFollowersText(String followersText) {
        this.followersText = followersText;
    }

    public void setMeLikedText(String meLikedText) {
        this.meLikedText = meLikedText;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when both sides are ConversationItems with non-null matching ids; an item
        // whose id is null is not even equal to itself, and two items without ids never match.
        return (obj instanceof ConversationItem) && this.itemId != null && ((ConversationItem) obj).getItemId() != null && this.itemId.equals(((ConversationItem) obj).getItemId());
    }
}
