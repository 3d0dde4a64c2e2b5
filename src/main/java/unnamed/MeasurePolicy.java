/*
 * Defines a layout policy that measures children into a Board and answers four intrinsic size
 * queries. The nested defaults class derives each intrinsic size from measure itself. It wraps
 * every child in a DefaultIntrinsicMeasurable tagged with min or max and the queried axis, bounds
 * the other axis by the given size, and leaves the queried axis open. It then runs measure in an
 * intrinsic scope and reads one side of the result. The four helpers differ only in those tags, in
 * which axis the constraint bounds, and in whether they return height or width.
 */
package unnamed;

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public interface MeasurePolicy {

    /**
     * Constraints arrive packed in a long. The returned Board supplies the width and height that
     * the intrinsic defaults read.
     */
    Board measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints);

    /**
     * Height queries take the available width and width queries take the available height.
     * MeasurePolicyDefaultsKt provides a fallback for each of them.
     */
    int maxIntrinsicHeight(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int width);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int width);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int height);

    /**
     * Static fallbacks that an implementation can delegate to, passing itself as measurePolicy.
     */
    final class MeasurePolicyDefaultsKt {
        public static int minIntrinsicHeight(MeasurePolicy measurePolicy, IntrinsicMeasureScope receiver, List<? extends IntrinsicMeasurable> measurables, int width) {
            Intrinsics.checkNotNullParameter(measurePolicy, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            Intrinsics.checkNotNullParameter(measurables, "measurables");
            // Each child is wrapped so that, when measure calls it, it reports its minimum
            // intrinsic height instead of doing a real layout.
            List intrinsicMeasurables = new ArrayList(measurables.size());
            int index0 = 0;
            // cycles is the last index. For an empty list it is -1, so the guard skips the
            // do-while and measure runs with no children. For example, 3 children give cycles 2
            // and wrap indices 0, 1 and 2.
            int cycles = measurables.size() - 1;
            if (0 <= cycles) {
                do {
                    int index = index0;
                    index0++;
                    Object item = measurables.get(index);
                    IntrinsicMeasurable measurable = (IntrinsicMeasurable) item;
                    intrinsicMeasurables.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
                } while (index0 <= cycles);
            }
            // Width runs from 0 up to the given value and height from 0 up to Integer.MAX_VALUE,
            // so the measured height is not capped. For example, width 100 gives 0..100 wide and
            // 0..MAX_VALUE tall.
            long constraints = ConstraintsKt.Constraints(0, width, 0, Integer.MAX_VALUE);
            // The scope delegates to the receiver and carries the receiver's layout direction into
            // measure.
            MeasureScope intrinsicsMeasureScope = new IntrinsicsMeasureScope(receiver, receiver.getLayoutDirection());
            Board layoutResult = measurePolicy.measure(intrinsicsMeasureScope, intrinsicMeasurables, constraints);
            // Only the height of the resulting Board is used; its width is ignored.
            return layoutResult.getHeight();
        }

        /**
         * Same as minIntrinsicHeight, except the children report their maximum intrinsic height.
         */
        public static int maxIntrinsicHeight(MeasurePolicy measurePolicy, IntrinsicMeasureScope receiver, List<? extends IntrinsicMeasurable> measurables, int width) {
            Intrinsics.checkNotNullParameter(measurePolicy, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            Intrinsics.checkNotNullParameter(measurables, "measurables");
            List intrinsicMeasurables = new ArrayList(measurables.size());
            int index0 = 0;
            int cycles = measurables.size() - 1;
            if (0 <= cycles) {
                do {
                    int index = index0;
                    index0++;
                    Object item = measurables.get(index);
                    IntrinsicMeasurable measurable = (IntrinsicMeasurable) item;
                    intrinsicMeasurables.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
                } while (index0 <= cycles);
            }
            long constraints = ConstraintsKt.Constraints(0, width, 0, Integer.MAX_VALUE);
            MeasureScope intrinsicsMeasureScope = new IntrinsicsMeasureScope(receiver, receiver.getLayoutDirection());
            Board layoutResult = measurePolicy.measure(intrinsicsMeasureScope, intrinsicMeasurables, constraints);
            return layoutResult.getHeight();
        }

        /**
         * Mirrors the height variants with the axes swapped: height is capped at the given value,
         * width is left open, and the Board's width is returned.
         */
        public static int minIntrinsicWidth(MeasurePolicy measurePolicy, IntrinsicMeasureScope receiver, List<? extends IntrinsicMeasurable> measurables, int height) {
            Intrinsics.checkNotNullParameter(measurePolicy, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            Intrinsics.checkNotNullParameter(measurables, "measurables");
            List intrinsicMeasurables = new ArrayList(measurables.size());
            int index0 = 0;
            int cycles = measurables.size() - 1;
            if (0 <= cycles) {
                do {
                    int index = index0;
                    index0++;
                    Object item = measurables.get(index);
                    IntrinsicMeasurable measurable = (IntrinsicMeasurable) item;
                    intrinsicMeasurables.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
                } while (index0 <= cycles);
            }
            // For example, height 40 gives constraints of 0..MAX_VALUE wide and 0..40 tall.
            long constraints = ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, height);
            MeasureScope intrinsicsMeasureScope = new IntrinsicsMeasureScope(receiver, receiver.getLayoutDirection());
            Board layoutResult = measurePolicy.measure(intrinsicsMeasureScope, intrinsicMeasurables, constraints);
            return layoutResult.getWidth();
        }

        /**
         * The max counterpart of minIntrinsicWidth, with children reporting their maximum
         * intrinsic width.
         */
        public static int maxIntrinsicWidth(MeasurePolicy measurePolicy, IntrinsicMeasureScope receiver, List<? extends IntrinsicMeasurable> measurables, int height) {
            Intrinsics.checkNotNullParameter(measurePolicy, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            Intrinsics.checkNotNullParameter(measurables, "measurables");
            List intrinsicMeasurables = new ArrayList(measurables.size());
            int index0 = 0;
            int cycles = measurables.size() - 1;
            if (0 <= cycles) {
                do {
                    int index = index0;
                    index0++;
                    Object item = measurables.get(index);
                    IntrinsicMeasurable measurable = (IntrinsicMeasurable) item;
                    intrinsicMeasurables.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
                } while (index0 <= cycles);
            }
            long constraints = ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, height);
            MeasureScope intrinsicsMeasureScope = new IntrinsicsMeasureScope(receiver, receiver.getLayoutDirection());
            Board layoutResult = measurePolicy.measure(intrinsicsMeasureScope, intrinsicMeasurables, constraints);
            return layoutResult.getWidth();
        }
    }
}
