package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import android.os.Bundle;

import com.google.common.base.Objects;

/** A rating expressed as a whole or partial number of stars. */
public final class StarRating extends Rating {

  /**
   * Index 0 is left unused here; FIELD_RATING_TYPE is defined outside this class.
   */
  public static final String KEY_MAX_STARS = Util.intToStringMaxRadix(1);
  public static final String KEY_STAR_RATING = Util.intToStringMaxRadix(2);

  public final int maxStars;
  public final float starRating;

  /**
   * Creates a star rating with unset rating value but a given star count.
   *
   * @param maxStars The maximum number of stars that can be set for a rating.
   */
  public StarRating(int maxStars) {
    Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
    this.maxStars = maxStars;
    // -1 marks an unset rating; fromBundle relies on this value.
    this.starRating = -1.0F;
  }

  /**
   * Creates a star rating with a given value.
   *
   * @param maxStars The maximum number of stars that can be set for a rating.
   * @param starRating A number of stars between 0 and {@code maxStars}. Can be a non-integer value
   *     to indicate a partial star rating.
   */
  public StarRating(int maxStars, float starRating) {
    Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
    Assertions.checkArgument(
        starRating >= 0f && starRating <= maxStars, "starRating is out of range [0, maxStars]");
    this.maxStars = maxStars;
    this.starRating = starRating;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof StarRating)) {
      return false;
    }
    StarRating other = (StarRating) o;
    // Exact float comparison, consistent with hashCode(); an unset -1 only equals another unset
    // rating.
    return maxStars == other.maxStars && starRating == other.starRating;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(maxStars, starRating);
  }

  // Bundleable implementation.
  public static final Bundleable.Creator<StarRating> CREATOR = bundle -> fromBundle(bundle);

  public static StarRating fromBundle(Bundle bundle) {
    // Rating type 2 marks a star rating.
    Assertions.checkArgument(bundle.getInt(FIELD_RATING_TYPE, -1) == 2);
    // A missing maxStars becomes 5 and a missing rating becomes unset. A stored maxStars of 0 or
    // less still fails in the constructor.
    int maxStars = bundle.getInt(KEY_MAX_STARS, /* defaultValue= */ 5);
    float starRating = bundle.getFloat(KEY_STAR_RATING, /* defaultValue= */ -1.0F);
    // -1 means the rating value is unset.
    return starRating == -1.0F
        ? new StarRating(maxStars)
        : new StarRating(maxStars, starRating);
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(FIELD_RATING_TYPE, 2);
    bundle.putInt(KEY_MAX_STARS, maxStars);
    bundle.putFloat(KEY_STAR_RATING, starRating);
    return bundle;
  }
}
