package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Helpers for {@link EdgeEffect} methods that are only available on newer API levels.
 */
public final class EdgeEffectCompat {
  /**
   * Returns {@link EdgeEffect#getDistance()} on API 31 and higher. Earlier API versions
   * always return 0.
   *
   * @param edgeEffect The edge effect used for display
   * @return The distance the effect has been pulled, or 0
   */
  public static float getDistance(EdgeEffect edgeEffect) {
    if (Build.VERSION.SDK_INT >= 31) {
      return Api31Impl.getDistance(edgeEffect);
    } else {
      return 0f;
    }
  }

  /**
   * Delegates to {@code onPull(deltaDistance, displacement)} in API 21 and higher and to
   * {@code onPull(deltaDistance)} on lower API levels.
   *
   * @param edgeEffect The edge effect used for display
   * @param deltaDistance Change in distance since the last call.
   * @param displacement The displacement from the starting side of the effect.
   */
  public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    if (Build.VERSION.SDK_INT >= 21) {
      Api21Impl.onPull(edgeEffect, deltaDistance, displacement);
    } else {
      edgeEffect.onPull(deltaDistance);
    }
  }

  /**
   * Delegates to {@link EdgeEffect#onPullDistance(float, float)} in API 31 and higher. On lower
   * API levels it calls {@link #onPull(EdgeEffect, float, float)} and returns {@code deltaDistance}.
   *
   * @param edgeEffect The edge effect used for display
   * @param deltaDistance Change in distance since the last call.
   * @param displacement The displacement from the starting side of the effect.
   * @return The amount of {@code deltaDistance} that was consumed.
   */
  public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    if (Build.VERSION.SDK_INT >= 31) {
      return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
    } else {
      onPull(edgeEffect, deltaDistance, displacement);
      // Below API 31 the whole delta counts as consumed, so a pull of 12f returns 12f.
      return deltaDistance;
    }
  }

  /** Create a new edge effect; the attributes are only used on API 31 and higher. */
  public static EdgeEffect create(Context context, AttributeSet attrs) {
    if (Build.VERSION.SDK_INT >= 31) {
      return Api31Impl.create(context, attrs);
    } else {
      return new EdgeEffect(context);
    }
  }

  /**
   * The two-argument onPull exists only from API 21, so callers reach this only behind the SDK
   * check.
   */
  public static class Api21Impl {
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      edgeEffect.onPull(deltaDistance, displacement);
    }
  }

  /**
   * Each API 31 call is wrapped in a catch-all, so a failing call falls back to older behaviour
   * instead of throwing.
   */
  public static class Api31Impl {
    public static float getDistance(EdgeEffect edgeEffect) {
      try {
        return edgeEffect.getDistance();
      } catch (Throwable ignored) {
        // Any throw reports no pull distance.
        return 0.f;
      }
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance,
        float displacement) {
      try {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable ignored) {
        // Fall back to onPull(), which returns nothing.
        edgeEffect.onPull(deltaDistance, displacement);
        // In this fallback nothing is reported as consumed, unlike the pre-31 path in
        // onPullDistance, which returns the whole deltaDistance.
        return 0.f;
      }
    }

    public static EdgeEffect create(Context context, AttributeSet attrs) {
      try {
        return new EdgeEffect(context, attrs);
      } catch (Throwable ignored) {
        // If the attribute constructor throws, the effect is built without attributes.
        return new EdgeEffect(context);
      }
    }
  }
}
