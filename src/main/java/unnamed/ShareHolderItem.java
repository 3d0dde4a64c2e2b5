/*
 * List item for a share holder whose identity is its userKey. Equality and hashing use that key,
 * and ordering compares the keys' ids.
 */
package unnamed;

public class ShareHolderItem extends ContentItem2 implements Comparable<ShareHolderItem> {
    public String label;
    public String subtitle9;
    public ShareHolderDTO userKey;

    public String getSubtitle9() {
        return this.subtitle9;
    }

    public String getLabel() {
        return this.label;
    }

    public ShareHolderDTO getUserKey() {
        return this.userKey;
    }

    public void setSubtitle9(String subtitle92) {
        this.subtitle9 = subtitle92;
    }

    public void setLabel(String label2) {
        this.label = label2;
    }

    public void setUserKey(ShareHolderDTO userKey2) {
        this.userKey = userKey2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ShareHolderItem) {
            // The comparison goes through the other item's key, so that item needs a key set.
            return ((ShareHolderItem) obj).getUserKey().equals(this.userKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.userKey == null ? 0 : this.userKey.hashCode();
    }

    @Override
    public int compareTo(ShareHolderItem o) {
        // Both items need a key with an id; the order follows the id's natural ordering.
        return this.userKey.getId().compareTo(o.getUserKey().getId());
    }
}
