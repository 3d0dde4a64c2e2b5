package unnamed;

public class ListItem4 extends ContentItem2 implements Comparable<ListItem4> {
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
        // Equality depends only on userKey, and label and subtitle9 are ignored. The userKey of
        // obj must be non-null.
        if (obj instanceof ListItem4) {
            return ((ListItem4) obj).getUserKey().equals(this.userKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.userKey == null ? 0 : this.userKey.hashCode();
    }

    @Override
    public int compareTo(ListItem4 o) {
        // Orders items by userKey id. Both items need a non-null userKey and id.
        return this.userKey.getId().compareTo(o.getUserKey().getId());
    }
}
