/*
 * Base type for ratings that can be stored in an Android Bundle. fromBundle reads the rating type
 * under FIELD_RATING_TYPE and hands the whole bundle to the matching subclass creator.
 */
package unnamed;

import android.os.Bundle;
import androidx.media3.common.util.Util;

/** Abstract base class for a rating. */
public abstract class Rating implements Bundleable {

  public static final String FIELD_RATING_TYPE = Util.intToStringMaxRadix(0);

  // Bundleable implementation.

  public static final Bundleable.Creator<Rating> CREATOR = Rating::fromBundle;

  public static Rating fromBundle(Bundle bundle) {
    // A missing type key reads as -1 and, like any other value outside 0 to 3, ends in
    // IllegalArgumentException.
    int ratingType = bundle.getInt(FIELD_RATING_TYPE, /* defaultValue= */ -1);
    switch (ratingType) {
      case 0:
        return HeartRating.CREATOR.fromBundle(bundle);
      case 1:
        return PercentRating.CREATOR.fromBundle(bundle);
      case 2:
        return StarRating.CREATOR.fromBundle(bundle);
      case 3:
        return ThumbRating.CREATOR.fromBundle(bundle);
      default:
        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
    }
  }
}
