package unnamed;

import android.os.Bundle;

/**
 * Rating type 3 for Rating.fromBundle: media3's ThumbRating (which extends media3's own Rating, not this one)
 * held under the unnamed Rating base. Only CREATOR is called; reading and writing the bundle is media3's.
 */
public final class ThumbRating extends Rating {

  public static final Bundleable.Creator<ThumbRating> CREATOR =
      bundle -> new ThumbRating(androidx.media3.common.ThumbRating.fromBundle(bundle));

  public final androidx.media3.common.ThumbRating rating;

  public ThumbRating(androidx.media3.common.ThumbRating rating) {
    this.rating = rating;
  }

  @Override
  public Bundle toBundle() {
    return rating.toBundle();
  }
}
