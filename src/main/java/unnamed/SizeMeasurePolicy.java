/*
 * A Compose measure policy that measures every child with the incoming constraints unchanged. It
 * takes the largest p0() and the largest k0() over the children as the layout's two dimensions. It
 * writes that pair into sizeState, then lays the children out through PlaceChildrenBlock, which
 * stacks them at the origin. The four intrinsic queries forward to MeasurePolicy.DefaultImpls.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SizeMeasurePolicy implements MeasurePolicy {

    /**
     * The measured pair is written into this holder's value on every measure pass, so each pass
     * overwrites the previous result.
     */
    public final TransitionColorHolder sizeState;

    public SizeMeasurePolicy(TransitionColorHolder sizeState){
        this.sizeState = sizeState;
    }

    @Override 
    public int b(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int size) {
        return MeasurePolicy.DefaultImpls.b(this, scope, measurables, size);
    }

    @Override 
    public int c(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int size) {
        return MeasurePolicy.DefaultImpls.c(this, scope, measurables, size);
    }

    @Override 
    public int d(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int size) {
        return MeasurePolicy.DefaultImpls.d(this, scope, measurables, size);
    }

    @Override 
    public int e(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int size) {
        return MeasurePolicy.DefaultImpls.a(this, scope, measurables, size);
    }

    @Override 
    public final MeasureResult a(MeasureScope $this$Layout, List<? extends Measurable> measureables, long constraints) {
        Intrinsics.checkNotNullParameter($this$Layout, "$this$Layout");
        Intrinsics.checkNotNullParameter(measureables, "measureables");
        // collectionSizeOrDefault returns the list's own size for a collection, so the capacity
        // matches the number of children. The 10 applies only to an input that is not a
        // collection.
        ArrayList<Placeable> placeables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(measureables, 10));
        Iterator<? extends Measurable> iterator = measureables.iterator();
        while (iterator.hasNext()) {
            placeables.add(iterator.next().T(constraints));
        }

        // Widest of the measured children
        Placeable widestPlaceable = null;
        // Only a strictly larger value replaces the current pick, so on ties the earliest child
        // wins. For example, p0 values 40, 70, 70 pick the second child. With no children, the
        // result is 0.
        if (!placeables.isEmpty()) {
            widestPlaceable = placeables.get(0);
            int maxWidth = widestPlaceable.p0();
            int lastIndex = CollectionsKt__CollectionsKt.getLastIndex(placeables);
            for (int i = 1; i <= lastIndex; ++i) {
                Placeable placeable = placeables.get(i);
                int width = placeable.p0();
                if (maxWidth < width) {
                    widestPlaceable = placeable;
                    maxWidth = width;
                }
            }
        }
        int widest = widestPlaceable != null ? widestPlaceable.p0() : 0;

        // Tallest of the measured children
        Placeable tallestPlaceable = null;
        // Runs the same scan over k0, separately from the first. The two maxima can therefore come
        // from different children: p0 100 with k0 20, and p0 50 with k0 60, give 100 and 60.
        if (!placeables.isEmpty()) {
            tallestPlaceable = placeables.get(0);
            int maxHeight = tallestPlaceable.k0();
            int lastIndex = CollectionsKt__CollectionsKt.getLastIndex(placeables);
            for (int i = 1; i <= lastIndex; ++i) {
                Placeable placeable = placeables.get(i);
                int height = placeable.k0();
                if (maxHeight < height) {
                    tallestPlaceable = placeable;
                    maxHeight = height;
                }
            }
        }
        final int tallest = tallestPlaceable != null ? tallestPlaceable.k0() : 0;

        // The size is stored before the layout result is built, so each measure pass updates it.
        sizeState.getColor().setValue(IntSize.b(IntSizeKt.IntSize(widest, tallest)));
        // The layout size is the two maxima, and the same placeables list measured above is handed
        // to the placement block.
        return MeasureScope.DefaultImpls.layout$default($this$Layout, widest, tallest, null, new PlaceChildrenBlock(placeables), 4, null);
    }

}
