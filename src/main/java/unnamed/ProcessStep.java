package unnamed;

/**
 * Plain mutable holder: every field is public and every setter stores its argument without range
 * or null checks. Unset ints read as 0, strings as null and hasMore as false, so an unset value
 * reads the same as an explicit zero or empty state.
 */
public class ProcessStep extends BaseModel {

    /** The step's name ("step_bp"...), the key ProcessStatus.getStep matches. */
    public String step;

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public int startIndex;
    public int maxItems;
    public int offset;
    public int totalCount;
    public int retryCount;
    public int minLength;
    public int maxLength;
    public int pageSize;
    public int sortOrder;
    public String title;
    public String nextCursor;
    public int pageNumber;
    /**
     * Stays false until setHasMore is called.
     */
    public boolean hasMore;



    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getOffset() {
        return offset;
    }

    public String getTitle() {
        return title;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }


}
