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

    // The row of the business profile steps list, as BusinessProfilePresenter2 builds it.
    /** Number of the row, counted from 1 in the server's step order. */
    public int index;
    /** The "Step n" label. */
    public String stepLabel;
    /** Colour of the label: white when active, grey otherwise. */
    public int textColorRes;
    /** Visibility of the done label (View.VISIBLE only when completed). */
    public int labelVisibility;
    /** Whether the row opens its step: completed, or the step before it is. */
    public boolean active;
    /** Whether the step is completed. */
    public boolean available;
    /** The step's title. */
    public int titleRes;
    /** Colour of the circle and lines. */
    public int circleColorRes;
    /** The circle behind the icon. */
    public int circleDrawableRes;
    /** The step's icon. */
    public int iconRes;
    /** Visibility of the check mark. */
    public int checkVisibility;
    /** Visibility of the line to the row above. */
    public int topLineVisibility;
    /** Visibility of the line to the row below. */
    public int bottomLineVisibility;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getStepLabel() {
        return stepLabel;
    }

    public void setStepLabel(String stepLabel) {
        this.stepLabel = stepLabel;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public int getLabelVisibility() {
        return labelVisibility;
    }

    public void setLabelVisibility(int labelVisibility) {
        this.labelVisibility = labelVisibility;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getCircleColorRes() {
        return circleColorRes;
    }

    public void setCircleColorRes(int circleColorRes) {
        this.circleColorRes = circleColorRes;
    }

    public int getCircleDrawableRes() {
        return circleDrawableRes;
    }

    public void setCircleDrawableRes(int circleDrawableRes) {
        this.circleDrawableRes = circleDrawableRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getCheckVisibility() {
        return checkVisibility;
    }

    public void setCheckVisibility(int checkVisibility) {
        this.checkVisibility = checkVisibility;
    }

    public int getTopLineVisibility() {
        return topLineVisibility;
    }

    public void setTopLineVisibility(int topLineVisibility) {
        this.topLineVisibility = topLineVisibility;
    }

    public int getBottomLineVisibility() {
        return bottomLineVisibility;
    }

    public void setBottomLineVisibility(int bottomLineVisibility) {
        this.bottomLineVisibility = bottomLineVisibility;
    }
}
