/*
 * Lists ten place-detail sections, each with a drawable, a title string and a color resource. Each
 * also carries a subtitle string resource. Every constant passes 0 as its subtitle together with
 * mask 8, so each ends up with R.string.lbl_optional_parenthesis as its subtitle.
 */
package unnamed;

import com.garvenex.android.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PlaceSection {
   ACCESS(R.drawable.ic_circular_access, R.string.lbl_access, R.color.tangerine, 0, 8, null),
   NETWORKS(R.drawable.ic_circular_wifi, R.string.lbl_wifi, R.color.mango, 0, 8, null),
   HOURS(R.drawable.ic_circular_hours, R.string.btn_place_details_hours, R.color.azure, 0, 8, null),
   ADVANCED_OPTIONS(R.drawable.ic_circular_adv_opt, R.string.lbl_advanced_options, R.color.aquamarine, 0, 8, null),
   MANAGERS(R.drawable.ic_managers, R.string.lbl_managers, R.color.pink, 0, 8, null),
   PROMOTIONS(R.drawable.ic_promotions_bp, R.string.lbl_promotions, R.color.orange, 0, 8, null),
   JOBS(R.drawable.ic_circular_jobs, R.string.jobs, R.color.booger, 0, 8, null),
   ITEMS(R.drawable.ic_items_bp, R.string.lbl_items, R.color.violet, 0, 8, null),
   LINES(R.drawable.ic_circular_lines, R.string.lines, R.color.tangerine, 0, 8, null),
   POLL(R.drawable.ic_poll_triva, R.string.lbl_poll, R.color.pink, 0, 8, null);

   private final int iconRes;
   private final int titleRes;
   private final int colorRes;
   /**
    * Holds a string resource id, not text.
    */
   private final int subtitleText;

   public final int getIconRes() {
      return this.iconRes;
   }

   public final int getTitleRes() {
      return this.titleRes;
   }

   public final int getColorRes() {
      return this.colorRes;
   }

   public final int getSubtitleText() {
      return this.subtitleText;
   }

   PlaceSection(int iconRes, int titleRes, int colorRes, int subtitleText) {
      this.iconRes = iconRes;
      this.titleRes = titleRes;
      this.colorRes = colorRes;
      this.subtitleText = subtitleText;
   }

   // Bit 8 of mask selects the default subtitle.
   PlaceSection(int iconRes, int titleRes, int colorRes, int subtitleText, int mask, DefaultConstructorMarker marker) {
      // For ACCESS, mask 8 gives 8 & 8 = 8, which is nonzero, so the subtitle 0 is replaced by the
      // optional-label resource. A mask without that bit would keep the given subtitle.
      this(iconRes, titleRes, colorRes, (mask & 8) != 0 ? R.string.lbl_optional_parenthesis : subtitleText);
   }
}
