/*
 * People-at-places section item; the nullable titleResId goes to ListItem and is also kept in its
 * own field.
 */
package unnamed;

import com.garvenex.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PeopleAtPlacesSection extends ListItem {

   public final Integer titleResId;

   public PeopleAtPlacesSection(Integer titleResId) {
      super(R.string.lbl_people_at_places, 4, titleResId, 6, false, 16, (DefaultConstructorMarker)null);
      this.titleResId = titleResId;
   }

   // Falls back to R.string.lbl_see_all when bit 0 of the mask is set
   public PeopleAtPlacesSection(Integer titleResId, int mask, DefaultConstructorMarker marker) {
      // Other mask bits are ignored. With bit 0 clear, titleResId passes through unchanged, even
      // when it is null.
      this((mask & 1) != 0 ? Integer.valueOf(R.string.lbl_see_all) : titleResId);
   }
}
