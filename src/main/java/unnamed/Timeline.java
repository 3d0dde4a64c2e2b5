/*
 * Interface for an animation timeline: values convert to animation vectors, the timeline has a
 * duration, and a value can be read at a given time or as the current value.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;

import kotlin.jvm.internal.Intrinsics;

public interface Timeline<T, V extends AnimationVector> {
    TwoWayConverter<T, V> getSeries();

    long getDuration();

    boolean isEmpty();

    boolean hasTimeAt(long time);

    T getValueAt(long time);

    T getCurrentValue();

    V getSegmentAt(long time);

    final class Bounds {
        /**
         * A time equal to the duration already counts as past the end; for example, duration 300
         * with time 300 returns true.
         */
        public static <T, V extends AnimationVector> boolean isPastEnd(Timeline<T, V> timeline, long time) {
            Intrinsics.checkNotNullParameter(timeline, "this");
            return time >= timeline.getDuration();
        }
    }
}
