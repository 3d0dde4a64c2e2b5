package unnamed;

public class BpItemViewModel extends ContentItem2 implements Comparable<BpItemViewModel> {
    public BusinessProfile bp;

    public int quantity;

    public String label;

    public int sortOrder;

    @Override
    public int compareTo(BpItemViewModel item) {
        // Orders by business profile id. Throws NullPointerException if either bp or its id is
        // null.
        return this.bp.getId().compareTo(item.getBp().getId());
    }


    @Override
    public boolean equals(Object obj) {
        // Equality depends only on bp. quantity, label and sortOrder are ignored.
        if (obj instanceof BpItemViewModel) {
            BpItemViewModel item = (BpItemViewModel) obj;
            return item.getBp().equals(this.bp);
        }

        return false;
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
}
