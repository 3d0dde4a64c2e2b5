package unnamed;

import android.os.Bundle;

/**
 * Rating type 0 for Rating.fromBundle: media3's HeartRating (which extends media3's own Rating, not this one)
 * held under the unnamed Rating base. Only CREATOR is called; reading and writing the bundle is media3's.
 */
public final class HeartRating extends Rating {

  public static final Bundleable.Creator<HeartRating> CREATOR =
      bundle -> new HeartRating(androidx.media3.common.HeartRating.fromBundle(bundle));

  public final androidx.media3.common.HeartRating rating;

  public HeartRating(androidx.media3.common.HeartRating rating) {
    this.rating = rating;
  }

  @Override
  public Bundle toBundle() {
    return rating.toBundle();
  }
}
