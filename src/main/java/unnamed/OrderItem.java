/*
 * Row model built on ContentItem2 that carries counters, display flags, several lists and an
 * applicant. Ordering and equality depend on the applicant: when both applicants are EventItem
 * instances with posts, compareTo orders by post id and equals matches on it. equals first uses
 * the item ids when both are set. Most other members are plain getters and setters, some under
 * names that differ from the field they touch.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public class OrderItem extends ContentItem2 implements Comparable<OrderItem> {
    public int sequence;
    public int count;
    public int total;
    /**
     * The row's kind within its type; WallAdapter.findInsertIndex places new posts after the
     * subtype-1444 row. No file sets it yet (nothing builds wall rows): 0 until a mapper does.
     */
    public int subtype;
    public ApplicantModel applicant;
    /**
     * Defaults to 8; written by setPriority3 and read by getPriority4.
     */
    public int priority4 = 8;
    /**
     * Written by setVisible and read by isVisible4.
     */
    public boolean visible4;
    public boolean enabled5;
    public List<ContactEntry> history;
    public List<Product> entries;
    public List<ProfileModel> documents;
    public List<AdModel> discounts;
    public List<LinkModel> payments;
    public List<AttachmentModel> attachments;
    public List<EventVM> tags;
    public String label;
    /**
     * Read and written through getImageRequest and setImageRequest.
     */
    public ImageRequest owner;

    public void setApplicant(ApplicantModel applicant) {
        this.applicant = applicant;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPayments(List<LinkModel> payments) {
        this.payments = payments;
    }

    public void setDiscounts(List<AdModel> discounts) {
        this.discounts = discounts;
    }

    public void setDocuments(List<ProfileModel> documents) {
        this.documents = documents;
    }

    public void setEntries(List<Product> entries) {
        this.entries = entries;
    }

    public void setHistory(List<ContactEntry> history) {
        this.history = history;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVisible(boolean visible) {
        this.visible4 = visible;
    }

    @Override
    public int compareTo(OrderItem o) {
        // A pair where either applicant is missing compares as 0, so a stable sort such as
        // Collections.sort keeps such rows in input order.
        if (this.applicant == null || o.getApplicant() == null) return 0;
        // Only two EventItem applicants are ordered; any other applicant type, or a missing post
        // on either side, also yields 0.
        if (this.applicant instanceof EventItem && o.getApplicant() instanceof EventItem) {
            if (((EventItem) applicant).getPost() == null || ((EventItem) o.getApplicant()).getPost() == null)
                return 0;
            return ((EventItem) applicant).getPost().getId().compareTo(
                ((EventItem) o.getApplicant()).getPost().getId()
            );
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OrderItem)) return false;
        // When both item ids are set they alone decide equality, so two rows with the same id
        // match even if their applicants differ.
        if (((OrderItem) obj).getItemId() != null && this.itemId != null)
            return ((OrderItem) obj).getItemId().equals(itemId);
        // Fallback when either item id is null: a match is possible only if the other row's
        // applicant is an EventItem.
        if (((OrderItem) obj).getApplicant() instanceof EventItem) {
            if (this.applicant == null || !(this.applicant instanceof EventItem))
                return false;
            EventItem order = (EventItem) ((OrderItem) obj).getApplicant();
            // A missing post or post id on either side means no match, even when both sides lack
            // one.
            if (((EventItem) this.applicant).getPost() == null || ((EventItem) this.applicant).getPost().getId() == null ||
                    order.getPost() == null ||
                    order.getPost().getId() == null) {
                return false;
            }
            return ((EventItem) applicant).getPost().getId().equals(order.getPost().getId());
        }
        // Without item ids on both sides, a row whose applicant is not an EventItem never matches.
        return false;
    }

    public ApplicantModel getApplicant() {
        return applicant;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isVisible4() {
        return visible4;
    }

    public int getCount() {
        return count;
    }

    public List<AdModel> getDiscounts() {
        return discounts;
    }

    public String getLabel() {
        return label;
    }

    public ImageRequest getImageRequest() {
        return owner;
    }

    public void setImageRequest(@Nullable ImageRequest drawable) {
        this.owner = drawable;
    }

    public void setEnabled5(boolean enabled5) {
        this.enabled5 = enabled5;
    }

    public boolean isEnabled5() {
        return enabled5;
    }

    public int getPriority4() {
        return priority4;
    }

    /**
     * Sets priority4, the value getPriority4 returns.
     */
    public void setPriority3(int priority) {
        this.priority4 = priority;
    }

    public int getSubtype() {
        return subtype;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public List<Product> getEntries() {
        return entries;
    }

    public List<ProfileModel> getDocuments() {
        return documents;
    }

    public List<EventVM> getTags() {
        return tags;
    }

    public void setTags(List<EventVM> tags) {
        this.tags = tags;
    }

    public List<LinkModel> getPayments() {
        return payments;
    }

    public List<ContactEntry> getHistory() {
        return history;
    }
}
