/*
 * A ListItem preset with the jobs-at-places title and see-all label strings.
 */
package unnamed;

import com.garvenex.android.R;

public final class JobsAtPlacesSection extends ListItem {
  public JobsAtPlacesSection() {
    super(R.string.lbl_jobs_at_places, 7, R.string.lbl_see_all, 10, false, 16, null);
  }
}
