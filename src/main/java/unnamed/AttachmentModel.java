/*
 * Holds the data for one attachment or promotion card as mutable fields behind getters and
 * setters. The promotion in category feeds the derived texts at the end: the place name, days,
 * hours, expiry date, and whether the expiry line is shown. getTitleAvailableText,
 * getDaysUntilExpiration, getExpirationDate and getDurationVisibility fall back to null, -1, an
 * empty string and GONE when category is null. getDaysText and getTimeText pass category to
 * PriceFormatter without a check.
 */
package unnamed;

import android.view.View;

import com.garvenex.android.R;

public class AttachmentModel extends BaseModel {
  public String payload;
  public String title;
  public String description;
  public String subtitle;
  public String label;
  public int pageNumber;
  public String phone;
  public String keyword;
  public int maxLength;
  public String query;
  public BPPromoRemoteDTO category;
  public int offset;
  public int limit;
  public int pageSize;
  public int revision;
  public String tagLine;
  public int rating;
  public boolean selected;
  public boolean visible;
  public boolean featured;
  /**
   * The ImageRequest last given to setImageRequest, kept here in addition to being passed to the
   * superclass.
   */
  public ImageRequest extra;
  public int sortOrder;

  public String getPayload() {
    return payload;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public int getLimit() {
    return limit;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public int getOffset() {
    return offset;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  public String getKeyword() {
    return keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public String getTagLine() {
    return tagLine;
  }

  public void setTagLine(String tagLine) {
    this.tagLine = tagLine;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public BPPromoRemoteDTO getCategory() {
    return category;
  }

  public void setCategory(BPPromoRemoteDTO category) {
    this.category = category;
  }

  public int getRevision() {
    return revision;
  }

  public void setRevision(int revision) {
    this.revision = revision;
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public int getMaxLength() {
    return maxLength;
  }

  public void setMaxLength(int maxLength) {
    this.maxLength = maxLength;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getRating() {
    return rating;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Hands the request to the superclass first and then also records it in extra.
   */
  @Override
  public void setImageRequest(ImageRequest imageRequest) {
    super.setImageRequest(imageRequest);
    this.extra = imageRequest;
  }

  public boolean isFeatured() {
    return featured;
  }

  public void setFeatured(boolean featured) {
    this.featured = featured;
  }

  public AttachmentModel() {

  }

  /*
   * The promotion card's texts that no field holds, worked out from the promotion (category), as
   * the merchant's promotion cards word them.
   */

  /** The name of the place the promotion is available at. */
  public String getTitleAvailableText() {
    // Null when there is no category or the category has no place.
    Place3 place = category != null ? category.getPlaceDTO() : null;
    return place != null ? place.getName() : null;
  }

  public String getDaysText() {
    return new PriceFormatter().buildDaysText(category);
  }

  public String getTimeText() {
    return new PriceFormatter().buildHoursText(category);
  }

  /** Days left until the promotion's last day; -1 without one. */
  public int getDaysUntilExpiration() {
    return category != null ? new PromoMapper().getExpirationDays(category) : -1;
  }

  /**
   * Reparses the category's validTo string, read as yyyyMMdd, into the date format named by the
   * date_month_year_format resource; without a category the result is "".
   */
  public String getExpirationDate() {
    return category != null ? TimeHelper.INSTANCE.formatDateString(category.getValidTo(), "yyyyMMdd",
        ResourceUtils.getString(R.string.date_month_year_format), false, false) : "";
  }

  /** The expiry line shows unless the promotion has no last day or is good till cancelled. */
  public int getDurationVisibility() {
    // With a null category, getDaysUntilExpiration returns -1, so the && stops before
    // category.getGtc() is read. gtc hides the line only when it is Boolean.TRUE, so a null gtc
    // leaves it visible.
    boolean shown = getDaysUntilExpiration() != -1 && !Boolean.TRUE.equals(category.getGtc());
    return shown ? View.VISIBLE : View.GONE;
  }
}
