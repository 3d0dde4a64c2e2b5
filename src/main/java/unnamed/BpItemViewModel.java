/*
 * List row model for one business profile, with quantity, label, sort order, status text and icon.
 * Ordering, equality and hashing all depend only on the profile: compareTo uses the profile ID and
 * equals and hashCode use the profile object. sortOrder and the other fields play no part in them.
 */
package unnamed;

public class BpItemViewModel extends ContentItem2 implements Comparable<BpItemViewModel> {
    public BusinessProfile bp;

    public int quantity;

    public String label;

    public int sortOrder;

    @Override
    public int compareTo(BpItemViewModel item) {
        // Orders by profile ID rather than sortOrder, so sorting a list of these ignores
        // sortOrder. Both items need a non-null profile and ID.
        return this.bp.getId().compareTo(item.getBp().getId());
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BpItemViewModel) {
            BpItemViewModel item = (BpItemViewModel) obj;
            // Compares through the other item's profile, so that item's bp must be non-null.
            return item.getBp().equals(this.bp);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: items with equal profiles hash alike, and a null profile hashes
        // to 0.
        return bp != null ? bp.hashCode() : 0;
    }

    public BusinessProfile getBp() {
        return bp;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getLabel() {
        return label;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setBp(BusinessProfile bp) {
        this.bp = bp;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** The profile's status text (a string resource, 0 for none) and whether the row shows it. */
    public int statusLabel;
    public int visibility;

    /** The picture shown while (or instead of) the profile's logo loads. */
    public int iconRes;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(int statusLabel) {
        this.statusLabel = statusLabel;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
