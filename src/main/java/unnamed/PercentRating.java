/*
 * A rating holding a percentage in [0, 100], or -1 for unrated. It converts to and from a Bundle
 * that stores the rating type 1 plus the percent under PERCENT_KEY.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import com.google.common.base.Objects;

public final class PercentRating extends Rating
{
	public static final Bundleable.Creator<PercentRating> CREATOR = percentRatingBundle -> fromBundle(percentRatingBundle);

	public static final String PERCENT_KEY = Util.intToStringMaxRadix(1);

	public final float percent;

	/**
	 * The unrated state; the float constructor would reject -1.
	 */
	public PercentRating() {
		this.percent = -1.0F;
	}

	public static PercentRating fromBundle(Bundle bundle) {
		// Rejects bundles whose type is not 1, including those missing the key, since those read
		// as -1.
		Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 1);

		float percent = bundle.getFloat(PERCENT_KEY, -1.0F);
		// A stored -1 maps back to the unrated constructor instead of failing the range check.
		return percent == -1.0F ? new PercentRating() : new PercentRating(percent);
	}

	@Override
	public boolean equals(Object other) {
		// Compares only the percent, so two unrated ratings are equal.
		return !(other instanceof PercentRating) ? false : this.percent == ((PercentRating) other).percent;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(new Object[]{Float.valueOf(this.percent)});
	}

	@Override
	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt(Rating.FIELD_RATING_TYPE, 1);
		bundle.putFloat(PERCENT_KEY, this.percent);
		return bundle;
	}

	public PercentRating(float percent) {
		// Values outside [0, 100] throw IllegalArgumentException.
		Assertions.checkArgument(percent >= 0.0F && percent <= 100.0F, "percent must be in the range of [0, 100]");
		this.percent = percent;
	}
}
