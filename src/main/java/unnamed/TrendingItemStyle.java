/*
 * Mutable display settings for a trending list row, extending ContentItem2 with text, resources,
 * colours, visibility and a badge count. Every field has a plain getter and setter with no checks,
 * and the constructor only fills in defaults. Some accessor names differ from their fields:
 * setTitle8 and getTitle use title15, getSubtitle7 and setSubtitle7 use subtitle7, and isVisible
 * and setVisible use visible7.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public class TrendingItemStyle extends ContentItem2 {

   /**
    * All fields are public, so they can also be changed without the setters.
    */
   public int iconDrawable;

   public int thumbnailRes;

   public String subtitle7;

   public int colorRes;

   public int iconRes;

   public boolean visible7;

   @StringRes
   public int actionTextRes;

   public int subtitleRes;

   public int badgeCount;

   public String title15;

   public int textStyle;

   public int lineCount;

   /**
    * Holds a resolved colour value rather than a resource id, as filled in by the constructor.
    */
   @ColorInt
   public int titleColor;

   public int subtitleColor;

   /**
    * The colour of the row's "see more" action (OtherUserPresenter's accent colour of the row).
    */
   @ColorInt
   public int actionTextColor;

    public TrendingItemStyle() {
        this.actionTextRes = R.string.lbl_see_more;
        // New rows are visible until setVisible(false) or the public field changes it.
        this.visible7 = true;
        this.textStyle = 0;
        // The colour is looked up once, from the application instance, when the item is created;
        // later theme or configuration changes do not update it unless setTitleColor is called.
        this.titleColor = ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.trending_name_text_color);
        // subtitleColor and textStyle start at 0, the same as an unset int field. actionTextColor,
        // badgeCount, lineCount and the remaining resource fields also stay 0, and the strings
        // stay null, until set.
        this.subtitleColor = 0;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setTitle8(String title) {
        this.title15 = title;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public int getIconDrawable() {
        return this.iconDrawable;
    }

    public int getThumbnailRes() {
        return this.thumbnailRes;
    }

    public String getSubtitle7() {
        return this.subtitle7;
    }

    public int getColorRes() {
        return this.colorRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getActionTextRes() {
        return this.actionTextRes;
    }

    public int getSubtitleRes() {
        return this.subtitleRes;
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    public String getTitle() {
        return this.title15;
    }

    public int getTextStyle() {
        return this.textStyle;
    }

    public int getLineCount() {
        return this.lineCount;
    }

    @ColorInt
    public int getTitleColor() {
        return this.titleColor;
    }

    public int getSubtitleColor() {
        return this.subtitleColor;
    }

    public boolean isVisible() {
        return this.visible7;
    }

    public void setIconDrawable(int iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setThumbnailRes(int thumbnailRes) {
        this.thumbnailRes = thumbnailRes;
    }

    public void setSubtitle7(String subtitle) {
        this.subtitle7 = subtitle;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setVisible(boolean visible) {
        this.visible7 = visible;
    }

    public void setActionTextRes(int actionTextRes) {
        this.actionTextRes = actionTextRes;
    }

    public void setSubtitleRes(int subtitleRes) {
        this.subtitleRes = subtitleRes;
    }

    public int getActionTextColor() {
        return this.actionTextColor;
    }

    public void setActionTextColor(int actionTextColor) {
        this.actionTextColor = actionTextColor;
    }
}
