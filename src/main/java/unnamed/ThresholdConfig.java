package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * Where a swipe between two anchors flips to the target: the threshold position, in pixels.
 */
public interface ThresholdConfig {
    float computeThreshold(Density density, float fromValue, float toValue);
}
